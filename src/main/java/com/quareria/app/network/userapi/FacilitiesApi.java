/*
 * Fetches one school's facility list from the Home service and reports it through the
 * FacilitiesListener set in the constructor. getFacilities starts an asynchronous request. Its
 * callback maps success to onFacilitiesFetched and failure to the listener's onFailure, and both
 * carry the requestMode the caller passed.
 */
package com.quareria.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quareria.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quareria.app.network.models.Facility;

import java.util.List;

public class FacilitiesApi {
    private static final String TAG = "FacilitiesApi";
    /**
     * Final, so every request from this instance reports to the listener chosen at construction.
     */
    private final FacilitiesListener mFacilitiesListener;

    public FacilitiesApi(FacilitiesListener facilitiesListener) {
        mFacilitiesListener = facilitiesListener;
    }


    public interface FacilitiesListener {
        void onFacilitiesFetched(List<Facility> facilities, final byte requestMode);
        /**
         * Shares its name with the callback's own onFailure; the inner class calls it through the
         * field, so the two do not clash.
         */
        void onFailure(RetrofitException error, final byte requestMode);
    }

    /**
     * schoolId is sent unchanged to the Home service's getFacilities, and the method returns
     * before any response exists.
     */
    public void getFacilities(String schoolId, final byte requestMode){

        RetrofitApiClient.createService(Manager.Home.class)
                .getFacilities(schoolId)
                .enqueue(new RetrofitCallbackListener<List<Facility>>() {
                    @Override
                    public void success(List<Facility> response) {
                        mFacilitiesListener.onFacilitiesFetched(response,requestMode);
                    }

                    @Override
                    public void onFailure(RetrofitException error) {
                        mFacilitiesListener.onFailure(error,requestMode);
                    }
                });
    }
}
