/*
 * Wrapper whose single "schools" key holds a nested School. The nested class mirrors the top-level
 * School model, with phone as a String, and its toString joins _id, address and name.
 */
package com.dordenia.app.network.models;

import java.util.List;

public class Schools {

    public School schools;

    public static class School {
        public String _id;
        public String pk;
        public String name;
        public String uuid;
        public String adminId;
        public String address;
        public String lat;
        public String lan;
        public String logo;
        public String website;
        public String phone;
        public boolean active;
        public String createdAt;
        public List<String> classes;
        public List<Team> team;
        public List<Facility> facilites;
        public List<Faculty.FacultyDetails> faculties;
        public String description;

        @Override
        public String toString() {
            return _id + "  " + address + " " + name;
        }
    }
}
