/*
 * Fetches one Faculty object for a school id and delivers it to the FacultyListener passed in at
 * construction. Unlike the list-returning calls beside it, the StudentInformationCenter getFaculty
 * call is typed as a single Faculty. getFaculty enqueues that call and returns; the callback
 * forwards the result or the RetrofitException, with the caller's requestMode.
 */
package com.quarifen.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quarifen.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quarifen.app.network.models.Faculty;

import com.aditya.app.network.interfaces.RetrofitCall;

public class FacultyApi {

    private final FacultyListener mFacultyListener;

    public FacultyApi(FacultyListener mFacultyListener) {
        this.mFacultyListener = mFacultyListener;
    }

    /**
     * Returns immediately. The Faculty arrives only through onFacultySuccess, and errors only
     * through onFacultyFailure, both with this requestMode.
     */
    public void getFaculty(String schoolId, final byte requestMode){
        Manager.StudentInformationCenter service = RetrofitApiClient.createService(Manager
                .StudentInformationCenter.class);
        RetrofitCall<Faculty> call = service.getFaculty(schoolId);
        call.enqueue(new RetrofitCallbackListener<Faculty>() {
            @Override
            public void success(Faculty data) {
                mFacultyListener.onFacultySuccess(data, requestMode);
            }

            @Override
            public void onFailure(RetrofitException retrofitError) {
                mFacultyListener.onFacultyFailure(retrofitError, requestMode);
            }
        });
    }

    public interface FacultyListener{
        void onFacultySuccess(Faculty faculty, byte requestMode);
        void onFacultyFailure(RetrofitException error, byte requestMode);
    }

}
