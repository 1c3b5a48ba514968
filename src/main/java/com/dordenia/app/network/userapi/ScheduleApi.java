/*
 * Fetches exam schedule entries through the home service using a query map built by the caller.
 * The list of Schedule items, or the error, goes to the ScheduleListener given at construction,
 * tagged with the caller's request mode.
 */
package com.dordenia.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.dordenia.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.dordenia.app.network.models.Schedule;

import java.util.List;
import java.util.Map;

public class ScheduleApi {
    private ScheduleListener mScheduleListener;


    public interface ScheduleListener {
        void onScheduleFetched(List<Schedule> schedule, byte requestCode);

        void onScheduleFailure(RetrofitException exception, byte requestCode);
    }

    public ScheduleApi(ScheduleListener scheduleListener) {
        mScheduleListener = scheduleListener;
    }

    /**
     * The map is passed through untouched; this class adds no keys of its own.
     */
    public void getExamSchedule(Map<String, String> map, final byte requestMode) {
        Manager.Home retrofitApiClient = RetrofitApiClient.createService(Manager.Home.class);

        // The method returns as soon as the request is enqueued, so the result arrives later.
        retrofitApiClient.getExamSchedule(map).enqueue(new RetrofitCallbackListener<List<Schedule>>() {
            @Override
            public void success(List<Schedule> schedule) {
                mScheduleListener.onScheduleFetched(schedule, requestMode);
            }

            @Override
            public void onFailure(RetrofitException exception) {
                mScheduleListener.onScheduleFailure(exception, requestMode);
            }
        });
    }
}
