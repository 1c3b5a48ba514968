/*
 * Retrieves a school's gallery items through the Home service and reports them to the listener set
 * in the constructor. getGallery enqueues the request, then forwards either the list to
 * onGalleryListFetched or the RetrofitException to onFailure, passing back the requestMode
 * unchanged.
 */
package com.garmevo.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.garmevo.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.garmevo.app.network.models.Gallery;

import java.util.List;

public class GalleryApi {
    private final GalleryListener mGalleryListener;

    public GalleryApi(GalleryListener galleryListener) {
        this.mGalleryListener = galleryListener;
    }

    public void getGallery(String schoolUUID, final byte requestMode) {
        Manager.Home homeInterface = RetrofitApiClient.createService(Manager.Home.class);
        homeInterface.getGallery(schoolUUID).enqueue(new RetrofitCallbackListener<List<Gallery>>() {
            @Override
            public void success(List<Gallery> gallerieList) {
                mGalleryListener.onGalleryListFetched(gallerieList, requestMode);
            }

            @Override
            public void onFailure(RetrofitException error) {
                mGalleryListener.onFailure(error, requestMode);
            }
        });

    }

    /**
     * Both methods receive the requestMode of the getGallery call they answer, so one implementer
     * can serve several requests.
     */
    public interface GalleryListener {

        void onGalleryListFetched(List<Gallery> galleryList, byte requestMode);

        void onFailure(RetrofitException error, byte requestMode);

    }
}
