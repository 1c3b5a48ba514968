/*
 * Gson model of a team member. designation and image come from the keys designation and img; the
 * rest match by name.
 */
package com.aditya.app.network.models;

import com.google.gson.annotations.SerializedName;

public class TeamMembers {

    @SerializedName("_id")
    public String id;
    public String name;
    @SerializedName("designation")
    public String designation;
    public String email;
    public String contact;
    @SerializedName("img")
    public String image;

}
