/*
 * Fetches the Slides list for a school id from the Home service's getSchoolSlides call and reports
 * it to a single SlidesListener. getSlides creates the service with RetrofitApiClient, enqueues
 * the call and returns. The callback forwards either the list or the RetrofitException.
 */
package com.quarifen.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quarifen.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quarifen.app.network.models.Slides;

import java.util.List;

import com.aditya.app.network.interfaces.RetrofitCall;

public class SlidesApi {

    private final SlidesListener mSlidesListener;


    public SlidesApi(SlidesListener mSlidesListener) {
        this.mSlidesListener = mSlidesListener;
    }
    /**
     * Takes no request mode. Replies to overlapping getSlides calls therefore reach the listener
     * with nothing in the arguments to tell them apart.
     */
    public void getSlides(String schoolId) {
        Manager.Home service = RetrofitApiClient.createService(Manager
                .Home.class);
        RetrofitCall<List<Slides>> call = service.getSchoolSlides(schoolId);
        call.enqueue(new RetrofitCallbackListener<List<Slides>>() {
            @Override
            public void success(List<Slides> data) {
                mSlidesListener.onSlidesFetched(data);
            }

            @Override
            public void onFailure(RetrofitException retrofitError) {
                mSlidesListener.onSlidesFailure(retrofitError);
            }
        });
    }


    public interface SlidesListener {
        void onSlidesFetched(List<Slides> slidesList);
        void onSlidesFailure(RetrofitException error);
    }

}
