/*
 * Retrieves a school's gallery entries through the Home service and delivers them to a single
 * listener. getGallery queues the request for the school ID. The callback then calls
 * onGalleryListFetched with the Gallery list, or onFailure with the RetrofitException, passing the
 * caller's requestMode through untouched.
 */
package com.lantador.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Gallery;

import java.util.List;

public class GalleryApi {
    private final GalleryListener mGalleryListener;

    public GalleryApi(GalleryListener galleryListener) {
        mGalleryListener = galleryListener;
    }

    public void getGallery(String schoolId, final byte requestMode) {
        RetrofitApiClient.createService(Manager.Home.class).getGallery(schoolId)
                .enqueue(new RetrofitCallbackListener<List<Gallery>>() {
                    @Override
                    public void success(List<Gallery> galleries) {
                        mGalleryListener.onGalleryListFetched(galleries, requestMode);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        mGalleryListener.onFailure(e, requestMode);
                    }
                });
    }

    public interface GalleryListener {
        void onGalleryListFetched(List<Gallery> gallery, byte requestMode);
        /**
         * Shares its signature with FacilitiesListener.onFailure, so an implementer of both
         * interfaces can tell which API failed only by the requestMode.
         */
        void onFailure(RetrofitException e, byte requestMode);
    }
}
