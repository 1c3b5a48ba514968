/*
 * Retrieves the Facility list for a school through the Home service and hands it to a single
 * FacilitiesListener. getFacilities creates the service via RetrofitApiClient, enqueues
 * getFacilities(schoolId) and returns without a result. The callback relays success or failure to
 * the listener, along with the caller's requestMode.
 */
package com.quarifen.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quarifen.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quarifen.app.network.models.Facility;

import java.util.List;

import com.aditya.app.network.interfaces.RetrofitCall;

public class FacilitiesApi {

    private static final String TAG = "FacilitiesApi";
    /**
     * Final, so one listener serves every request this instance makes. Both callbacks call it
     * directly.
     */
    private final FacilitiesListener mFacilitiesListener;


    public FacilitiesApi(FacilitiesListener listener) {
        mFacilitiesListener = listener;
    }

    public void getFacilities(String schoolId, final byte requestMode) {
        Manager.Home service = RetrofitApiClient.createService(Manager.Home
                .class);
        RetrofitCall<List<Facility>> call = service.getFacilities(schoolId);
        call.enqueue(new RetrofitCallbackListener<List<Facility>>() {
            @Override
            public void success(List<Facility> data) {
                mFacilitiesListener.onFacilitiesFetched(data, requestMode);
            }

            @Override
            public void onFailure(RetrofitException retrofitError) {
                mFacilitiesListener.onFailure(retrofitError, requestMode);
            }
        });
    }

    /**
     * onFailure has exactly the same signature as GalleryListener.onFailure. A class implementing
     * both interfaces therefore has one method for both failures and must use requestMode to tell
     * them apart.
     */
    public interface FacilitiesListener {
        void onFacilitiesFetched(List<Facility> facilitiesList, byte requestMode);
        void onFailure(RetrofitException error, byte requestMode);
    }

}
