/*
 * Wrapper read by getWithinSchool, holding the school under a "schools" key. Inside this class,
 * the name School refers to the nested Schools.School, not the top-level School class. The nested
 * class is also what getSchool and LoginDetails map to.
 */
package com.quareria.app.network.models;

import java.util.List;

/**
 * This is the generic School class. It represents the single school fetched from the application.
 */

public class Schools {
    public School schools;

    public static class School {
        public String logo;
        public String _id;
        public String name;
        public List<String> classes;
        public String description;
        public String lan;
        public String lat;
        public String address;
        public boolean active;
        public String phone;
        public String website;
        public String pk;
        public String uuid;
        public String createdAt;
        public String adminId;

        public List<Facility> facilites;
        public List<Team> team;
        public List<Faculty.FacultyDetails> faculties;

        /**
         * Joins id, address and name with spaces; any null part prints as "null".
         */
        @Override
        public String toString() {
            return _id + "  " + address + " " + name;
        }
    }
}
