/*
 * Describes a team member's name, contact, designation, email, id and image; the _id key fills id
 * and the img key fills image.
 */
package com.garmevo.app.network.models;

import com.google.gson.annotations.SerializedName;

public class TeamMembers {
    public String name;
    public String contact;
    @SerializedName("designation")
    public String designation;
    public String email;
    @SerializedName("_id")
    public String id;
    @SerializedName("img")
    public String image;
}
