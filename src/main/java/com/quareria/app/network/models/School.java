/*
 * Plain model of a school; no field has SerializedName, so Gson matches them by Java name. Unlike
 * Schools.School, phone is an int here.
 */
package com.quareria.app.network.models;

import java.util.List;

/**
 * This class symbolises a single school
 */

public class School {
    public String logo;
    public String _id;
    public String name;
    public List<String> classes;
    public String description;
    public String lan;
    public String lat;
    public String address;
    public boolean active;
    public int phone;
    public String website;
    public String pk;
    public String uuid;
    public String createdAt;
    public String adminId;

    public List<Facility> facilites;
    public List<Team> team;
    public List<Faculty.FacultyDetails> faculties;

}
