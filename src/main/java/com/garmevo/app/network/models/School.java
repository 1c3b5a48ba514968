/*
 * Holds school details that Gson matches by field name, since no field carries an annotation. It
 * mirrors Schools.School except that phone is an int rather than a String.
 */
package com.garmevo.app.network.models;

import java.util.List;

public class School {

    public String uuid;
    public String _id;
    public List<Faculty.FacultyDetails> faculties;
    public List<Facility> facilites;
    public String name;
    public  String pk;
    public String address;
    public String lat;
    public  String lan;
    public int phone;
    public String website;
    public boolean active;
    public List<Team> team;
    public String description;
    public String createdAt;
    public String adminId;
    public List<String> classes;
    public String logo;
}
