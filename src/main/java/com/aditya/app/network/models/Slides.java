/*
 * Gson model of one slide image: its id, path and school uuid.
 */
package com.aditya.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Slides {

    @SerializedName("_id") public String id;
    public String path;
    @SerializedName("school_uuid") public String schoolUUID;
}
