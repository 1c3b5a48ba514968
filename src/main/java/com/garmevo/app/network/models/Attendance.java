/*
 * Holds one attendance entry as Gson maps it: a nested record of days counted for a month, plus
 * the student that record belongs to.
 */
package com.garmevo.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Attendance {
    @SerializedName("attendance")
    public AttendanceDetails attendance;
    @SerializedName("student")
    public Student student;

    /**
     * Both day counts are plain ints, so a key missing from the JSON leaves them at 0 rather than
     * null.
     */
    public static class AttendanceDetails{
        @SerializedName("_id")
        public String id;
        @SerializedName("student_uuid")
        public String studentUuid;
        @SerializedName("month")
        public String month;
        @SerializedName("total_days")
        public int totalDays;
        @SerializedName("present_days")
        public int presentDays;
        @SerializedName("teacher_uuid")
        public String teacherUuid;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("class_pk")
        public String classPk;

    }

}
