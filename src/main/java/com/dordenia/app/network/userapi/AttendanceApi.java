/*
 * Fetches attendance records asynchronously. getAttendance sends the query map through the
 * student-information service, then hands the parsed list or the error to the listener given at
 * construction, echoing the caller's request mode as the request code.
 */
package com.dordenia.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.dordenia.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.dordenia.app.network.models.Attendance;

import java.util.HashMap;
import java.util.List;

public class AttendanceApi {
    private AttendanceListener mAttendanceListener;


    public interface AttendanceListener {
        void onAttendanceFetched(List<Attendance> attendance, byte requestCode);

        void onAttendanceFailure(RetrofitException exception, byte requestCode);
    }

    /**
     * The listener must be non-null, because the callbacks invoke it without a check.
     */
    public AttendanceApi(AttendanceListener attendanceListener) {
        mAttendanceListener = attendanceListener;
    }

    public void getAttendance(HashMap<String, String> map, final byte requestMode) {
        // A new service instance is created on every call rather than kept in a field.
        Manager.StudentInformationCenter retrofitApiClient = RetrofitApiClient.createService(Manager.StudentInformationCenter.class);

        // enqueue makes the call asynchronous, so this method returns before either callback runs.
        retrofitApiClient.getAttendance(map).enqueue(new RetrofitCallbackListener<List<Attendance>>() {
            @Override
            public void success(List<Attendance> attendance) {
                mAttendanceListener.onAttendanceFetched(attendance, requestMode);
            }

            @Override
            public void onFailure(RetrofitException exception) {
                mAttendanceListener.onAttendanceFailure(exception, requestMode);
            }
        });
    }
}
