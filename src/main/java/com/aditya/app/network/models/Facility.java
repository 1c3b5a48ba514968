/*
 * Gson model of a facility; selected is false when the JSON omits it.
 */
package com.aditya.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Facility {

    @SerializedName("path")
    public String path;
    @SerializedName("name")
    public String name;
    @SerializedName("selected")
    public boolean selected;
}
