/*
 * Gson model of a faculty response: "total" carries a count, and the "teachers" array becomes a
 * list of FacultyDetails, each mapping snake_case keys such as "first_name" and "profile_img" onto
 * camelCase fields.
 */
package com.dordenia.app.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Faculty {

    @SerializedName("total")
    public int total;
    /**
     * The JSON key is "teachers" even though the field is named faculties.
     */
    @SerializedName("teachers")
    public List<FacultyDetails> faculties;

    public static class FacultyDetails{
        @SerializedName("_id")
        public String id;
        @SerializedName("first_name")
        public String firstName;
        @SerializedName("profile_img")
        public String profileImg;
        @SerializedName("access_level")
        public int accessLevel;
        @SerializedName("classes")
        public List<String> classes;
        @SerializedName("subjects")
        public List<String> subjects;
        @SerializedName("email")
        public String email;
        @SerializedName("phone")
        public String phone;
        @SerializedName("school_uuid")
        public String schoolUuid;


    }
}
