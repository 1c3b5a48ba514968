/*
 * Retrieves a school's gallery entries from the Home service and hands them to the GalleryListener
 * given at construction. getGallery enqueues the call. The anonymous callback turns a successful
 * list into onGalleryListFetched and an error into the listener's onFailure, each with the
 * caller's requestMode unchanged.
 */
package com.quareria.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quareria.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quareria.app.network.models.Gallery;

import java.util.List;

public class GalleryApi {
    /**
     * Fixed for the object's lifetime, so routing results to a different listener needs a new
     * GalleryApi.
     */
    private final GalleryListener mGalleryListener;

    public GalleryApi(GalleryListener galleryListener) {
        mGalleryListener = galleryListener;
    }


    public interface GalleryListener {
        void onGalleryListFetched(List<Gallery> list, byte requestMode);

        void onFailure(RetrofitException error,  byte requestMode);
    }

    /**
     * The school id goes straight to getGallery on the service, and completion is reported later
     * through the listener.
     */
    public void getGallery(String schoolId, final byte requestMode){
        RetrofitApiClient.createService(Manager.Home.class)
                .getGallery(schoolId)
                .enqueue(new RetrofitCallbackListener<List<Gallery>>() {
                    @Override
                    public void success(List<Gallery> response) {
                        mGalleryListener.onGalleryListFetched(response,requestMode);
                    }

                    @Override
                    public void onFailure(RetrofitException error) {
                        mGalleryListener.onFailure(error,requestMode);
                    }

                });
    }

}
