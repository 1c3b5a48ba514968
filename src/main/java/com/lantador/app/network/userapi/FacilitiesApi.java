/*
 * Loads a school's facilities through the Home service and reports back to a single listener.
 * getFacilities queues the request for the given school ID. The callback passes either the
 * Facility list or the RetrofitException to that listener, each with the requestMode the caller
 * supplied.
 */
package com.lantador.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Facility;

import java.util.List;

public class FacilitiesApi {

   private static final String TAG = "FacilitiesApi";

   /**
    * Final, so every getFacilities call on this instance reports to the same listener.
    */
   private final FacilitiesListener mFacilitiesListener;

   public FacilitiesApi(FacilitiesListener facilitiesListener) {
      mFacilitiesListener = facilitiesListener;
   }

   public void getFacilities(String schoolId, final byte requestMode) {
      RetrofitApiClient.createService(Manager.Home.class).getFacilities(schoolId)
              .enqueue(new RetrofitCallbackListener<List<Facility>>() {
                 @Override public void success(List<Facility> facilities) {
                     mFacilitiesListener.onFacilitiesFetched(facilities, requestMode);
                 }

                 @Override public void onFailure(RetrofitException e) {
                    mFacilitiesListener.onFailure(e, requestMode);
                 }
              });
   }

   public interface FacilitiesListener {
        void onFacilitiesFetched(List<Facility> facilities, byte requestMode);
        /**
         * This signature matches GalleryListener.onFailure and LoginApiListener.onFailure, so a
         * class that implements several of these interfaces has one shared onFailure method for
         * all of them.
         */
        void onFailure(RetrofitException e, byte requestMode);
   }
}
