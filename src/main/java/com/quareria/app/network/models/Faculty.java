/*
 * Gson model of the getFaculty response: the teachers listed under the "teachers" key, plus a
 * total count.
 */
package com.quareria.app.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class represents the all details of a faculty.
 */

public class Faculty {

    /**
     * This list stays null if the response has no teachers key. total is read separately and is
     * never computed from this list's size.
     */
    @SerializedName("teachers")
    public List<FacultyDetails> faculties;

    @SerializedName("total")
    public int total;

    public static class FacultyDetails {
        @SerializedName("_id")
        public String id;

        @SerializedName("first_name")
        public String firstName;

        @SerializedName("school_uuid")
        public String schoolUuid;


        @SerializedName("phone")
        public String phone;

        @SerializedName("email")
        public String email;

        @SerializedName("classes")
        public List<String> classes;

        @SerializedName("profile_img")
        public String profileImg;

        @SerializedName("subjects")
        public List<String> subjects;

        /**
         * Gson leaves this int at 0 when the key is missing.
         */
        @SerializedName("access_level")
        public int accessLevel;

    }
}
