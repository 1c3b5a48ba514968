/*
 * Fetches a school's teacher listing and delivers it to a listener given at construction. The
 * result is a single Faculty object, holding a count plus a list, and each callback carries the
 * requestMode passed to getFaculty.
 */
package com.garmevo.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.garmevo.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.garmevo.app.network.models.Faculty;

public class FacultyApi {
    private final FacultyListener mFacultyListener;

    public FacultyApi(FacultyListener facultyListener) {
        this.mFacultyListener = facultyListener;
    }

    /**
     * A new StudentInformationCenter proxy is made on every call; this object caches nothing
     * between calls.
     */
    public void getFaculty(String schoolUUID, final byte requestMode) {
        Manager.StudentInformationCenter service = RetrofitApiClient.createService(Manager.StudentInformationCenter.class);
        service.getFaculty(schoolUUID).enqueue(new RetrofitCallbackListener<Faculty>() {
            @Override
            public void success(Faculty faculties) {
                mFacultyListener.onFacultySuccess(faculties, requestMode);

            }

            @Override
            public void onFailure(RetrofitException error) {
                mFacultyListener.onFacultyFailure(error, requestMode);
            }
        });
    }

    public interface FacultyListener {
        void onFacultySuccess(Faculty faculty, byte requestMode);

        void onFacultyFailure(RetrofitException error, byte requestMode);
    }
}
