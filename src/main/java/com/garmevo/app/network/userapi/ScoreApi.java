/*
 * Fetches a list of Schedule entries through the StudentInformationCenter getExams call and hands
 * it to the listener given at construction. getExams passes the caller's map to the service,
 * enqueues the call and relays either the list or the RetrofitException with the same requestMode.
 */
package com.garmevo.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.garmevo.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.garmevo.app.network.models.Schedule;
import com.aditya.app.network.utils.Constants;

import java.util.List;
import java.util.Map;

public class ScoreApi implements Constants.Params {
    private static final String TAG = ScoreApi.class.getSimpleName();
    private ScoreListner mScoreListner;

    public ScoreApi(ScoreListner scoreListner) {
        this.mScoreListner = scoreListner;
    }

    /**
     * Results reuse the Schedule model, so entries from here compare by name ignoring case, like
     * those from ScheduleApi.
     */
    public void getExams(Map<String, String> map, final byte requestMode) {
        Manager.StudentInformationCenter scoreInterface = RetrofitApiClient.createService(Manager.StudentInformationCenter.class);
        scoreInterface.getExams(map).enqueue(new RetrofitCallbackListener<List<Schedule>>() {
            @Override
            public void success(List<Schedule> scheduleList) {
                mScoreListner.onScoreFetched(scheduleList, requestMode);
            }

            @Override
            public void onFailure(RetrofitException error) {
                mScoreListner.onScoreFailure(error, requestMode);
            }
        });
    }

    public interface ScoreListner {
        void onScoreFetched(List<Schedule> scheduleList, byte requestMode);

        void onScoreFailure(RetrofitException error, byte requestMode);
    }
}
