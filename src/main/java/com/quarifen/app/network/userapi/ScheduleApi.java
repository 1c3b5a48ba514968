/*
 * Fetches Schedule entries from the Home service's getExamSchedule call using a caller-built query
 * map, and reports them to one ScheduleListener. getExamSchedule creates the service through
 * RetrofitApiClient, enqueues the call and returns. The callback hands the list or the
 * RetrofitException, with the caller's request mode, to the listener.
 */
package com.quarifen.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quarifen.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quarifen.app.network.models.Schedule;

import java.util.List;
import java.util.Map;

import com.aditya.app.network.interfaces.RetrofitCall;

public class ScheduleApi {
    private ScheduleListener mScheduleListener;

    public ScheduleApi(ScheduleListener mScheduleListener) {
        this.mScheduleListener = mScheduleListener;
    }

    /**
     * The anonymous callback captures requestmode. Without final, that compiles only because the
     * parameter is never reassigned; assigning it anywhere in this method would stop the build.
     */
    public void getExamSchedule(Map<String,String> params, byte requestmode){
        Manager.Home service = RetrofitApiClient.createService(Manager
                .Home.class);
        RetrofitCall<List<Schedule>> call = service.getExamSchedule(params);
        call.enqueue(new RetrofitCallbackListener<List<Schedule>>() {
            @Override
            public void success(List<Schedule> data) {
                mScheduleListener.onScheduleFetched(data, requestmode);
            }

            @Override
            public void onFailure(RetrofitException retrofitError) {
                mScheduleListener.onScheduleFailure(retrofitError, requestmode);

            }
        });
    }

    public interface ScheduleListener {
        void onScheduleFetched(List<Schedule> scheduleList, byte requestMode);
        void onScheduleFailure(RetrofitException error, byte requestMode);
    }
}
