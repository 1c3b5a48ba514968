/*
 * Fetches gallery images from the Home service and passes them to a GalleryListener together with
 * the caller's requestMode. getGallery forwards its string parameter as is and enqueues the
 * request. The callback maps success and failure one-to-one onto the listener's two methods.
 */
package com.aditya.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Gallery;

import java.util.List;

import com.aditya.app.network.interfaces.RetrofitCall;

public class GalleryApi {

    public interface GalleryListener {
        void onGalleryListFetched(List<Gallery> images, byte requestMode);

        void onFailure(RetrofitException error, byte requestMode);
    }

    private final GalleryListener mGalleryListener;

    public GalleryApi(GalleryListener galleryListener) {
        this.mGalleryListener = galleryListener;
    }

    public void getGallery(String params, final byte requestMode) {
        RetrofitCall<List<Gallery>> call = RetrofitApiClient.createService(Manager.Home.class).getGallery(params);
        call.enqueue(new RetrofitCallbackListener<List<Gallery>>() {
            @Override
            public void success(List<Gallery> images) {
                mGalleryListener.onGalleryListFetched(images, requestMode);
            }

            @Override
            public void onFailure(RetrofitException error) {
                // The listener's onFailure takes a requestMode in addition to the error, so it is
                // a different method from the override it is called from.
                mGalleryListener.onFailure(error, requestMode);
            }
        });
    }
}
