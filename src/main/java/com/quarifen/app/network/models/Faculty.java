/*
 * Gson model of the teacher-list response: the teachers array is read into faculties and total
 * into total, and each teacher becomes a FacultyDetails.
 */
package com.quarifen.app.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * {
 * "teachers": [
 * {
 * "subjects": [
 * "English",
 * "Maths"
 * ],
 * "_id": "5da06ddeaf453403be50b1c8",
 * "email": "name@example.com",
 * "first_name": "Teacher",
 * "access_level": 2,
 * "uuid": "5da06bb977752447b4494af5",
 * "school_uuid": "abc",
 * "classes": [
 * "5da08ba1f7fc2d7ca49b73a6",
 * "5da08bd1f7fc2d7ca49b73a7",
 * "5da08beaf7fc2d7ca49b73a8"
 * ],
 * "profile_img": "string"
 * }
 * ],
 * "total": 1
 * }
 **/

public class Faculty {

    /**
     * Reads the JSON key teachers; the field is null, not an empty list, when that key is absent.
     */
    @SerializedName("teachers")
    public List<FacultyDetails> faculties;

    @SerializedName("total")
    public int total;


    public static class FacultyDetails {
        @SerializedName("subjects")
        public List<String> subjects;

        @SerializedName("_id")
        public String id;

        @SerializedName("first_name")
        public String firstName;

        @SerializedName("phone")
        public String phone;

        @SerializedName("email")
        public String email;

        /**
         * Read as an int, so it is 0 when missing. Response keys with no matching field here, such
         * as uuid, are skipped.
         */
        @SerializedName("access_level")
        public int accessLevel;

        @SerializedName("school_uuid")
        public String schoolUuid;

        @SerializedName("classes")
        public List<String> classes;

        @SerializedName("profile_img")
        public String profileImg;

    }
}
