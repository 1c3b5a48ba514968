/*
 * Holds one slide's id, a path string and its school uuid as Gson maps them.
 */
package com.garmevo.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Slides {
    @SerializedName("_id")
    public String id;

    public String path;
    @SerializedName("school_uuid")
    public String schoolUUID;
}
