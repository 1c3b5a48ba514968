/*
 * Gson model for one book from getBooks. Each snake_case JSON key is mapped onto a camelCase
 * field.
 */
package com.pelnetor.app.network.models;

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

    /**
     * className and teacher hold the raw strings the server sends.
     */
    @SerializedName("class_name")
    public String className;

    @SerializedName("teacher")
    public String teacher;



}
