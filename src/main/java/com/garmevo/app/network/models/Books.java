/*
 * Carries one book entry as Gson reads it from JSON; each field takes the key named in its
 * annotation, such as class_name into className.
 */
package com.garmevo.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Books {
    @SerializedName("_id")
    public String id;
    @SerializedName("school_uuid")
    public String schoolUuid;
    @SerializedName("class_name")
    public  String className;
    @SerializedName("name")
    public String name;
    @SerializedName("teacher")
    public String teacher;
    @SerializedName("cover")
    public String cover;
}
