/*
 * Fetches exam schedules from the Home service using a caller-supplied options map. The list, or
 * the failure, is relayed to the ScheduleListener set in the constructor. getExamSchedule enqueues
 * the request, and the callback forwards the outcome with the requestMode byte so the listener can
 * tie it to the call that made it.
 */
package com.quareria.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quareria.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quareria.app.network.models.Schedule;

import java.util.List;
import java.util.Map;

public class ScheduleApi {
    /**
     * Not final, but only the constructor assigns it, so all requests report to the same listener.
     */
    private ScheduleListener mScheduleListener;

    public ScheduleApi(ScheduleListener mScheduleListener) {
        this.mScheduleListener = mScheduleListener;
    }

    public interface ScheduleListener {
        void onScheduleFetched(List<Schedule> schedules, final byte requestMode);
        void onScheduleFailure(RetrofitException error, final byte requestMode);
    }

    /**
     * The options map is passed to getExamSchedule on the service unchanged and is not checked
     * here. The method returns before the response arrives.
     */
    public void getExamSchedule(Map<String,String> options, final byte requestMode){
        RetrofitApiClient.createService(Manager.Home.class)
                .getExamSchedule(options)
                .enqueue(new RetrofitCallbackListener<List<Schedule>>() {
            @Override
            public void success(List<Schedule> response) {
                mScheduleListener.onScheduleFetched(response,requestMode);

            }

            @Override
            public void onFailure(RetrofitException error) {
                mScheduleListener.onScheduleFailure(error,requestMode);

            }
        });
    }
}
