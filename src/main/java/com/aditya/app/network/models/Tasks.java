/*
 * Gson model of one task for a class and subject, with detail text, an image reference and date
 * strings kept unparsed.
 */
package com.aditya.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Tasks {

    @SerializedName("_id") public String id;
    @SerializedName("school_uuid") public String schoolUuid;
    @SerializedName("class_name") public String className;
    @SerializedName("subject") public String subject;
    @SerializedName("task_detail") public String taskDetail;
    @SerializedName("img") public String img;
    @SerializedName("date_time") public String date;
    @SerializedName("created_at") public String creationDate;

}
