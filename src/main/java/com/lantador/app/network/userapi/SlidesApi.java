/*
 * Loads a school's slides through the Home service and reports them to a listener fixed at
 * construction. getSlides queues the request for the school ID. The callback passes on the Slides
 * list or the RetrofitException and, unlike most sibling APIs, carries no requestMode.
 */
package com.lantador.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Slides;

import java.util.List;

public class SlidesApi {
   private final SlidesListener mSlidesListener;

   public SlidesApi(SlidesListener slidesListener) {
      mSlidesListener = slidesListener;
   }

   /**
    * Returns right after queuing. Overlapping calls report to the same listener with nothing to
    * mark which call a result answers.
    */
   public void getSlides(String schoolId) {
      RetrofitApiClient.createService(Manager.Home.class).getSchoolSlides(schoolId)
              .enqueue(new RetrofitCallbackListener<List<Slides>>() {
                 @Override public void success(List<Slides> slidesList) {
                    mSlidesListener.onSlidesFetched(slidesList);
                 }

                 @Override public void onFailure(RetrofitException e) {
                    mSlidesListener.onSlidesFailure(e);
                 }
              });
   }

   public interface SlidesListener {
      void onSlidesFetched(List<Slides> slidesList);
      void onSlidesFailure(RetrofitException e);
   }
}
