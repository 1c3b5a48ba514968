/*
 * Gson model of one slide image; path is matched by field name, and the other two keys by
 * @SerializedName.
 */
package com.dordenia.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Slides {
    @SerializedName("_id")
    public String id;
    @SerializedName("school_uuid")
    public String schoolUUID;
    public String path;
}
