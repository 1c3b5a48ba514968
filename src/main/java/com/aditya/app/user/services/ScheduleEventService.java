/*
 * Copies the logged-in student's exam schedule into the device calendar. onHandleIntent runs only
 * with calendar read/write permission and a login, and asks ScheduleApi for the schedule of the
 * student's class. The answer arrives in onScheduleFetched. It turns each entry into an event from
 * midnight to the entry's time, unless an event with the same title already exists in that span.
 * The date parser is built in onCreate, which runs before any intent is handled.
 */
package com.aditya.app.user.services;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.models.Schedule;
import com.aditya.app.network.models.Student;
import com.aditya.app.network.userapi.ScheduleApi;
import com.aditya.app.user.AppController;
import com.aditya.app.user.utils.CalendarHelper;
import com.aditya.app.user.utils.Constants;
import com.aditya.app.user.utils.UserPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class ScheduleEventService extends IntentService implements ScheduleApi.ScheduleListener {

    private static final String TAG = "ScheduleEventService";
    /**
     * Created in onCreate and shared by every entry parsed in onScheduleFetched.
     */
    private SimpleDateFormat sdf;

    public ScheduleEventService() {
        super("ScheduleEventService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        UserPreferences userPreferences = AppController.getInstance().getUserPreferences();
        if (CalendarHelper.haveCalendarReadWritePermissions(this) && userPreferences.isLoggedIn()) {
            Student student = AppController.getInstance().getUserPreferences().getStudent();
            Map<String, String> params = new HashMap<>();
            params.put("class_name", student._class);
            params.put("school_uuid", student.schoolUuid);
            params.put("uuid", student.uuid);
            // The byte is passed as the request identifier; neither callback here reads it.
            new ScheduleApi(this).getExamSchedule(params, Constants.HomePageItems.SCHEDULE_EXAM);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // The server's times end in Z: they are UTC.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void onScheduleFetched(List<Schedule> scheduleList, byte identifier) {
        for (int i = 0; i < scheduleList.size(); i++) {
            Schedule schedule = scheduleList.get(i);
            try {
                Log.e(TAG, "onScheduleFetched: " + schedule.name);
                // Each entry has its own try. An unparsable date or a calendar error skips only
                // that entry, and the loop goes on with the next one.
                Date date = sdf.parse(schedule.date);
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(date);
                // The event spans from midnight of the schedule's day to the parsed time itself.
                // For an exam at 09:30, that gives 00:00 to 09:30 on the same day. For a time of
                // exactly midnight, start and end are equal.
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(date);
                startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                startCalendar.set(Calendar.MINUTE, 0);
                startCalendar.set(Calendar.SECOND, 0);
                startCalendar.set(Calendar.MILLISECOND, 0);
                // Titles of existing events in that span are read first. The new title, name then
                // a space then type, is added only if absent, so running the service again does
                // not create duplicates of the same exam.
                List<String> strings = CalendarHelper.readCalendarEvent(this, startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis());
                Log.e(TAG, "onScheduleFetched: " + strings + " " + schedule.name);
                if (!strings.contains(schedule.name + " " + schedule.type)) {
                    CalendarHelper.addEvent(this, schedule.name + " " + schedule.type, schedule.name + " " + schedule.type, startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis());

                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "onScheduleFetched: " + e.getMessage());
            }
        }
    }

    @Override
    public void onScheduleFailure(RetrofitException error, byte identifier) {

    }
}
