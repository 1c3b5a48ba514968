/*
 * Gson model for the faculty endpoint response: a total count plus a list of teachers, each with
 * contact details, classes, subjects and an access level.
 */
package com.aditya.app.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Faculty {

    @SerializedName("total") public int total;
    /**
     * The JSON key teachers is read into faculties, which stays null if the key is absent.
     */
    @SerializedName("teachers") public List<FacultyDetails> faculties;


    public static class FacultyDetails{
        @SerializedName("_id") public String id;
        @SerializedName("school_uuid") public String schoolUuid;
        @SerializedName("first_name") public String firstName;
        @SerializedName("email") public String email;
        @SerializedName("phone") public String phone;
        @SerializedName("classes") public List<String> classes;
        @SerializedName("profile_img") public String profileImg;
        @SerializedName("subjects") public List<String> subjects;
        @SerializedName("access_level") public int accessLevel;
    }

}
