/*
 * Requests exam results from the StudentInformationCenter service and hands them to a
 * ScoreListner. The payload is typed as a list of Schedule, the same model ScheduleApi uses.
 * requestMode is echoed back with success or failure.
 */
package com.aditya.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Schedule;
import com.aditya.app.network.utils.Constants;

import java.util.List;
import java.util.Map;

import com.aditya.app.network.interfaces.RetrofitCall;

public class ScoreApi implements Constants.Params {
    public interface ScoreListner {
        void onScoreFetched(List<Schedule> scheduleList, byte requestMode);

        void onScoreFailure(RetrofitException error, byte requestMode);
    }

    private static final String TAG = "ScoreApi";
    /**
     * Assigned only in the constructor and dereferenced in both callbacks.
     */
    private ScoreListner mScoreListner;

    public ScoreApi(ScoreListner listner) {
        this.mScoreListner = listner;
    }

    /**
     * The map's entries are handed as they are to getExams; the method returns before any
     * response, which arrives only through the listener.
     */
    public void getExams(Map<String, String> hashMap, final byte requestMode) {
        RetrofitCall<List<Schedule>> call = RetrofitApiClient.createService(Manager.StudentInformationCenter.class).getExams(hashMap);
        call.enqueue(new RetrofitCallbackListener<List<Schedule>>() {
            @Override
            public void success(List<Schedule> schedule) {
                mScoreListner.onScoreFetched(schedule, requestMode);
            }

            @Override
            public void onFailure(RetrofitException error) {
                mScoreListner.onScoreFailure(error, requestMode);
            }
        });
    }
}
