/*
 * Wrapper for the school response, whose school object sits under a schools key. The nested School
 * holds the details.
 */
package com.aditya.app.network.models;

import java.util.List;

public class Schools {


    public School schools;

    public static class School {

        public String pk;
        public String name;
        public String address;
        public String phone;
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

        /**
         * Joins _id, address and name with spaces, e.g. "42  Main St Springfield". Null fields
         * print as the text null.
         */
        @Override
        public String toString() {
            return _id + "  " + address + " " + name;
        }
    }


}
