/*
 * Fetches the exam schedule from the Home service using a caller-built parameter map and reports
 * it to a ScheduleListener held from construction. getExamSchedule enqueues the call. The callback
 * forwards the list of Schedule entries or the RetrofitException, handing back the requestMode so
 * the listener can tell one request from another.
 */
package com.pelnetor.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.pelnetor.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.pelnetor.app.network.models.Schedule;

import java.util.List;
import java.util.Map;

import com.aditya.app.network.interfaces.RetrofitCall;

public class ScheduleApi {

    private ScheduleListener mScheduleListener;

    public ScheduleApi(ScheduleListener mScheduleListener) {
        this.mScheduleListener = mScheduleListener;
    }


    /**
     * params is passed straight to getExamSchedule; the Manager.Home interface decides which keys
     * it needs, and they are not checked here.
     */
    public void getExamSchedule(Map<String, String> params, final byte requestMode) {

        RetrofitCall<List<Schedule>> call = RetrofitApiClient.createService(Manager.Home.class).getExamSchedule(params);
        call.enqueue(new RetrofitCallbackListener<List<Schedule>>() {
            @Override
            public void success(List<Schedule> schedule) {
                mScheduleListener.onScheduleFetched(schedule, requestMode);
            }

            @Override
            public void onFailure(RetrofitException error) {
                mScheduleListener.onScheduleFailure(error, requestMode);
            }
        });

    }

    public interface ScheduleListener {
        void onScheduleFetched(List<Schedule> schedules, byte requestMode);

        void onScheduleFailure(RetrofitException error, byte requestMode);

    }
}
