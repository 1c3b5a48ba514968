/*
 * Calls the Home service's getSchoolSlides with a school UUID. The anonymous callback forwards the
 * returned list to onSlidesFetched, or the RetrofitException to onSlidesFailure. No requestMode is
 * passed along, so the listener receives only the payload.
 */
package com.quareria.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quareria.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quareria.app.network.models.Slides;

import java.util.List;

/**
 * Loads a school's slides and forwards them to the listener given at construction.
 */
public class SlidesApi {
    private final SlidesListener mSlidesListener;

    public SlidesApi(SlidesListener slidesListener) {
        mSlidesListener = slidesListener;
    }

    /**
     * With no requestMode argument, a listener shared across several SlidesApi calls cannot tell
     * their responses apart by parameters.
     */
    public interface SlidesListener {
        void onSlidesFetched(List<Slides> slides);
        void onSlidesFailure(RetrofitException error);
    }

    /**
     * Asynchronous. A new service is obtained from RetrofitApiClient.createService on each call,
     * and the result arrives only through the listener.
     */
    public void getSlides(String schoolUuid){
        RetrofitApiClient.createService(Manager.Home.class)
                .getSchoolSlides(schoolUuid)
                .enqueue(new RetrofitCallbackListener<List<Slides>>() {
                    @Override
                    public void success(List<Slides> response) {
                        mSlidesListener.onSlidesFetched(response);
                    }

                    @Override
                    public void onFailure(RetrofitException error) {
                        mSlidesListener.onSlidesFailure(error);
                    }
                });

    }
}
