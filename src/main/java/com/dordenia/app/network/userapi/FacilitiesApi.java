/*
 * Requests the facilities of a school through the home service and forwards the parsed list, or
 * the error, to the FacilitiesListener fixed at construction. The caller's request mode is passed
 * back unchanged as the request code.
 */
package com.dordenia.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.dordenia.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.dordenia.app.network.models.Facility;

import java.util.List;

public class FacilitiesApi {
    private static final String TAG = "FacilitiesApi";
    private final FacilitiesListener mFacilitiesListener;

    /**
     * This onFailure is the listener's own method; it shares its name with the callback's
     * onFailure but takes the extra request code.
     */
    public interface FacilitiesListener {
        void onFacilitiesFetched(List<Facility> facilities, byte requestCode);
        void onFailure(RetrofitException exception, byte requestCode);
    }

    public FacilitiesApi(FacilitiesListener facilitiesListener) {
        this.mFacilitiesListener = facilitiesListener;
    }

    public void getFacilities(String schoolUuid, final byte requestMode) {
        Manager.Home retroClient= RetrofitApiClient.createService(Manager.Home.class);
        // The request is enqueued, so getFacilities returns before the listener hears anything.
        retroClient.getFacilities(schoolUuid).enqueue(new RetrofitCallbackListener<List<Facility>>() {
            @Override
            public void success(List<Facility> facilityList) {
                mFacilitiesListener.onFacilitiesFetched(facilityList,requestMode);
            }

            @Override
            public void onFailure(RetrofitException exception) {
                mFacilitiesListener.onFailure(exception,requestMode);
            }
        });

    }
}
