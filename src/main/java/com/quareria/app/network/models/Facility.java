/*
 * Gson model of one school facility; selected defaults to false when the key is absent.
 */
package com.quareria.app.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents the response of getFacilities of the School
 */

public class Facility {
    @SerializedName("name")
    public String name;

    @SerializedName("selected")
    public boolean selected;

    @SerializedName("path")
    public String path;

}
