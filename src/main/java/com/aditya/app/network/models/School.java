/*
 * Model of a school whose fields match JSON keys by name. It mirrors Schools.School, except that
 * phone is an int here.
 */
package com.aditya.app.network.models;

import java.util.List;

public class School {

    public String pk;
    public String name;
    public String address;
    public int phone;
    public String uuid;
    public String adminId;
    public String lat;
    public String lan;
    public String logo;
    public String description;
    public String _id;
    public String createdAt;
    public List<Faculty.FacultyDetails> faculties;
    public List<String> classes;
    public List<Team> team;
    public List<Facility> facilites;
    public boolean active;
    public String website;

}
