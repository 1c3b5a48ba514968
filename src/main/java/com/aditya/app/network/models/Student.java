/*
 * Gson model of a student as returned by the login and attendance calls. Every field is a string,
 * including dates and roll number.
 */
package com.aditya.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Student {

    @SerializedName("_id")
    public String _id;
    @SerializedName("firstname")
    public String firstname;
    @SerializedName("lastname")
    public String lastname;
    /**
     * class is a Java keyword, so the JSON key class lands in _class.
     */
    @SerializedName("class")
    public String _class;
    @SerializedName("rollno")
    public String rollno;
    @SerializedName("gender")
    public String gender;
    @SerializedName("dob")
    public String dob;
    @SerializedName("fathersname")
    public String fathersname;
    @SerializedName("mothersname")
    public String mothersname;
    @SerializedName("contact")
    public String contact;
    @SerializedName("school_uuid")
    public String schoolUuid;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("profile_img")
    public String profile_img;
    @SerializedName("pk")
    public String pk;
    /**
     * The JSON key application_id is read into token.
     */
    @SerializedName("application_id")
    public String token;

}
