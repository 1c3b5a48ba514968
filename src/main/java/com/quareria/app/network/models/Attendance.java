/*
 * Gson model of one getAttendance entry, pairing a student with one attendance record.
 */
package com.quareria.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Attendance {
    @SerializedName("student")
    public Student student;

    @SerializedName("attendance")
    public AttendanceDetails attendance;

    /**
     * One student's record for one class and month. presentDays is counted out of totalDays, and
     * both stay 0 when missing from the JSON.
     */
    public static class AttendanceDetails {
        @SerializedName("_id")
        public String id;

        @SerializedName("present_days")
        public int presentDays;

        @SerializedName("total_days")
        public int totalDays;

        @SerializedName("month")
        public String month;

        @SerializedName("class_pk")
        public String classPk;

        @SerializedName("created_at")
        public String createdAt;

        @SerializedName("teacher_uuid")
        public String teacherUuid;

        @SerializedName("student_uuid")
        public String studentUuid;
    }

}
