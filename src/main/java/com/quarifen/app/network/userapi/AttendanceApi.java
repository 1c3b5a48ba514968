/*
 * Fetches a list of Attendance records and relays the outcome to the one listener supplied at
 * construction. getAttendance builds a StudentInformationCenter service through RetrofitApiClient,
 * sends the caller's map through getAttendance, enqueues the call and returns. Nothing comes back
 * as a return value: results arrive only through onAttendanceFetched or onAttendanceFailure. The
 * requestMode byte passes through untouched, so one listener can tell which request a reply
 * answers.
 */
package com.quarifen.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quarifen.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quarifen.app.network.models.Attendance;

import java.util.HashMap;
import java.util.List;

import com.aditya.app.network.interfaces.RetrofitCall;

public class AttendanceApi {
    /**
     * Receives every reply from this instance. Both callbacks call it without a null check, so it
     * must be non-null by the time a response arrives.
     */
    private AttendanceListener mAttendanceListener;

    public AttendanceApi(AttendanceListener mAttendanceListener) {
        this.mAttendanceListener = mAttendanceListener;
    }

    public void getAttendance(HashMap<String, String> params, final byte requestMode) {
        Manager.StudentInformationCenter service = RetrofitApiClient.createService(Manager
                .StudentInformationCenter.class);
        RetrofitCall<List<Attendance>> call = service.getAttendance(params);
        call.enqueue(new RetrofitCallbackListener<List<Attendance>>() {
            @Override
            public void success(List<Attendance> data) {
                mAttendanceListener.onAttendanceFetched(data, requestMode);
            }

            @Override
            public void onFailure(RetrofitException retrofitError) {
                mAttendanceListener.onAttendanceFailure(retrofitError, requestMode);
            }
        });
    }

    public interface AttendanceListener {
        void onAttendanceFetched(List<Attendance> attendanceList, byte requestMode);
        void onAttendanceFailure(RetrofitException error, byte requestMode);
    }
}
