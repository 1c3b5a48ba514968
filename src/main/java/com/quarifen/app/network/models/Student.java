/*
 * Gson model of a student record, used in both attendance and login responses; an annotation binds
 * each field to its JSON key.
 */
package com.quarifen.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Student {

    @SerializedName("_id")
    public String _id;

    @SerializedName("pk")
    public String pk;

    @SerializedName("firstname")
    public String firstname;

    @SerializedName("lastname")
    public String lastname;

    @SerializedName("fathersname")
    public String fathersname;

    @SerializedName("mothersname")
    public String mothersname;

    @SerializedName("dob")
    public String dob;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("school_uuid")
    public String schoolUuid;

    /**
     * Filled from the JSON key application_id.
     */
    @SerializedName("application_id")
    public String token;

    @SerializedName("created_at")
    public String createdAt;

    /**
     * Named _class because class is a Java keyword; it reads the class key.
     */
    @SerializedName("class")
    public String _class;

    @SerializedName("rollno")
    public String rollno;

    @SerializedName("profile_img")
    public String profile_img;

    @SerializedName("gender")
    public String gender;

    @SerializedName("contact")
    public String contact;

}
