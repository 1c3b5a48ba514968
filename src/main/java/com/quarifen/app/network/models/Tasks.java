/*
 * Gson model of one homework task; each field is read from the snake_case key in its annotation.
 */
package com.quarifen.app.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * {
 * "_id": "5db4993704a8f054adc79259",
 * "task_detail": "vhhjg",
 * "class_name": "bnn",
 * "created_at": "2019-12-30T08:10:50.731Z",
 * "date_time": "Tue Dec 31 2019 13:45:31 GMT+0530 (India Standard Time)",
 * "school_uuid": "abc",
 * "subject": "vhg",
 * "img": "static/homework/f_1577698251107172373988861236466.jpg"
 * } *
 */
public class Tasks {

    @SerializedName("_id")
    public String id;

    @SerializedName("task_detail")
    public String taskDetail;

    @SerializedName("class_name")
    public String className;

    @SerializedName("created_at")
    public String creationDate;

    /**
     * Both dates are kept as the raw strings the server sends; this class parses neither.
     */
    @SerializedName("date_time")
    public String date;

    @SerializedName("school_uuid")
    public String schoolUuid;

    @SerializedName("subject")
    public String subject;


    /**
     * Holds the image path as sent, which in the sample is relative to the server.
     */
    @SerializedName("img")
    public String img;

}
