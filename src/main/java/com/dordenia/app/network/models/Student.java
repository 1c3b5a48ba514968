/*
 * Gson model of a student record, with each field bound to its JSON key by @SerializedName.
 */
package com.dordenia.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Student {
    @SerializedName("_id")
    public String _id;
    @SerializedName("firstname")
    public String firstname;
    @SerializedName("profile_img")
    public String profile_img;
    @SerializedName("lastname")
    public String lastname;
    @SerializedName("pk")
    public String pk;
    @SerializedName("contact")
    public String contact;
    @SerializedName("fathersname")
    public String fathersname;
    @SerializedName("mothersname")
    public String mothersname;
    @SerializedName("gender")
    public String gender;
    @SerializedName("dob")
    public String dob;
    @SerializedName("rollno")
    public String rollno;
    /**
     * class is a Java keyword, so the field is named _class while the JSON key stays "class".
     */
    @SerializedName("class")
    public String _class;
    @SerializedName("school_uuid")
    public String schoolUuid;
    @SerializedName("uuid")
    public String uuid;
    /**
     * The JSON key "application_id" is stored in a field named token.
     */
    @SerializedName("application_id")
    public String token;
    @SerializedName("created_at")
    public String createdAt;

}
