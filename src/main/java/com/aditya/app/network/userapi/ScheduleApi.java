/*
 * Fetches the exam schedule from the Home service using a map of request parameters and forwards
 * the list or the error to a ScheduleListener. The map is passed to the service as given, and
 * requestMode is returned unchanged with either outcome.
 */
package com.aditya.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Schedule;

import java.util.List;
import java.util.Map;

import com.aditya.app.network.interfaces.RetrofitCall;

public class ScheduleApi {

    public interface ScheduleListener {
        void onScheduleFetched(List<Schedule> schedule, byte requestMode);

        void onScheduleFailure(RetrofitException error, byte requestMode);
    }

    /**
     * Assigned only in the constructor; read in both callbacks.
     */
    private ScheduleListener mScheduleListener;

    public ScheduleApi(ScheduleListener listener) {
        this.mScheduleListener = listener;
    }

    /**
     * Typed as Map, so any map implementation works; its entries are handed unchanged to
     * getExamSchedule.
     */
    public void getExamSchedule(Map<String, String> hashMap, final byte requestMode) {
        RetrofitCall<List<Schedule>> call = RetrofitApiClient.createService(Manager.Home.class).getExamSchedule(hashMap);

        call.enqueue(new RetrofitCallbackListener<List<Schedule>>() {
            @Override
            public void success(List<Schedule> scheduleList) {
                mScheduleListener.onScheduleFetched(scheduleList, requestMode);
            }

            @Override
            public void onFailure(RetrofitException error) {
                mScheduleListener.onScheduleFailure(error, requestMode);
            }
        });
    }
}
