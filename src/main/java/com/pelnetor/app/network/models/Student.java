/*
 * Gson model of a student, received inside LoginDetails and Attendance. Each field is bound to its
 * JSON key by @SerializedName, so fields can be renamed freely as long as the annotation keeps its
 * value.
 */
package com.pelnetor.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Student {

    @SerializedName("_id")
    public String _id;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("pk")
    public String pk;

    @SerializedName("school_uuid")
    public String schoolUuid;

    /**
     * The JSON key "application_id" is stored under the name token.
     */
    @SerializedName("application_id")
    public String token;

    @SerializedName("firstname")
    public String firstname;

    @SerializedName("lastname")
    public String lastname;

    @SerializedName("dob")
    public String dob;

    @SerializedName("gender")
    public String gender;

    @SerializedName("mothersname")
    public String mothersname;

    @SerializedName("fathersname")
    public String fathersname;

    @SerializedName("contact")
    public String contact;

    @SerializedName("rollno")
    public String rollno;

    @SerializedName("profile_img")
    public String profile_img;

    /**
     * class is a Java keyword, so the field _class carries the JSON key "class".
     */
    @SerializedName("class")
    public String _class;

    @SerializedName("created_at")
    public String createdAt;
}
