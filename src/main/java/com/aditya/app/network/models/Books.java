/*
 * Gson model for one book from the books endpoint. Each JSON key maps through @SerializedName, so
 * renaming a field does not change parsing.
 */
package com.aditya.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Books {

    @SerializedName("_id") public String id;
    @SerializedName("school_uuid") public String schoolUuid;
    @SerializedName("class_name") public String className;
    @SerializedName("teacher") public String teacher;
    @SerializedName("name") public String name;
    @SerializedName("cover") public String cover;

}
