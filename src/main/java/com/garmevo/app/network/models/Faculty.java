/*
 * Models a teacher listing response: a total count beside a list of teacher records, each record
 * mapped by Gson from snake_case keys.
 */
package com.garmevo.app.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * total is read on its own from the response, and nothing here ties it to the size of faculties.
 */
public class Faculty {
    @SerializedName("total")
    public int total;
    @SerializedName("teachers")
    public List<FacultyDetails> faculties;

    public static class FacultyDetails {
        @SerializedName("_id")
        public String id;
        @SerializedName("first_name")
        public String firstName;
        @SerializedName("subjects")
        public List<String> subjects;
        @SerializedName("classes")
        public List<String> classes;
        @SerializedName("profile_img")
        public String profileImg;
        @SerializedName("email")
        public String email;
        @SerializedName("phone")
        public String phone;
        /**
         * access_level arrives as an int and reads 0 when the key is absent.
         */
        @SerializedName("access_level")
        public int accessLevel;
        @SerializedName("school_uuid")
        public String schoolUuid;

    }
}
