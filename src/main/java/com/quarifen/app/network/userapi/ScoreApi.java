/*
 * Requests a list of exams, typed as Schedule, from the StudentInformationCenter service and hands
 * it to a ScoreListner. getExams builds the service via RetrofitApiClient, passes the query map to
 * getExams, enqueues the call and returns. The callback delivers the data or the
 * RetrofitException, with the caller's requestMode, to onScoreFetched or onScoreFailure.
 * Implementing Constants.Params lets this class use that interface's static members without
 * qualification.
 */
package com.quarifen.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quarifen.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quarifen.app.network.models.Schedule;
import com.aditya.app.network.utils.Constants;

import java.util.List;
import java.util.Map;

import com.aditya.app.network.interfaces.RetrofitCall;

public class ScoreApi implements Constants.Params {

    private static final String TAG = "ScoreApi";
    private ScoreListner mScoreListner;
    public ScoreApi(ScoreListner mScoreListner) {
        this.mScoreListner = mScoreListner;
    }


    public void getExams(Map<String,String> params, final byte requestMode) {
        Manager.StudentInformationCenter service = RetrofitApiClient.createService(Manager
                .StudentInformationCenter.class);
        RetrofitCall<List<Schedule>> call = service.getExams(params);
        call.enqueue(new RetrofitCallbackListener<List<Schedule>>() {
            @Override
            public void success(List<Schedule> data) {
                mScoreListner.onScoreFetched(data, requestMode);
            }

            @Override
            public void onFailure(RetrofitException retrofitError) {
                mScoreListner.onScoreFailure(retrofitError, requestMode);

            }
        });
    }

    /**
     * onScoreFetched receives the same List<Schedule> type that ScheduleApi delivers, though here
     * it comes from the StudentInformationCenter getExams call.
     */
    public interface   ScoreListner {
        void onScoreFetched(List<Schedule> scoreList, byte requestMode);
        void onScoreFailure(RetrofitException error, byte requestMode);
    }

}
