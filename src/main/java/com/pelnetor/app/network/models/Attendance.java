/*
 * Gson model for one attendance/all entry. It pairs the student with a nested AttendanceDetails
 * record whose snake_case JSON keys map onto camelCase fields.
 */
package com.pelnetor.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Attendance {

    @SerializedName("student")
    public Student student;

    @SerializedName("attendance")
    public AttendanceDetails attendance;

    public static class AttendanceDetails {
        @SerializedName("_id")
        public String id;

        @SerializedName("month")
        public String month;

        /**
         * totalDays and presentDays are primitives, so a missing JSON value leaves them at 0. A
         * ratio computed from them must guard a zero totalDays.
         */
        @SerializedName("total_days")
        public int totalDays;

        @SerializedName("present_days")
        public int presentDays;

        @SerializedName("student_uuid")
        public String studentUuid;

        @SerializedName("teacher_uuid")
        public String teacherUuid;

        @SerializedName("class_pk")
        public String classPk;

        @SerializedName("created_at")
        public String createdAt;
    }
}
