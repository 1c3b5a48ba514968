/*
 * Looks up faculty data for a school on the StudentInformationCenter service. getFaculty enqueues
 * the request, and the callback passes the single Faculty response, or the RetrofitException, to
 * the listener stored at construction. The caller's requestMode byte travels through unchanged so
 * the listener can tell calls apart.
 */
package com.quareria.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quareria.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quareria.app.network.models.Faculty;

/**
 * Fetches a single faculty record, not a list, for the given school.
 */
public class FacultyApi {
    private final FacultyListener mFacultyListener;


    public FacultyApi(FacultyListener facultyListener) {
        mFacultyListener = facultyListener;
    }


    /**
     * Both callbacks get the requestMode back, so one listener can serve several getFaculty calls
     * made with different modes.
     */
    public interface FacultyListener {
        void onFacultySuccess(Faculty faculty, byte requestMode);
        void onFacultyFailure(RetrofitException error, byte requestMode);

    }

    /**
     * Asynchronous: nothing is returned, and the result arrives through onFacultySuccess or
     * onFacultyFailure once the response is handled.
     */
    public void getFaculty(String schoolUuid, final byte requestMode) {
        RetrofitApiClient.createService(Manager.StudentInformationCenter.class)
                .getFaculty(schoolUuid)
                .enqueue(new RetrofitCallbackListener<Faculty>() {
                    @Override
                    public void success(Faculty response) {
                        mFacultyListener.onFacultySuccess(response,requestMode);
                    }

                    @Override
                    public void onFailure(RetrofitException error) {
                        mFacultyListener.onFacultyFailure(error,requestMode);
                    }
                });
    }
}
