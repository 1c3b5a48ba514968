/*
 * Loads school data from the Home service in two forms. getSchool returns a bare Schools.School to
 * the listener given at construction, while getWithinSchool returns the Schools wrapper to a
 * listener passed with that call. Neither method carries a requestMode, so a listener must tell
 * repeated calls apart by other means.
 */
package com.garmevo.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.garmevo.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.garmevo.app.network.models.Schools;

import com.aditya.app.network.interfaces.RetrofitCall;

public class SchoolApi {

    private final SchoolListener mSchoolListener;

    public SchoolApi(SchoolListener schoolListener) {
        mSchoolListener = schoolListener;
    }

    /**
     * Reports through mSchoolListener, so this form needs a non-null listener at construction.
     */
    public void getSchool(String schoolUuid) {
        Manager.Home api = RetrofitApiClient.createService(Manager.Home.class);
        RetrofitCall<Schools.School> call = api.getSchool(schoolUuid);
        call.enqueue(new RetrofitCallbackListener<Schools.School>() {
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
     * Never uses mSchoolListener, so a SchoolApi built with a null SchoolListener can still call
     * this method as long as schoolRefreshListener is non-null.
     */
    public void getWithinSchool(String schoolUuid, final SchoolRefreshListener schoolRefreshListener) {
        Manager.Home api = RetrofitApiClient.createService(Manager.Home.class);
        RetrofitCall<Schools> withinSchool = api.getWithinSchool(schoolUuid);
        withinSchool.enqueue(new RetrofitCallbackListener<Schools>() {
            @Override
            public void success(Schools schools) {
                schoolRefreshListener.onSchoolFetched(schools);

            }

            @Override
            public void onFailure(RetrofitException error) {
                schoolRefreshListener.onSchoolFailure(error);
            }
        });
    }

    public interface SchoolListener {
        void onSchoolFetched(Schools.School school);

        void onSchoolFailure(RetrofitException error);
    }

    /**
     * Receives the whole Schools object, whose schools field holds the school itself.
     */
    public interface SchoolRefreshListener {
        void onSchoolFetched(Schools object);

        void onSchoolFailure(RetrofitException error);
    }
}
