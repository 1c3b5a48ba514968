/*
 * Loads the faculty of one school through the student-information service. The single Faculty
 * object, holding the teacher count and list, or the error reaches the FacultyListener given at
 * construction, with the caller's request mode echoed back.
 */
package com.dordenia.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.dordenia.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.dordenia.app.network.models.Faculty;

public class FacultyApi {

    private final FacultyListener mFacultyListener;

    public interface FacultyListener {
        void onFacultySuccess(Faculty faculty,byte requestCode);
        void onFacultyFailure(RetrofitException exception,byte requestCode);
    }

    public FacultyApi(FacultyListener facultyListener){
        mFacultyListener=facultyListener;
    }

    /**
     * requestMode is final so the anonymous callback can capture it, and it is returned unchanged
     * as requestCode.
     */
    public void getFaculty(String schoolUuid, final byte requestMode) {
        Manager.StudentInformationCenter retroClient= RetrofitApiClient.createService(Manager.StudentInformationCenter.class);
        // The call is enqueued, so the method returns before any callback runs.
        retroClient.getFaculty(schoolUuid).enqueue(new RetrofitCallbackListener<Faculty>() {
            @Override
            public void success(Faculty faculty) {
                mFacultyListener.onFacultySuccess(faculty,requestMode);
            }

            @Override
            public void onFailure(RetrofitException exception) {
                mFacultyListener.onFacultyFailure(exception,requestMode);
            }
        });
    }
}
