/*
 * Gson model of one member from getTeamMembers. name, email and contact match by field name, and
 * the image comes from the img key.
 */
package com.quareria.app.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * This Class represents the API response of Team section of the Home tab.
 */

public class TeamMembers {
    @SerializedName("_id")
    public String id;

    public String name;

    @SerializedName("img")
    public String image;
    public String email;
    public String contact;
    @SerializedName("designation")
    public String designation;
}
