/*
 * Fetches faculty data for a school and hands it to a listener given at construction. Unlike most
 * sibling calls, the response is parsed as one Faculty object rather than a list. The callback
 * passes it on, or the RetrofitException, together with the caller's requestMode.
 */
package com.lantador.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Faculty;

public class FacultyApi {
    private final FacultyListener mFacultyListener;

    public FacultyApi(FacultyListener facultyListener) {
        mFacultyListener = facultyListener;
    }

    /**
     * Queues the request on a newly created StudentInformationCenter service and returns without
     * waiting for the response.
     */
    public void getFaculty(String schoolId, final byte requestMode) {
        RetrofitApiClient.createService(Manager.StudentInformationCenter.class)
                .getFaculty(schoolId).enqueue(new RetrofitCallbackListener<Faculty>() {
            @Override
            public void success(Faculty faculty) {
                mFacultyListener.onFacultySuccess(faculty, requestMode);
            }

            @Override
            public void onFailure(RetrofitException e) {
                mFacultyListener.onFacultyFailure(e, requestMode);
            }
        });
    }

    public interface FacultyListener {
        void onFacultySuccess(Faculty faculty, byte requestMode);
        void onFacultyFailure(RetrofitException e, byte requestMode);
    }
}
