/*
 * Fetches a student's attendance list in the background and hands the outcome to one listener
 * given at construction. getAttendance builds a StudentInformationCenter service and queues the
 * request with the caller's params. The callback then passes either the parsed list or the
 * RetrofitException to that listener, along with the caller's requestMode byte unchanged.
 */
package com.lantador.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Attendance;

import java.util.HashMap;
import java.util.List;

public class AttendanceApi {
    /**
     * Set once in the constructor and read from both callbacks, so a null value here only shows up
     * when a response arrives.
     */
    private AttendanceListener mAttendanceListener;

    public AttendanceApi(AttendanceListener attendanceListener) {
        mAttendanceListener = attendanceListener;
    }

    public void getAttendance(HashMap<String, String> params, final byte requestMode) {
        RetrofitApiClient.createService(Manager.StudentInformationCenter.class)
                .getAttendance(params).enqueue(new RetrofitCallbackListener<List<Attendance>>() {
            @Override
            public void success(List<Attendance> attendanceList) {
                mAttendanceListener.onAttendanceFetched(attendanceList, requestMode);
            }

            @Override
            public void onFailure(RetrofitException e) {
                mAttendanceListener.onAttendanceFailure(e, requestMode);
            }
        });
    }

    public interface AttendanceListener {
        void onAttendanceFetched(List<Attendance> attendanceList, byte requestMode);
        void onAttendanceFailure(RetrofitException e, byte requestMode);
    }
}
