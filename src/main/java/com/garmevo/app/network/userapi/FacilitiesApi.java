/*
 * Requests a school's facilities from the Home service and passes the outcome to a listener set
 * once in the constructor. getFacilities creates the service and enqueues the call for the given
 * school uuid. Its callback then calls onFacilitiesFetched with the list or onFailure with the
 * error, each time passing back the requestMode.
 */
package com.garmevo.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.garmevo.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.garmevo.app.network.models.Facility;

import java.util.List;

public class FacilitiesApi {
    private static final String TAG = FacilitiesApi.class.getSimpleName();
    private final FacilitiesListener mFacilitiesListener;

    public FacilitiesApi(FacilitiesListener facilitiesListener) {
        this.mFacilitiesListener = facilitiesListener;
    }

    /**
     * Marking requestMode final lets the anonymous callback capture it and use it after this
     * method has returned.
     */
    public void getFacilities(String schoolUUID, final byte requestMode) {
        Manager.Home homeInterface = RetrofitApiClient.createService(Manager.Home.class);
        homeInterface.getFacilities(schoolUUID).enqueue(new RetrofitCallbackListener<List<Facility>>() {
            @Override
            public void success(List<Facility> facilityList) {
                mFacilitiesListener.onFacilitiesFetched(facilityList, requestMode);
            }

            @Override
            public void onFailure(RetrofitException error) {
                mFacilitiesListener.onFailure(error, requestMode);
            }
        });
    }

    public interface FacilitiesListener {
        void onFacilitiesFetched(List<Facility> facilities, byte requestMode);

        void onFailure(RetrofitException error, byte requestMode);
    }
}
