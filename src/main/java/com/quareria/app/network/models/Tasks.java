/*
 * Gson model of one task from getTasks for a class and subject, with an optional image reference.
 * date_time and created_at are kept as raw strings.
 */
package com.quareria.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Tasks {
    @SerializedName("_id")
    public String id;

    @SerializedName("class_name")
    public String className;

    @SerializedName("task_detail")
    public String taskDetail;

    @SerializedName("subject")
    public String subject;

    @SerializedName("date_time")
    public String date;

    @SerializedName("img")
    public String img;

    @SerializedName("school_uuid")
    public String schoolUuid;

    @SerializedName("created_at")
    public String creationDate;
}
