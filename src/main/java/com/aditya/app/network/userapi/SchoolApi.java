/*
 * Offers two Home-service lookups for school data. getSchool fetches one Schools.School and
 * reports to the listener fixed at construction. getWithinSchool fetches a whole Schools object
 * and reports to a listener passed with each call, so different callers can share one SchoolApi.
 * Neither method carries a requestMode.
 */
package com.aditya.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Schools;

import com.aditya.app.network.interfaces.RetrofitCall;

public class SchoolApi {

    public interface SchoolListener {
        void onSchoolFetched(Schools.School school);

        void onSchoolFailure(RetrofitException error);
    }

    /**
     * Used only by getSchool; getWithinSchool ignores it, so it may be null for an instance that
     * only calls getWithinSchool.
     */
    private final SchoolListener mSchoolListener;

    public SchoolApi(SchoolListener schoolListener) {
        this.mSchoolListener = schoolListener;
    }

    public void getSchool(String params) {
        RetrofitCall<Schools.School> apiCall = RetrofitApiClient.createService(Manager.Home.class).getSchool(params);

        apiCall.enqueue(new RetrofitCallbackListener<Schools.School>() {
            @Override
            public void success(Schools.School school) {
                mSchoolListener.onSchoolFetched(school);
            }

            @Override
            public void onFailure(RetrofitException error) {
                mSchoolListener.onSchoolFailure(error);
            }
        });
    }

    /**
     * The per-call listener is captured by the anonymous callback; a null one would fail only when
     * the response arrives, not here.
     */
    public void getWithinSchool(String params, final SchoolRefreshListener listener) {
        RetrofitCall<Schools> apiCall = RetrofitApiClient.createService(Manager.Home.class).getWithinSchool(params);
        apiCall.enqueue(new RetrofitCallbackListener<Schools>() {
            @Override
            public void success(Schools schools) {
                listener.onSchoolFetched(schools);
            }

            @Override
            public void onFailure(RetrofitException error) {
                listener.onSchoolFailure(error);
            }
        });
    }

    public interface SchoolRefreshListener {
        void onSchoolFetched(Schools schools);

        void onSchoolFailure(RetrofitException error);
    }

}
