/*
 * Retrieves the gallery entries for an id from the Home service and passes them to a
 * GalleryListener set once at construction. getGallery enqueues the call, and the callback sends
 * the list on success or the RetrofitException on failure, each tagged with the requestMode the
 * caller supplied.
 */
package com.pelnetor.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.pelnetor.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.pelnetor.app.network.models.Gallery;

import java.util.List;

import com.aditya.app.network.interfaces.RetrofitCall;

public class GalleryApi {

    private final GalleryListener mGalleryListener;

    public GalleryApi(GalleryListener mGalleryListener) {
        this.mGalleryListener = mGalleryListener;
    }

    public interface GalleryListener {
        void onGalleryListFetched(List<Gallery> galleryList, byte requestMode);

        void onFailure(RetrofitException error, byte requestMode);
    }

    /**
     * The requestMode byte is not sent with the request; the callback only keeps it and hands it
     * back, so callers can use it to tell replies apart.
     */
    public void getGallery(String id, final byte requestMode) {

        RetrofitCall<List<Gallery>> call = RetrofitApiClient.createService(Manager.Home.class).getGallery(id);
        call.enqueue(new RetrofitCallbackListener<List<Gallery>>() {
            @Override
            public void success(List<Gallery> galleryList) {
                mGalleryListener.onGalleryListFetched(galleryList, requestMode);
            }

            @Override
            public void onFailure(RetrofitException error) {
                mGalleryListener.onFailure(error, requestMode);
            }
        });
    }
}
