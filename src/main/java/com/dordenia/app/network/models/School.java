/*
 * Plain model of a school with no @SerializedName, so under Gson's default naming the JSON keys
 * must match the exact field names such as "_id", "adminId" and "facilites". phone is an int here
 * but a String in Schools.School.
 */
package com.dordenia.app.network.models;

import java.util.List;

public class School {
    public String _id;
    public String pk;
    public String name;
    public String uuid;
    public String adminId;
    public String description;
    public String address;
    public String lat;
    public String lan;
    public String logo;
    public String website;
    public int phone;
    public boolean active;
    public String createdAt;
    public List<String> classes;
    public List<Team> team;
    public List<Facility> facilites;
    public List<Faculty.FacultyDetails> faculties;
}
