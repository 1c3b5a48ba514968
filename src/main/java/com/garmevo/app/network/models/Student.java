/*
 * Maps a student record from JSON; every field is a String keyed by its annotation.
 */
package com.garmevo.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Student {
    @SerializedName("pk")
    public String pk;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("_id")
    public String _id;
    /**
     * The application_id key lands in a field named token, so code that reads token gets that
     * value.
     */
    @SerializedName("application_id")
    public String token;
    @SerializedName("firstname")
    public String firstname;
    @SerializedName("lastname")
    public String lastname;
    /**
     * class is a Java keyword, so the key is read into _class.
     */
    @SerializedName("class")
    public String _class;
    @SerializedName("rollno")
    public String rollno;
    /**
     * dob stays as the received text; no date parsing happens here.
     */
    @SerializedName("dob")
    public String dob;
    @SerializedName("contact")
    public String contact;
    @SerializedName("fathersname")
    public String fathersname;
    @SerializedName("mothersname")
    public String mothersname;
    @SerializedName("school_uuid")
    public String schoolUuid;
    @SerializedName("gender")
    public String gender;
    @SerializedName("profile_img")
    public String profile_img;
    @SerializedName("created_at")
    public String createdAt;
}
