/*
 * Fetches exam schedule entries from the Home service and passes them to a listener chosen at
 * construction. getExamSchedule hands the caller's map to the service, enqueues the resulting call
 * and forwards either the Schedule list or the error, each with the requestMode the caller gave.
 */
package com.garmevo.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.garmevo.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.garmevo.app.network.models.Schedule;

import java.util.List;
import java.util.Map;

import com.aditya.app.network.interfaces.RetrofitCall;

public class ScheduleApi {
    private ScheduleListener mScheduleListener;

    public ScheduleApi(ScheduleListener scheduleListener) {
        this.mScheduleListener = scheduleListener;
    }

    /**
     * This method adds no keys of its own; the map reaches the service exactly as the caller built
     * it.
     */
    public void getExamSchedule(Map<String, String> map, final byte requestMode) {

        Manager.Home api = RetrofitApiClient.createService(Manager.Home.class);
        final RetrofitCall<List<Schedule>> apiCall = api.getExamSchedule(map);
        apiCall.enqueue(new RetrofitCallbackListener<List<Schedule>>() {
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

    /**
     * Schedule entries compare by name ignoring case, so lookups such as contains on the delivered
     * list treat same-named exams as equal.
     */
    public interface ScheduleListener {
        void onScheduleFetched(List<Schedule> scheduleList, byte requestMode);

        void onScheduleFailure(RetrofitException error, byte requestMode);
    }
}
