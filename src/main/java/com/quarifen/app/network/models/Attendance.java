/*
 * Gson model of one attendance record, holding the counts and identifiers under "attendance" plus
 * the "student" the record belongs to.
 */
package com.quarifen.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Attendance {

    @SerializedName("attendance")
    public AttendanceDetails attendance;

    @SerializedName("student")
    public Student student;

    public static class AttendanceDetails {
        /**
         * A missing count reads as 0, so any ratio of presentDays to totalDays must handle a
         * totalDays of 0.
         */
        @SerializedName("total_days")
        public int totalDays;

        @SerializedName("present_days")
        public int presentDays;

        @SerializedName("_id")
        public String id;

        @SerializedName("class_pk")
        public String classPk;

        @SerializedName("student_uuid")
        public String studentUuid;

        @SerializedName("teacher_uuid")
        public String teacherUuid;

        @SerializedName("month")
        public String month;

        @SerializedName("created_at")
        public String createdAt;

    }
}
