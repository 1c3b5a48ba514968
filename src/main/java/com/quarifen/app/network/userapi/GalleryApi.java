/*
 * Loads the Gallery list for a school id through the Home service and passes the outcome to one
 * GalleryListener. getGallery creates the service with RetrofitApiClient, enqueues the call and
 * returns. Its callback relays the data or the RetrofitException, each tagged with the caller's
 * requestMode.
 */
package com.quarifen.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quarifen.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quarifen.app.network.models.Gallery;

import java.util.List;

import com.aditya.app.network.interfaces.RetrofitCall;

public class GalleryApi {
    private final GalleryListener mGalleryListener;

    public GalleryApi(GalleryListener mGalleryListener) {
        this.mGalleryListener = mGalleryListener;
    }

    public void getGallery(String schoolId, final byte requestMode){
        Manager.Home service = RetrofitApiClient.createService(Manager
                .Home.class);
        RetrofitCall<List<Gallery>> call = service.getGallery(schoolId);
        call.enqueue(new RetrofitCallbackListener<List<Gallery>>() {
            @Override
            public void success(List<Gallery> data) {
                mGalleryListener.onGalleryListFetched(data, requestMode);
            }

            @Override
            public void onFailure(RetrofitException retrofitError) {
                mGalleryListener.onFailure(retrofitError, requestMode);
            }
        });
    }

    /**
     * onFailure has exactly the same signature as FacilitiesListener.onFailure. A class
     * implementing both gets one shared method for both failures and must rely on requestMode to
     * tell which fetch failed.
     */
    public interface GalleryListener{
        void onGalleryListFetched(List<Gallery> galleryList, byte requestMode);
        void onFailure(RetrofitException error, byte requestMode);
    }

}
