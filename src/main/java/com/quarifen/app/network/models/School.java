/*
 * Plain model of a school whose fields are named after the JSON keys; phone is an int here, while
 * the nested Schools.School holds phone as a String.
 */
package com.quarifen.app.network.models;

import java.util.List;

public class School {

    public String _id;
    public String pk;
    public String name;
    public String logo;
    public String address;
    public int phone;
    public String lan;
    public String lat;
    public boolean active;
    public String uuid;
    public List<Faculty.FacultyDetails> faculties;
    public String website;
    public List<Team> team;
    public List<Facility> facilites;
    public List<String> classes;
    public String adminId;
    public String createdAt;
    public String description;
}
