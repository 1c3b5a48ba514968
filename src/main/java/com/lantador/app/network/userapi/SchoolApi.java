/*
 * Loads school information through the Home service in two forms. getSchool fetches one
 * Schools.School and reports to the listener fixed at construction. getWithinSchool fetches a
 * whole Schools object and reports to a listener passed with each call. Neither method takes a
 * requestMode, so callers can tell results apart only by which listener is called.
 */
package com.lantador.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Schools;

public class SchoolApi {

   private final SchoolListener mSchoolListener;

   public SchoolApi(SchoolListener schoolListener) {
      mSchoolListener = schoolListener;
   }

   /**
    * Results go to mSchoolListener, so overlapping calls on one instance report to the same
    * listener in whatever order their responses arrive.
    */
   public void getSchool(String schoolId) {
      RetrofitApiClient.createService(Manager.Home.class).getSchool(schoolId)
              .enqueue(new RetrofitCallbackListener<Schools.School>() {
                 @Override public void success(Schools.School school) {
                    mSchoolListener.onSchoolFetched(school);
                 }

                 @Override public void onFailure(RetrofitException e) {
                    mSchoolListener.onSchoolFailure(e);
                 }
              });
   }

   /**
    * Leaves mSchoolListener untouched. The listener parameter is final so the anonymous callback
    * can capture it, and each call may use a different listener.
    */
   public void getWithinSchool(String schoolId, final SchoolRefreshListener listener) {
      RetrofitApiClient.createService(Manager.Home.class).getWithinSchool(schoolId)
              .enqueue(new RetrofitCallbackListener<Schools>() {
                 @Override public void success(Schools schools) {
                    listener.onSchoolFetched(schools);
                 }

                 @Override public void onFailure(RetrofitException e) {
                    listener.onSchoolFailure(e);
                 }
              });
   }

   public interface SchoolListener {
      void onSchoolFetched(Schools.School school);
      void onSchoolFailure(RetrofitException e);
   }

   public interface SchoolRefreshListener {
      void onSchoolFetched(Schools school);
      void onSchoolFailure(RetrofitException e);
   }
}
