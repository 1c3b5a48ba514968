/*
 * Fetches exam scores through the student-information service using a query map built by the
 * caller. The results, parsed as Schedule items, or the error go to the ScoreListner given at
 * construction, along with the caller's request mode.
 */
package com.dordenia.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.dordenia.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.dordenia.app.network.models.Schedule;
import com.aditya.app.network.utils.Constants;

import java.util.List;
import java.util.Map;

public class ScoreApi implements Constants.Params {
    private static final String TAG = "ScoreApi";
    private ScoreListner mScoreListner;

    /**
     * Score results reuse the Schedule model, so their equality and toString rest on the entry
     * name.
     */
    public interface ScoreListner {
        void onScoreFetched(List<Schedule> score, byte requestCode);

        void onScoreFailure(RetrofitException exception, byte requestMode);

    }

    public ScoreApi(ScoreListner scoreListner) {
        this.mScoreListner = scoreListner;
    }

    public void getExams(Map<String, String> mapQuery, final byte requestMode) {

        Manager.StudentInformationCenter retrofitApiClient = RetrofitApiClient.createService(Manager.StudentInformationCenter.class);
        // The request is enqueued, so getExams returns before the listener is called.
        retrofitApiClient.getExams(mapQuery).enqueue(new RetrofitCallbackListener<List<Schedule>>() {
            @Override
            public void success(List<Schedule> scoreDetails) {
                mScoreListner.onScoreFetched(scoreDetails, requestMode);
            }

            @Override
            public void onFailure(RetrofitException exception) {
                mScoreListner.onScoreFailure(exception, requestMode);
            }
        });

    }
}
