/*
 * Loads a school's slides from the Home service and passes them to a listener fixed in the
 * constructor. getSlides enqueues the request for the given uuid and forwards either the slide
 * list or the RetrofitException. No requestMode is passed in or handed back.
 */
package com.garmevo.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.garmevo.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.garmevo.app.network.models.Slides;

import java.util.List;

import com.aditya.app.network.interfaces.RetrofitCall;

public class SlidesApi {
    private final SlidesListener mSlidesListener;

    public SlidesApi(SlidesListener slidesListener) {
        mSlidesListener = slidesListener;
    }

    /**
     * Each call builds a new Home proxy, and because the listener field is final, one SlidesApi
     * reports to the same listener on every call.
     */
    public void getSlides(String schoolUuid) {
        Manager.Home api = RetrofitApiClient.createService(Manager.Home.class);
        RetrofitCall<List<Slides>> call = api.getSchoolSlides(schoolUuid);
        call.enqueue(new RetrofitCallbackListener<List<Slides>>() {
            @Override
            public void success(List<Slides> slides) {
                mSlidesListener.onSlidesFetched(slides);
            }

            @Override
            public void onFailure(RetrofitException error) {
                mSlidesListener.onSlidesFailure(error);
            }

        });

    }

    public interface SlidesListener {
        void onSlidesFetched(List<Slides> slides);

        void onSlidesFailure(RetrofitException error);
    }
}
