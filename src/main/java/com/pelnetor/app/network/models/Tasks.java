/*
 * Gson model for one task from getTasks. created_at and date_time stay strings, and img is kept
 * exactly as the server sends it.
 */
package com.pelnetor.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Tasks  {


    @SerializedName("_id")
    public String id;

    @SerializedName("school_uuid")
    public String schoolUuid;

    @SerializedName("created_at")
    public String creationDate;

    @SerializedName("subject")
    public String subject;

    @SerializedName("class_name")
    public String className;

    @SerializedName("task_detail")
    public String taskDetail;

    @SerializedName("date_time")
    public String date;

    @SerializedName("img")
    public String img;

}
