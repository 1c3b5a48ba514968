/*
 * Wrapper returned by getFaculty, holding the teacher records and a count.
 */
package com.pelnetor.app.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Faculty {


    /**
     * The JSON key is "teachers" while the field is faculties. The field can be renamed only if
     * this annotation stays.
     */
    @SerializedName("teachers")
    public List<FacultyDetails>faculties;

    @SerializedName("total")
    public int total;


    public static class FacultyDetails{
        @SerializedName("_id")
        public String id;

        @SerializedName("school_uuid")
        public String schoolUuid;

        @SerializedName("first_name")
        public String firstName;

        @SerializedName("email")
        public String email;

        @SerializedName("phone")
        public String phone;

        /**
         * accessLevel is 0 when the server omits it.
         */
        @SerializedName("access_level")
        public int accessLevel;

        @SerializedName("profile_img")
        public String profileImg;

        @SerializedName("subjects")
        public List<String> subjects;

        @SerializedName("classes")
        public List<String> classes;
    }


}
