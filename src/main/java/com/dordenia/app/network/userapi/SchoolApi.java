/*
 * Loads school data through the home service in two ways. getSchool delivers a single School to
 * the SchoolListener fixed at construction, while getWithinSchool delivers the Schools wrapper to
 * a listener passed with each call, so one SchoolApi can serve refreshes for different receivers.
 * Neither method carries a request code.
 */
package com.dordenia.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.dordenia.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.dordenia.app.network.models.Schools;

public class SchoolApi {

    private final SchoolListener mSchoolListener;

    public interface SchoolListener {
        void onSchoolFetched(Schools.School school);

        void onSchoolFailure(RetrofitException exception);
    }

    public SchoolApi(SchoolListener schoolListener) {
        mSchoolListener = schoolListener;
    }

    /**
     * Results go to mSchoolListener without a request code, so overlapping calls can only be told
     * apart by their content.
     */
    public void getSchool(String schoolUuid) {
        Manager.Home retroClient = RetrofitApiClient.createService(Manager.Home.class);
        retroClient.getSchool(schoolUuid).enqueue(new RetrofitCallbackListener<Schools.School>() {
            @Override
            public void success(Schools.School school) {
                mSchoolListener.onSchoolFetched(school);
            }

            @Override
            public void onFailure(RetrofitException exception) {
                mSchoolListener.onSchoolFailure(exception);
            }
        });
    }

    /**
     * Uses only the listener argument, not the constructor's listener; the argument must not be
     * null, because both callbacks call it without a check.
     */
    public void getWithinSchool(String schoolUuid, final SchoolRefreshListener listener) {

        Manager.Home retroClient = RetrofitApiClient.createService(Manager.Home.class);
        retroClient.getWithinSchool(schoolUuid).enqueue(new RetrofitCallbackListener<Schools>() {
            @Override
            public void success(Schools schools) {
                listener.onSchoolFetched(schools);
            }

            @Override
            public void onFailure(RetrofitException exception) {
                listener.onSchoolFailure(exception);
            }
        });

    }

    public interface SchoolRefreshListener {
        void onSchoolFetched(Schools schools);

        void onSchoolFailure(RetrofitException exception);
    }
}
