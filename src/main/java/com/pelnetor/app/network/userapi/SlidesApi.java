/*
 * Loads the slides for a school id from the Home service through getSchoolSlides and reports them
 * to a SlidesListener fixed at construction. getSlides enqueues the call, and the callback
 * forwards the list on success or the RetrofitException on failure.
 */
package com.pelnetor.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.pelnetor.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.pelnetor.app.network.models.Slides;

import java.util.List;

import com.aditya.app.network.interfaces.RetrofitCall;

public class SlidesApi {


    private final SlidesListener mSlidesListener;


    public SlidesApi(SlidesListener mSlidesListener) {
        this.mSlidesListener = mSlidesListener;
    }

    public interface SlidesListener {

        void onSlidesFetched(List<Slides> slides);

        void onSlidesFailure(RetrofitException error);
    }

    /**
     * Unlike most requests here, this one has no requestMode, so a listener cannot tell two
     * getSlides calls apart from the callback alone.
     */
    public void getSlides(String id) {
        RetrofitCall<List<Slides>> call = RetrofitApiClient.createService(Manager.Home.class)
                .getSchoolSlides(id);

        call.enqueue(new RetrofitCallbackListener<List<Slides>>() {
            @Override
            public void success(List<Slides> slides) {
                mSlidesListener.onSlidesFetched(slides);
            }

            @Override
            public void onFailure(RetrofitException t) {
                mSlidesListener.onSlidesFailure(t);
            }
        });
    }
}
