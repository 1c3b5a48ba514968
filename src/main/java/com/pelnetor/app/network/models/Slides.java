/*
 * Gson model for one slide from getSchoolSlides. path matches the JSON key "path" by its field
 * name.
 */
package com.pelnetor.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Slides {

    @SerializedName("_id")
    public String id;

    public String path;

    @SerializedName("school_uuid")
    public String schoolUUID;

}
