/*
 * Gson model of a school facility; selected stays false when the response leaves it out.
 */
package com.quarifen.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Facility {

    @SerializedName("name")
    public String name;

    @SerializedName("path")
    public String path;

    @SerializedName("selected")
    public boolean selected;
}
