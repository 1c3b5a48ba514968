/*
 * Fetches a student's attendance list from the StudentInformationCenter service and passes the
 * outcome to the one AttendanceListener given at construction. getAttendance builds the call from
 * the caller's query map and enqueues it. The callback then forwards either the list or the
 * RetrofitException to the listener, together with the caller's requestMode byte, so one listener
 * can tell several requests apart. No result is returned directly.
 */
package com.pelnetor.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.pelnetor.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.pelnetor.app.network.models.Attendance;

import java.util.HashMap;
import java.util.List;

import com.aditya.app.network.interfaces.RetrofitCall;

public class AttendanceApi {

    /**
     * Receives every success and failure from this instance's calls, and is set once in the
     * constructor.
     */
    private AttendanceListener mAttendanceListener;

    public AttendanceApi(AttendanceListener mAttendanceListener) {
        this.mAttendanceListener = mAttendanceListener;
    }

    public void getAttendance(HashMap<String, String> params, final byte requestMode) {

        RetrofitCall<List<Attendance>> call = RetrofitApiClient.createService(Manager.StudentInformationCenter.class).
                getAttendance(params);

        // Both branches hand back requestMode unchanged; it is final so the anonymous callback can
        // capture it.
        call.enqueue(new RetrofitCallbackListener<List<Attendance>>() {
            @Override
            public void success(List<Attendance> attendance) {
                mAttendanceListener.onAttendanceFetched(attendance, requestMode);
            }

            @Override
            public void onFailure(RetrofitException error) {

                mAttendanceListener.onAttendanceFailure(error, requestMode);

            }
        });
    }


    public interface AttendanceListener {
        void onAttendanceFetched(List<Attendance> attendances, byte requestMode);
        void onAttendanceFailure(RetrofitException error, byte requestMode);
    }
}
