/*
 * Gson model for one book entry; @SerializedName binds each snake_case JSON key, such as
 * "school_uuid" and "class_name", to a camelCase field, and teacher and cover are plain strings.
 */
package com.dordenia.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Books {
    @SerializedName("_id")
    public String id;
    @SerializedName("school_uuid")
    public String schoolUuid;
    @SerializedName("teacher")
    public String teacher;
    @SerializedName("cover")
    public String cover;
    @SerializedName("name")
    public String name;
    @SerializedName("class_name")
    public String className;
}
