/*
 * Gson model of one slide image for a school, keyed by _id and school_uuid.
 */
package com.quarifen.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Slides {
    @SerializedName("_id")
    public String id;
    public String path;
    @SerializedName("school_uuid")
    public String schoolUUID;
}
