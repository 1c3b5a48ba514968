/*
 * Copies the logged-in student's class tasks into the device calendar. onHandleIntent runs only
 * with calendar read/write permission and a login, and asks TasksApi for the tasks of the
 * student's class, school and uuid. The answer arrives in onTasksFetched, which adds one event per
 * task unless an event with the same title already exists in that day's span. The date parser is
 * created in onCreate, so it exists before any intent or callback uses it.
 */
package com.aditya.app.user.services;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.models.Student;
import com.aditya.app.network.models.Tasks;
import com.aditya.app.network.userapi.TasksApi;
import com.aditya.app.network.utils.Constants;
import com.aditya.app.user.AppController;
import com.aditya.app.user.utils.CalendarHelper;
import com.aditya.app.user.utils.UserPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class TaskEventService extends IntentService implements TasksApi.TasksListener, Constants.Params {

    private static final String TAG = "TaskEventService";
    /**
     * Identifier sent with the task request; onTasksFetched and onTasksFailure do not read it.
     */
    private static final byte TASKS = 0;
    /**
     * Assigned a new instance on every handled intent and used only inside onHandleIntent.
     */
    private TasksApi mTasksApi;
    private SimpleDateFormat sdf;

    public TaskEventService() {
        super("TaskEventService");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Built once per service instance and reused by onTasksFetched for every task date.
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // The server's times end in Z: they are UTC.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        UserPreferences userPreferences = AppController.getInstance().getUserPreferences();
        if (CalendarHelper.haveCalendarReadWritePermissions(this) && userPreferences.isLoggedIn()) {
            mTasksApi = new TasksApi(this);
            Student student = AppController.getInstance().getUserPreferences().getStudent();
            Map<String, String> params = new HashMap<>();
            params.put("class_name", student._class);
            params.put("school_uuid", student.schoolUuid);
            params.put("uuid", student.uuid);
            mTasksApi.getTasks(params, TASKS);
        }
    }

    @Override
    public void onTasksFetched(List<Tasks> taskList, byte identifier) {
        Log.e(TAG, "onTasksFetched: " + taskList.size());
        for (int i = 0; i < taskList.size(); i++) {
            Tasks tasks = taskList.get(i);
            // Each task has its own try. A bad date or a calendar error skips only that task, and
            // the rest are still processed.
            try {
                Log.e(TAG, "onTasksFetched: " + tasks.taskDetail);
                Date date = sdf.parse(tasks.date);
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(date);
                // The start is the parsed day at 00:00:00.000 and the end is the parsed time. A
                // task at 14:00 becomes an event from 00:00 to 14:00 that day.
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(date);
                startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                startCalendar.set(Calendar.MINUTE, 0);
                startCalendar.set(Calendar.SECOND, 0);
                startCalendar.set(Calendar.MILLISECOND, 0);
                List<String> strings = CalendarHelper.readCalendarEvent(this, startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis());
                Log.e(TAG, "onTasksFetched: " + strings + " " + tasks.taskDetail);
                // Task events carry the detail text plus " Task" as both title and description.
                // Matching on that exact string against existing titles in the span keeps repeated
                // runs from adding the same task twice.
                if (!strings.contains(tasks.taskDetail + " Task")) {
                    CalendarHelper.addEvent(this, tasks.taskDetail + " Task", tasks.taskDetail + " Task", startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "onTasksFetched: " + e.getMessage());
            }
        }
    }

    @Override
    public void onTasksFailure(RetrofitException error, byte identifier) {
        // A failed request is only logged and no calendar change is made.
        Log.e(TAG, "onTasksFailure: " + error);
    }
}
