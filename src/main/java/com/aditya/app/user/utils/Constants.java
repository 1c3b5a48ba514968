/*
 * Shared constant values: preference keys under Preferences, byte codes for home page entries
 * under HomePageItems, and two schedule type labels, all implicitly public static final because
 * they are interface fields.
 */
package com.aditya.app.user.utils;

public interface Constants {
    interface Preferences {
        String STUDENT = "student";
        String SCHOOL = "school";
        String SUBJECT = "subject";
        String SLIDES = "slides";
        String LOGGED_IN = "logged_in";
    }

    /**
     * Every entry has its own byte value, so one code picks exactly one home page item.
     */
    interface HomePageItems {
        byte STUDENT_INFORMATION_CENTER = 1;
        byte FACILITIES = 2;
        byte GALLERY = 3;
        byte CONTACT_US = 4;
        byte SCHEDULE = 5;
        byte STUDENT_PROFILE = 6;
        byte SCORE = 7;
        byte ATTENDANCE = 8;
        byte FACULTY = 9;
        byte BOOKS_AND_STATIONARY = 10;
        byte TASKS = 11;
        byte SCHEDULE_EXAM = 12;
        byte SCHEDULE_PROGRAM = 13;
        byte SUBJECTS = 14;
        public static final byte ABOUT_US = 0;
        public static final byte TIMETABLE = 19;
    }

    String EXAM_SCHEDULE = "Exam";
    String PROGRAM_SCHEDULE = "Program";
}
