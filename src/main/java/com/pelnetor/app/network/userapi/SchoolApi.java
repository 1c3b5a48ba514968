/*
 * Offers two school lookups on the Home service, each with its own reporting path. getSchool
 * fetches one Schools.School and reports to the SchoolListener fixed at construction.
 * getWithinSchool fetches a whole Schools object and reports to a SchoolRefreshListener passed
 * with each call, so every call can name its own receiver. Neither method takes or returns a
 * requestMode.
 */
package com.pelnetor.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.pelnetor.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.pelnetor.app.network.models.Schools;

import com.aditya.app.network.interfaces.RetrofitCall;

public class SchoolApi {

    private final SchoolListener mSchoolListener;

    public SchoolApi(SchoolListener mSchoolListener) {
        this.mSchoolListener = mSchoolListener;
    }

    /**
     * The result goes to the constructor's mSchoolListener, and it is the inner School type that
     * is delivered, not the outer Schools wrapper.
     */
    public void getSchool(String id) {
        RetrofitCall<Schools.School> call = RetrofitApiClient.createService(Manager.Home.class)
                .getSchool(id);

        call.enqueue(new RetrofitCallbackListener<Schools.School>() {
            @Override
            public void success(Schools.School schools) {
                mSchoolListener.onSchoolFetched(schools);
            }

            @Override
            public void onFailure(RetrofitException error) {
                mSchoolListener.onSchoolFailure(error);
            }
        });
    }

    /**
     * listener is final so the anonymous callback can capture it; this call uses it instead of
     * mSchoolListener.
     */
    public void getWithinSchool(String id, final SchoolRefreshListener listener) {
        RetrofitCall<Schools> call = RetrofitApiClient.createService(Manager.Home.class)
                .getWithinSchool(id);

        call.enqueue(new RetrofitCallbackListener<Schools>() {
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

    public interface SchoolListener {
        void onSchoolFetched(Schools.School schools);

        void onSchoolFailure(RetrofitException error);
    }

    public interface SchoolRefreshListener {
        void onSchoolFetched(Schools schools);

        void onSchoolFailure(RetrofitException error);
    }
}
