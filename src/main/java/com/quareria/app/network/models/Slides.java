/*
 * Gson model of one slide from getSchoolSlides, holding the slide's path and the uuid of its
 * school.
 */
package com.quareria.app.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents the Slides API reponse of School.
 */

public class Slides {
    @SerializedName("_id")
    public String id;

    public String path;

    @SerializedName("school_uuid")
    public String schoolUUID;
}
