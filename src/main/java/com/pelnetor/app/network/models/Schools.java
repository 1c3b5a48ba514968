/*
 * Reply model for getWithinSchool, where the JSON key "schools" holds a single nested School. That
 * nested class mirrors the top-level School except that its phone is a String. getSchool parses
 * the same path straight into Schools.School.
 */
package com.pelnetor.app.network.models;

import java.util.List;

public class Schools {

  public School schools;

  public static class School {

    public String  _id;

    public String uuid;

    public String name;

    public boolean active;

    public String adminId;

    public String logo;

    public String createdAt;

    public String lat;

    public String lan;

    public String phone;

    public String website;

    public String address;

    public String description;



    public String pk;

    public List<Team> team;

    public List<Faculty.FacultyDetails> faculties;

    public List<String>classes;

    public List<Facility> facilites;


    /**
     * Joins _id, address and name with spaces, and prints "null" for any missing value.
     */
    @Override
    public String toString() {
      return _id+"  "+address+" "+name ;
    }
  }
}
