/*
 * Gson model of one team member; fields without annotations map to keys of the same name, and img
 * fills image.
 */
package com.quarifen.app.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * "designation": "Teacher",
 * "_id": "5d5a1b5bc710ca689d86925d",
 * "pk": "5d5a1b5bc710ca689d86925e"
 * }
 */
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
