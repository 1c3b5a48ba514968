/*
 * Fetches the slide list for a school from the Home service and forwards it to a SlidesListener.
 * There is no requestMode, so a listener that issues several requests cannot tell which one a
 * given result answers.
 */
package com.aditya.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Slides;

import java.util.List;

import com.aditya.app.network.interfaces.RetrofitCall;

public class SlidesApi {

    public interface SlidesListener {
        void onSlidesFetched(List<Slides> slidesList);

        void onSlidesFailure(RetrofitException error);
    }

    private final SlidesListener mSlidesListener;

    public SlidesApi(SlidesListener slidesListener) {
        this.mSlidesListener = slidesListener;
    }

    public void getSlides(String params) {
        // getSchoolSlides receives the string parameter unchanged; this class adds no encoding or
        // validation.
        RetrofitCall<List<Slides>> call = RetrofitApiClient.createService(Manager.Home.class).getSchoolSlides(params);
        call.enqueue(new RetrofitCallbackListener<List<Slides>>() {
            @Override
            public void success(List<Slides> slides) {
                mSlidesListener.onSlidesFetched(slides);
            }

            @Override
            public void onFailure(RetrofitException error) {
                // Failures are passed on without retry or wrapping, as the same RetrofitException.
                mSlidesListener.onSlidesFailure(error);
            }
        });
    }
}
