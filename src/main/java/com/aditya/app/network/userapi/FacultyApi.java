/*
 * Retrieves a single Faculty object, not a list, from the StudentInformationCenter service and
 * reports it to a FacultyListener. The string parameter goes straight to the service method. The
 * callback forwards the parsed object or the RetrofitException together with the caller's
 * requestMode.
 */
package com.aditya.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Faculty;

import com.aditya.app.network.interfaces.RetrofitCall;

public class FacultyApi {

    public interface FacultyListener {
        void onFacultySuccess(Faculty faculty, byte requestMode);

        void onFacultyFailure(RetrofitException error, byte requestMode);
    }

    private final FacultyListener mFacultyListener;

    public FacultyApi(FacultyListener facultyListener) {
        this.mFacultyListener = facultyListener;
    }

    /**
     * Returns immediately after enqueueing; the result is only available later through the
     * listener, never as a return value.
     */
    public void getFaculty(String params, final byte requestMode) {
        RetrofitCall<Faculty> call = RetrofitApiClient.createService(Manager.StudentInformationCenter.class).getFaculty(params);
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
