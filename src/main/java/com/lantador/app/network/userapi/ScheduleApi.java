/*
 * Fetches an exam schedule through the Home service and relays it to one listener supplied at
 * construction. getExamSchedule passes the caller's parameter map straight to the request. The
 * callback then passes on the Schedule list or the RetrofitException, along with the unchanged
 * requestMode.
 */
package com.lantador.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Schedule;

import java.util.List;
import java.util.Map;

public class ScheduleApi {
   private ScheduleListener mScheduleListener;

   public ScheduleApi(ScheduleListener scheduleListener) {
      mScheduleListener = scheduleListener;
   }

   /**
    * No keys are added or checked here; the map goes to the service exactly as passed.
    */
   public void getExamSchedule(Map<String, String> params, final byte requestMode) {
      RetrofitApiClient.createService(Manager.Home.class).getExamSchedule(params)
              .enqueue(new RetrofitCallbackListener<List<Schedule>>() {
                 @Override public void success(List<Schedule> examList) {
                    mScheduleListener.onScheduleFetched(examList, requestMode);
                 }

                 @Override public void onFailure(RetrofitException e) {
                    mScheduleListener.onScheduleFailure(e, requestMode);
                 }
              });
   }

   public interface ScheduleListener {
      void onScheduleFetched(List<Schedule> scheduleList, byte requestMode);
      void onScheduleFailure(RetrofitException e, byte requestMode);
   }
}
