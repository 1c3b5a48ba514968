/*
 * Offers two school lookups on the Home service that differ in result type and in where the reply
 * goes. getSchool fetches a single Schools.School and reports it to the SchoolListener fixed at
 * construction. getWithinSchool fetches a whole Schools object and reports it to a
 * SchoolRefreshListener passed with that call. Both create the service through RetrofitApiClient,
 * enqueue the call and return. Neither takes a request mode, so listeners receive only the data or
 * the RetrofitException.
 */
package com.quarifen.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quarifen.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quarifen.app.network.models.Schools;

import com.aditya.app.network.interfaces.RetrofitCall;

public class SchoolApi {
    /**
     * Used only by getSchool; getWithinSchool ignores it and replies to its own per-call listener.
     */
    private final SchoolListener mSchoolListener;


    public SchoolApi(SchoolListener mSchoolListener) {
        this.mSchoolListener = mSchoolListener;
    }

    public void getSchool(String schoolId) {
        Manager.Home service = RetrofitApiClient.createService(Manager
                .Home.class);
        RetrofitCall<Schools.School> call = service.getSchool(schoolId);
        call.enqueue(new RetrofitCallbackListener<Schools.School>() {
            @Override
            public void success(Schools.School data) {
                mSchoolListener.onSchoolFetched(data);
            }

            @Override
            public void onFailure(RetrofitException retrofitError) {
                mSchoolListener.onSchoolFailure(retrofitError);

            }
        });
    }

    /**
     * The listener parameter is final so the anonymous callback can capture it, and each call may
     * supply a different one. It must be non-null, since both callback paths call it unchecked.
     */
    public void getWithinSchool(String schoolId,final SchoolRefreshListener listener){
        Manager.Home service = RetrofitApiClient.createService(Manager
                .Home.class);
        RetrofitCall<Schools> call = service.getWithinSchool(schoolId);
        call.enqueue(new RetrofitCallbackListener<Schools>() {
            @Override
            public void success(Schools data) {
                listener.onSchoolFetched(data);
            }

            @Override
            public void onFailure(RetrofitException retrofitError) {
                listener.onSchoolFailure(retrofitError);
            }
        });
    }

    public interface SchoolListener {
        void onSchoolFetched(Schools.School school);
        void onSchoolFailure(RetrofitException error);
    }

    public interface SchoolRefreshListener {
        void onSchoolFetched(Schools school);
        void onSchoolFailure(RetrofitException error);
    }

}
