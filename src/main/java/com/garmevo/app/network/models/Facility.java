/*
 * Describes a facility as a name, a path string and a selected flag, each filled by Gson from the
 * matching key.
 */
package com.garmevo.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Facility {
    @SerializedName("name")
    public String name;
    @SerializedName("path")
    public String path;
    @SerializedName("selected")
    public boolean selected;
}
