/*
 * Gson model for one member from getTeamMembers. name, contact and email match JSON keys by field
 * name, while "img" maps to image.
 */
package com.pelnetor.app.network.models;

import com.google.gson.annotations.SerializedName;

public class TeamMembers {

    @SerializedName("_id")
    public String id;

    public String name;

    @SerializedName("designation")
    public String designation;

    public String contact;

    public String email;

    @SerializedName("img")
    public String image;
}
