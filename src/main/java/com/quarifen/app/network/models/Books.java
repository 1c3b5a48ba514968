/*
 * Gson model of one book entry for a school; each field is filled from the snake_case key named in
 * its annotation.
 */
package com.quarifen.app.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * "books": {
 * "_id": "5db4489a8051f56a62099cff",
 * "name": "112",
 * "class_name": "lkjjk",
 * "teacher": "lljk",
 * "school_uuid": "abc"
 * } *
 */

public class Books {

    @SerializedName("_id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("class_name")
    public String className;

    @SerializedName("teacher")
    public String teacher;

    /**
     * Stays null when the response has no cover key.
     */
    @SerializedName("cover")
    public String cover;

    @SerializedName("school_uuid")
    public String schoolUuid;
}
