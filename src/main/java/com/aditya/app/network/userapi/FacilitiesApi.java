/*
 * Loads the facilities list from the Home service for a given string parameter and relays the
 * outcome to a FacilitiesListener fixed at construction. The listener's failure method is also
 * named onFailure and differs from the callback's own onFailure only by its extra requestMode
 * argument.
 */
package com.aditya.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Facility;

import java.util.List;

import com.aditya.app.network.interfaces.RetrofitCall;

public class FacilitiesApi {
    private static final String TAG = "FacilitiesApi";

    public interface FacilitiesListener {
        void onFacilitiesFetched(List<Facility> facilitiesList, byte requestMode);

        void onFailure(RetrofitException error, byte requestMode);
    }

    /**
     * Final, so one instance always reports to the same listener; create another FacilitiesApi to
     * send results elsewhere.
     */
    private final FacilitiesListener mFacilitiesListener;

    public FacilitiesApi(FacilitiesListener facilitiesListener) {
        this.mFacilitiesListener = facilitiesListener;
    }

    public void getFacilities(String params, final byte requestMode) {
        RetrofitCall<List<Facility>> call = RetrofitApiClient.createService(Manager.Home.class).getFacilities(params);
        call.enqueue(new RetrofitCallbackListener<List<Facility>>() {
            @Override
            public void success(List<Facility> facilities) {
                mFacilitiesListener.onFacilitiesFetched(facilities, requestMode);
            }

            @Override
            public void onFailure(RetrofitException error) {
                // Resolves to the listener's two-argument onFailure, not a recursive call to this
                // one-argument override.
                mFacilitiesListener.onFailure(error, requestMode);
            }
        });
    }

}
