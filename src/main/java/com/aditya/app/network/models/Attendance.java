/*
 * Gson model for one entry from the attendance endpoint, pairing a student with an attendance
 * record of a month's total and present days.
 */
package com.aditya.app.network.models;

import com.google.gson.annotations.SerializedName;

public class Attendance {

    @SerializedName("attendance") public AttendanceDetails attendance;
    @SerializedName("student") public Student student;

    public static class AttendanceDetails{

        @SerializedName("_id") public String id;
        @SerializedName("student_uuid") public String studentUuid;
        @SerializedName("teacher_uuid") public String teacherUuid;
        @SerializedName("class_pk") public String classPk;
        /**
         * A missing key leaves these at 0. With int division, 18 present of 20 total gives 0, so
         * convert to double before dividing.
         */
        @SerializedName("total_days") public int totalDays;
        @SerializedName("present_days") public int presentDays;
        @SerializedName("month") public String month;
        @SerializedName("created_at") public String createdAt;

    }

}
