/*
 * Gson model for one attendance record. The JSON keys "attendance" and "student" fill a nested
 * AttendanceDetails and a Student, and @SerializedName maps the snake_case keys of the details
 * onto camelCase fields.
 */
package com.dordenia.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Attendance {
    @SerializedName("attendance")
    public AttendanceDetails attendance;
    @SerializedName("student")
    public Student student;


    public static class AttendanceDetails {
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
        /**
         * presentDays and totalDays are ints, so a key missing from the JSON leaves them at 0.
         */
        @SerializedName("present_days")
        public int presentDays;
        @SerializedName("total_days")
        public int totalDays;
        @SerializedName("created_at")
        public String createdAt;
    }

}
