/*
 * Wraps a single school under the schools key and defines the nested School shape that the school
 * endpoints return.
 */
package com.garmevo.app.network.models;

import java.util.List;

public class Schools {
    public School schools;

    public static class School {
        public String uuid;
        public String _id;
        public List<Faculty.FacultyDetails> faculties;
        public List<Facility> facilites;
        public String name;
        public String pk;
        public String address;
        public String lat;
        public String lan;
        public String phone;
        public String website;
        public boolean active;
        public List<Team> team;
        public String description;
        public String createdAt;
        public String adminId;
        public List<String> classes;
        public String logo;


        /**
         * Joins _id, two spaces, address, one space and name; a null field prints as the text
         * null, so id "a1", address null and name "X" give "a1  null X".
         */
        @Override
        public String toString() {
            return "" + _id + "  " + address+" "+name;
        }
    }

}
