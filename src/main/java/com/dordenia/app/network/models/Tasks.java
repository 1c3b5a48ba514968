/*
 * Gson model of one task posted for a class and subject, with snake_case keys mapped by
 * @SerializedName; "created_at" fills creationDate and "date_time" fills date.
 */
package com.dordenia.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Tasks {
    @SerializedName("_id")
    public String id;
    @SerializedName("task_detail")
    public String taskDetail;
    @SerializedName("school_uuid")
    public String schoolUuid;
    @SerializedName("class_name")
    public String className;
    @SerializedName("subject")
    public String subject;
    @SerializedName("img")
    public String img;
    @SerializedName("created_at")
    public String creationDate;
    @SerializedName("date_time")
    public String date;
}
