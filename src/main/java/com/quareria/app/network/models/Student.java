/*
 * Gson model of a student, filled from the student object in login and attendance responses. Every
 * field, including dates and contact, is kept as a raw string.
 */
package com.quareria.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Student {
    @SerializedName("_id")
    public String _id;
    @SerializedName("rollno")
    public String rollno;
    @SerializedName("profile_img")
    public String profile_img;
    @SerializedName("firstname")
    public String firstname;
    @SerializedName("lastname")
    public String lastname;
    @SerializedName("contact")
    public String contact;
    @SerializedName("dob")
    public String dob;
    @SerializedName("gender")
    public String gender;
    /**
     * class is a Java keyword, so this JSON key maps to the field _class.
     */
    @SerializedName("class")
    public String _class;
    @SerializedName("pk")
    public String pk;
    /**
     * The JSON key application_id is stored under the field name token.
     */
    @SerializedName("application_id")
    public String token;
    @SerializedName("fathersname")
    public String fathersname;
    @SerializedName("mothersname")
    public String mothersname;
    @SerializedName("school_uuid")
    public String schoolUuid;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("uuid")
    public String uuid;

}
