/*
 * Offers two school lookups on the Home service, and they differ in who owns the listener.
 * getSchool returns one Schools.School to the SchoolListener fixed at construction.
 * getWithinSchool fetches a whole Schools object and reports to a listener passed with each call.
 * Neither path carries a requestMode.
 */
package com.quareria.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quareria.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quareria.app.network.models.Schools;

public class SchoolApi {
    /**
     * Read only by getSchool; getWithinSchool never touches it.
     */
    private final SchoolListener mSchoolListener;

    public SchoolApi(SchoolListener schoolListener) {
        this.mSchoolListener = schoolListener;
    }

    public interface SchoolListener {
        /**
         * Without a requestMode, a listener cannot tell overlapping getSchool calls apart from the
         * arguments alone.
         */
        void onSchoolFetched(Schools.School school);
        void onSchoolFailure(RetrofitException error);
    }

    public void getSchool(String schoolUuid){
        RetrofitApiClient.createService(Manager.Home.class)
                .getSchool(schoolUuid)
                .enqueue(new RetrofitCallbackListener<Schools.School>() {
                    @Override
                    public void success(Schools.School response) {
                        mSchoolListener.onSchoolFetched(response);
                    }

                    @Override
                    public void onFailure(RetrofitException error) {
                        mSchoolListener.onSchoolFailure(error);
                    }
                });
    }

    /**
     * A separate interface is needed because this path delivers the whole Schools object rather
     * than one Schools.School.
     */
    public interface SchoolRefreshListener {
        void onSchoolFetched(Schools schools);
        void onSchoolFailure(RetrofitException error);
    }

    /**
     * The listener is captured per call, so two calls can each report to a different listener,
     * independent of the one given to the constructor.
     */
    public void getWithinSchool(final String schoolUuid, final SchoolRefreshListener schoolRefreshListener){
        RetrofitApiClient.createService(Manager.Home.class)
                .getWithinSchool(schoolUuid)
                .enqueue(new RetrofitCallbackListener<Schools>() {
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


}
