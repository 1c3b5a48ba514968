/*
 * Fetches attendance records through the StudentInformationCenter service and hands the outcome to
 * the listener given at construction. getAttendance passes the map through as request parameters
 * and enqueues the call. The callback then forwards either the list or the RetrofitException,
 * along with the unchanged requestMode.
 */
package com.aditya.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Attendance;

import java.util.HashMap;
import java.util.List;

import com.aditya.app.network.interfaces.RetrofitCall;

public class AttendanceApi {

    /**
     * Must be non-null: it is not checked here and is first dereferenced inside the callbacks,
     * when the response arrives.
     */
    private AttendanceListener mAttendanceListener;

    public AttendanceApi(AttendanceListener listener) {
        this.mAttendanceListener = listener;
    }

    public interface AttendanceListener {
        void onAttendanceFetched(List<Attendance> attendance, byte requestMode);

        void onAttendanceFailure(RetrofitException error, byte requestMode);
    }

    /**
     * requestMode is not interpreted; the anonymous callback captures it and returns it so the
     * caller can match a response to its request.
     */
    public void getAttendance(HashMap<String, String> hashMap, final byte requestMode) {
        RetrofitCall<List<Attendance>> call = RetrofitApiClient.createService(Manager.StudentInformationCenter.class).getAttendance(hashMap);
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
}
