/*
 * Gson model of one book returned by getBooks for a school, naming its cover, its teacher and the
 * class it belongs to.
 */
package com.quareria.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Books {
    @SerializedName("_id")
    public String id;

    @SerializedName("school_uuid")
    public String schoolUuid;

    @SerializedName("name")
    public String name;

    @SerializedName("cover")
    public String cover;

    @SerializedName("teacher")
    public String teacher;

    @SerializedName("class_name")
    public String className;
}
