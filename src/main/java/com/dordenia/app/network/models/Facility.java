/*
 * Gson model of one facility entry; "selected" maps to a boolean that stays false when the key is
 * absent.
 */
package com.dordenia.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Facility {
    @SerializedName("name")
    public String name;
    @SerializedName("selected")
    public boolean selected;
    @SerializedName("path")
    public String path;
}
