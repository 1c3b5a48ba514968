/*
 * Loads the facility list for an id from the Home service and reports it to a FacilitiesListener
 * fixed at construction. getFacilities enqueues the call, and its callback forwards the list or
 * the RetrofitException along with the requestMode the caller passed, unchanged, so replies can be
 * matched to the request that made them.
 */
package com.pelnetor.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.pelnetor.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.pelnetor.app.network.models.Facility;

import java.util.List;

import com.aditya.app.network.interfaces.RetrofitCall;

public class FacilitiesApi {

    private static final String TAG = FacilitiesApi.class.getSimpleName();
    /**
     * Final, so every callback from this instance goes to the same listener; the constructor does
     * not check it for null.
     */
    private final FacilitiesListener mFacilitiesListener;

    public FacilitiesApi(FacilitiesListener mFacilitiesListener) {
        this.mFacilitiesListener = mFacilitiesListener;
    }

    public void getFacilities(String id, final byte requestMode) {
        RetrofitCall<List<Facility>> call = RetrofitApiClient.createService(Manager.Home.class)
                .getFacilities(id);
        call.enqueue(new RetrofitCallbackListener<List<Facility>>() {

            @Override
            public void success(List<Facility> facilities) {
                mFacilitiesListener.onFacilitiesFetched(facilities, requestMode);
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
