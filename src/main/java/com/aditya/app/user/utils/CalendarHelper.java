package com.aditya.app.user.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Reads and adds events in the device's calendar through CalendarContract. Callers check the
 * calendar permissions first (haveCalendarReadWritePermissions).
 */
public class CalendarHelper {

    private static final String TAG = "CalendarHelper";
    private static final int CALENDAR_PERMISSIONS_REQUEST = 21;

    public static boolean haveCalendarReadWritePermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Nothing waits for the answer: the event services check the permissions again on their next
     * start.
     */
    public static void requestCalendarReadWritePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                CALENDAR_PERMISSIONS_REQUEST);
    }

    /**
     * Titles of the events lying wholly within start..end (milliseconds), from every calendar.
     * The event services compare a new title against these so an event is added only once.
     */
    public static List<String> readCalendarEvent(Context context, long start, long end) {
        List<String> titles = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events.TITLE},
                CalendarContract.Events.DTSTART + " >= ? AND " + CalendarContract.Events.DTEND + " <= ?",
                new String[]{String.valueOf(start), String.valueOf(end)}, null);
        // A device without a calendar provider gives no cursor.
        if (cursor == null) {
            return titles;
        }
        try {
            while (cursor.moveToNext()) {
                titles.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return titles;
    }

    /**
     * Adds an event from start to end (milliseconds) in the device's time zone to the first
     * calendar the app may write to. With no such calendar nothing is added.
     */
    public static void addEvent(Context context, String title, String description, long start, long end) {
        long calendarId = getWritableCalendarId(context);
        if (calendarId < 0) {
            Log.e(TAG, "addEvent: no writable calendar for " + title);
            return;
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, description);
        values.put(CalendarContract.Events.DTSTART, start);
        values.put(CalendarContract.Events.DTEND, end);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
    }

    /**
     * The lowest id among the calendars allowing at least a contributor's access (read-only ones,
     * such as holiday calendars, refuse new events), or -1.
     */
    private static long getWritableCalendarId(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= ?",
                new String[]{String.valueOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)},
                CalendarContract.Calendars._ID + " ASC");
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }
}
