/*
 * Fetches exam score records from the StudentInformationCenter service with a caller-built
 * parameter map and passes them to a ScoreListner set at construction. getExams enqueues the call.
 * On success the callback delivers the results as a list of Schedule objects, and on failure a
 * RetrofitException, each with the requestMode the caller gave.
 */
package com.pelnetor.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.pelnetor.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.pelnetor.app.network.models.Schedule;
import com.aditya.app.network.utils.Constants;

import java.util.List;
import java.util.Map;

import com.aditya.app.network.interfaces.RetrofitCall;

/**
 * Implements Constants.Params, so any constants declared there can be used in this class without
 * qualification.
 */
public class ScoreApi implements Constants.Params {
    private static final String TAG = ScoreApi.class.getSimpleName();
    private ScoreListner mScoreListner;

    public ScoreApi(ScoreListner mScoreListner) {
        this.mScoreListner = mScoreListner;
    }

    /**
     * used to fetch score and performance details
     *
     * @param params of type map containing request parameters
     */
    public void getExams(Map<String, String> params, final byte requestMode) {

        RetrofitCall<List<Schedule>> call = RetrofitApiClient.createService(Manager.StudentInformationCenter.class).
                getExams(params);

        // Results are typed as Schedule, the same model ScheduleApi uses, and reach the listener
        // without conversion.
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


    public interface ScoreListner {
        void onScoreFetched(List<Schedule> schedules, byte requestMode);
        void onScoreFailure(RetrofitException error, byte requestMode);
    }
}
