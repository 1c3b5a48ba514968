/*
 * Requests exam data through the StudentInformationCenter service's getExams endpoint and hands it
 * to the ScoreListner supplied at construction. The results are typed as List<Schedule>, the same
 * model ScheduleApi receives from the Home service. getExams enqueues the call, and the callback
 * forwards the list or the error with the caller's requestMode.
 */
package com.quareria.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quareria.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quareria.app.network.models.Schedule;
import com.aditya.app.network.utils.Constants;

import java.util.List;
import java.util.Map;

public class ScoreApi implements Constants.Params {
    private static final String TAG = "ScoreApi";
    /**
     * Only the constructor assigns it, so every response from this instance goes to one listener.
     */
    private ScoreListner mScoreListner;

    public ScoreApi(ScoreListner scoreListner) {
        this.mScoreListner = scoreListner;
    }

    public interface ScoreListner {
        void onScoreFetched(List<Schedule> schedules, byte requestMode);

        void onScoreFailure(RetrofitException error, byte requestMode);
    }

    /**
     * options are passed to the service unchanged. The method returns at once, and the callback
     * later reports through onScoreFetched or onScoreFailure.
     */
    public void getExams(Map<String, String> options, final byte requestMode) {
        RetrofitApiClient.createService(Manager.StudentInformationCenter.class)
                .getExams(options)
                .enqueue(new RetrofitCallbackListener<List<Schedule>>() {
                    @Override
                    public void success(List<Schedule> response) {
                        mScoreListner.onScoreFetched(response, requestMode);

                    }

                    @Override
                    public void onFailure(RetrofitException error) {
                        mScoreListner.onScoreFailure(error, requestMode);

                    }
                });
    }
}
