/*
 * Fetches exam score data from the StudentInformationCenter service and passes it to a listener
 * given at construction. getExams sends the caller's parameter map. The callback then passes on
 * the result or the RetrofitException, with the requestMode unchanged; the result is typed as a
 * list of Schedule objects, not as a score type.
 */
package com.lantador.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Schedule;
import com.aditya.app.network.utils.Constants;

import java.util.List;
import java.util.Map;

/**
 * Implementing Constants.Params lets its static members be used inside this class without
 * qualification.
 */
public class ScoreApi implements Constants.Params {
    private static final String TAG = "ScoreApi";

    private ScoreListner mScoreListner;

    public ScoreApi(ScoreListner scoreListner) {
        mScoreListner = scoreListner;
    }

    /**
     * Uses the same Schedule model as ScheduleApi, but requests it through a different service and
     * endpoint method.
     */
    public void getExams(Map<String, String> params, final byte requestMode) {
        RetrofitApiClient.createService(Manager.StudentInformationCenter.class).getExams(params)
                .enqueue(new RetrofitCallbackListener<List<Schedule>>() {
                    @Override
                    public void success(List<Schedule> scoreList) {
                        mScoreListner.onScoreFetched(scoreList, requestMode);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        mScoreListner.onScoreFailure(e, requestMode);
                    }
                });
    }

    public interface ScoreListner {
        void onScoreFetched(List<Schedule> scoreList, byte requestMode);
        void onScoreFailure(RetrofitException e, byte requestMode);
    }
}
