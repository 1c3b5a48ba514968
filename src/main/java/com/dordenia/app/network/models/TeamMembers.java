/*
 * Gson model of one team member; "img" fills image, while name, email and contact are matched by
 * field name.
 */
package com.dordenia.app.network.models;

import com.google.gson.annotations.SerializedName;

public class TeamMembers {
    @SerializedName("_id")
    public String id;
    public String name;
    @SerializedName("img")
    public String image;
    @SerializedName("designation")
    public String designation;
    public String email;
    public String contact;
}
