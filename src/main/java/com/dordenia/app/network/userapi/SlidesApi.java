/*
 * Fetches the slide images of one school through the home service and passes the list, or the
 * error, to the SlidesListener given at construction. Unlike most of the request helpers here, it
 * takes no request mode and echoes none back.
 */
package com.dordenia.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.dordenia.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.dordenia.app.network.models.Slides;

import java.util.List;

public class SlidesApi {

    private final SlidesListener mSlidesListener;

    public interface SlidesListener {
        void onSlidesFetched(List<Slides> slides);

        void onSlidesFailure(RetrofitException exception);
    }

    public SlidesApi(SlidesListener slidesListener) {
        this.mSlidesListener = slidesListener;
    }

    public void getSlides(String schoolUuid) {

        Manager.Home retroClient = RetrofitApiClient.createService(Manager.Home.class);
        // The request is enqueued, so getSlides returns at once; the listener must be non-null,
        // because both callbacks call it without a check.
        retroClient.getSchoolSlides(schoolUuid).enqueue(new RetrofitCallbackListener<List<Slides>>() {
            @Override
            public void success(List<Slides> slides) {
                mSlidesListener.onSlidesFetched(slides);
            }

            @Override
            public void onFailure(RetrofitException exception) {
                mSlidesListener.onSlidesFailure(exception);
            }
        });

    }
}
