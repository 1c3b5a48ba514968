/*
 * Requests attendance records with caller-built query parameters and relays the outcome to the
 * AttendanceListener fixed at construction. getAttendance enqueues an asynchronous call on the
 * StudentInformationCenter service. Its anonymous callback forwards either the list or the
 * RetrofitException, together with the caller's requestMode byte, which is passed through
 * untouched.
 */
package com.quareria.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quareria.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quareria.app.network.models.Attendance;

import java.util.HashMap;
import java.util.List;

public class AttendanceApi {
    /**
     * Every request made through this instance shares this listener, so all responses, whatever
     * their requestMode, reach the same object.
     */
    private AttendanceListener mAttendanceListener;

    @SuppressWarnings("WeakerAccess")
    public AttendanceApi(AttendanceListener mAttendanceListener) {
        this.mAttendanceListener = mAttendanceListener;
    }

    @SuppressWarnings("WeakerAccess")
    public interface AttendanceListener {
        /**
         * requestMode is the exact byte that was given to getAttendance, so one listener can
         * handle several kinds of request.
         */
        void onAttendanceFetched(List<Attendance> attendances, final byte requestMode);
        void onAttendanceFailure(RetrofitException error, final byte requestMode);
    }

    /**
     * The params map goes to getAttendance on the service as-is. The method returns at once, and
     * the outcome arrives later through the listener's callbacks.
     */
    public void getAttendance(HashMap<String, String> params, final byte requestMode){
        RetrofitApiClient.createService(Manager.StudentInformationCenter.class)
                .getAttendance(params)
                .enqueue(new RetrofitCallbackListener<List<Attendance>>() {
                    @Override
                    public void success(List<Attendance> response) {
                        mAttendanceListener.onAttendanceFetched(response,requestMode);
                    }

                    @Override
                    public void onFailure(RetrofitException error) {
                        mAttendanceListener.onAttendanceFailure(error,requestMode);
                    }
                });
    }
}
