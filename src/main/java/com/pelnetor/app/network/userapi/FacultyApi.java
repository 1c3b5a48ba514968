/*
 * Fetches a single Faculty record by id from the StudentInformationCenter service and reports it
 * to a FacultyListener supplied at construction. getFaculty enqueues the call, and the callback
 * passes either the Faculty object or the RetrofitException to the listener, handing back the
 * caller's requestMode.
 */
package com.pelnetor.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.pelnetor.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.pelnetor.app.network.models.Faculty;

import com.aditya.app.network.interfaces.RetrofitCall;

public class FacultyApi {

    private final FacultyListener mFacultyListener;

    public FacultyApi(FacultyListener mFacultyListener) {
        this.mFacultyListener = mFacultyListener;
    }

    /**
     * Unlike the list-based requests beside it, success here carries one Faculty object rather
     * than a list; the order in which the two methods are declared has no effect.
     */
    public interface FacultyListener {
        void onFacultyFailure(RetrofitException error, byte requestMode);

        void onFacultySuccess(Faculty faculty, byte requestMode);
    }

    public void getFaculty(String id, final byte requestMode) {
        RetrofitCall<Faculty> call = RetrofitApiClient.createService(Manager.StudentInformationCenter.class).getFaculty(id);
        call.enqueue(new RetrofitCallbackListener<Faculty>() {

            @Override
            public void success(Faculty faculty) {
                mFacultyListener.onFacultySuccess(faculty, requestMode);
            }

            @Override
            public void onFailure(RetrofitException error) {
                mFacultyListener.onFacultyFailure(error, requestMode);
            }
        });
    }
}
