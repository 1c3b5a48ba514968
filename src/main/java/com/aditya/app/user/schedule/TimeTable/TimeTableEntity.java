/*
 * Plain holder for one timetable slot, filled from JSON and shown by the adapter.
 */
package com.aditya.app.user.schedule.TimeTable;

public class TimeTableEntity {
    public String  startTime, endTime, roomNo,  subject, teacherName, teacherId;
}
