/*
 * Plain Gson model of a school with no @SerializedName, so each JSON key must match its field name
 * exactly, for example "_id" or "adminId". phone is an int here but a String in Schools.School, so
 * the two classes accept different JSON for the same key.
 */
package com.pelnetor.app.network.models;

import java.util.List;

public class School {

    public String _id;

    public String uuid;

    public String name;

    public boolean active;

    public String adminId;

    public String logo;

    public String createdAt;

    public String lat;

    public String lan;

    public int phone;

    public String website;

    public String address;

    public String description;



    public String pk;

    public List<Team> team;

    public List<Faculty.FacultyDetails> faculties;

    public List<String>classes;

    public List<Facility> facilites;

}
