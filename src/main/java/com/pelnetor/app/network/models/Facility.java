/*
 * Gson model for a school facility, used by getFacilities and by the facilites lists of both
 * school models.
 */
package com.pelnetor.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Facility {

    @SerializedName("name")
    public String name;

    @SerializedName("path")
    public String path;

    /**
     * Being a primitive, selected is false when the key is absent.
     */
    @SerializedName("selected")
    public boolean selected;



}
