/*
 * Fetches the gallery images of one school through the home service. The list of Gallery items, or
 * the error, goes to the GalleryListener given at construction, tagged with the request mode the
 * caller passed in.
 */
package com.dordenia.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.dordenia.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.dordenia.app.network.models.Gallery;

import java.util.List;

public class GalleryApi {
    private final GalleryListener mGalleryListener;

    public interface GalleryListener {
        void onGalleryListFetched(List<Gallery> imagesList, byte requestCode);

        void onFailure(RetrofitException exception, byte requestCode);
    }

    public GalleryApi(GalleryListener galleryListener) {
        this.mGalleryListener = galleryListener;
    }

    /**
     * Both callbacks call the listener without a check, so it must be non-null; the method returns
     * once the request is enqueued.
     */
    public void getGallery(String schoolUuid, final byte requestMode) {
        Manager.Home retroClient = RetrofitApiClient.createService(Manager.Home.class);
        retroClient.getGallery(schoolUuid).enqueue(new RetrofitCallbackListener<List<Gallery>>() {
            @Override
            public void success(List<Gallery> imagesList) {
                mGalleryListener.onGalleryListFetched(imagesList, requestMode);
            }

            @Override
            public void onFailure(RetrofitException exception) {
                mGalleryListener.onFailure(exception, requestMode);
            }
        });

    }
}
