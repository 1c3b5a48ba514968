/*
 * Fetches attendance records and hands the result to a listener fixed at construction.
 * getAttendance builds a service proxy, passes the caller's map to its getAttendance call and
 * enqueues it. The success or failure callback then forwards to the listener, together with the
 * requestMode byte given to that call.
 */
package com.garmevo.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.garmevo.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.garmevo.app.network.models.Attendance;

import java.util.HashMap;
import java.util.List;

public class AttendanceApi {

    private AttendanceListener mAttendanceListener;

    public AttendanceApi(AttendanceListener attendanceListener) {
        this.mAttendanceListener = attendanceListener;
    }

    /**
     * requestMode comes back unchanged in both callbacks, so one listener that starts several
     * fetches can tell which one answered.
     */
    public void getAttendance(HashMap<String, String> map, final byte requestMode) {
        Manager.StudentInformationCenter service = RetrofitApiClient.createService(Manager.StudentInformationCenter.class);
        service.getAttendance(map).enqueue(new RetrofitCallbackListener<List<Attendance>>() {
            @Override
            public void success(List<Attendance> attendanceList) {
                mAttendanceListener.onAttendanceFetched(attendanceList, requestMode);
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
