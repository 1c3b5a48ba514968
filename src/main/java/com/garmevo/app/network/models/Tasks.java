/*
 * Describes one task entry for a class and subject, keeping its created_at and date_time values
 * and an img string as raw text, all mapped by Gson.
 */
package com.garmevo.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Tasks {
    @SerializedName("_id")
    public String id;
    @SerializedName("school_uuid")
    public String schoolUuid;
    @SerializedName("subject")
    public String subject;
    @SerializedName("created_at")
    public String creationDate;
    @SerializedName("date_time")
    public String date;
    @SerializedName("img")
    public String img;
    @SerializedName("task_detail")
    public String taskDetail;
    @SerializedName("class_name")
    public String className;


}
