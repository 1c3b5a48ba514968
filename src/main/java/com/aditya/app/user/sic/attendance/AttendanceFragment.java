/*
 * Lets the student pick a start date, and in subject mode also a subject, then requests attendance
 * from AttendanceApi and shows the student's own record in a dialog. The date picker reports back
 * through onDateSelected, which stores the Date that callServer later formats into the request.
 * The API answers through onAttendanceFetched or onAttendanceFailure, and both close the progress
 * dialog opened in callServer. The same class serves both tabs: isSubject, set at creation,
 * decides whether the subject row is shown and whether a subject_pk is sent.
 */
package com.aditya.app.user.sic.attendance;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.models.Attendance;
import com.aditya.app.network.models.Student;
import com.aditya.app.network.userapi.AttendanceApi;
import com.aditya.app.user.AppController;
import com.aditya.app.user.R;
import com.aditya.app.user.common.BaseFragment;
import com.aditya.app.user.common.DatePickerFragment;
import com.aditya.app.user.home.HomeActivity;
import com.aditya.app.user.utils.Constants;
import com.aditya.app.user.utils.VolleyServerCall;
import com.aditya.app.util.NetworkUtil;
import com.aditya.app.util.StringUtil;
import com.aditya.app.util.Utils;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class AttendanceFragment extends BaseFragment implements View.OnClickListener, DatePickerFragment.DatePickerListener, AttendanceApi.AttendanceListener {
    private static final String TAG = "Attendance";
    private static final String SLASH = "/";
    /**
     * Identifiers handed to DatePickerFragment and returned in onDateSelected to tell which
     * button's date was picked.
     */
    private static final byte START_DATE = 1;
    private static final byte END_DATE = 2;
    private AppCompatButton mButtonStartDate;
    private AppCompatButton mButtonEndDate;
    private AttendanceApi mAttendanceApi;
    /**
     * Opened in callServer and hidden by whichever API callback answers.
     */
    private Dialog mProgressDialog;
    /**
     * Loaded in callServer before each request. onAttendanceFetched does nothing further while it
     * is still null.
     */
    private Student mStudent;
    private Date mStartDate;
    private Date mEndDate;
    private HomeActivity mHomeActivity;
    private Spinner spinnerSubject;

    /**
     * Read once when the fragment object is constructed. The dialog uses it for the name and
     * photo, while the request parameters come from mStudent.
     */
    Student student = AppController.getInstance().getUserPreferences().getStudent();
    /**
     * Set only through getInstance; newInstance leaves it false, which gives the date-only mode.
     */
    private boolean isSubject = false;

    public static AttendanceFragment newInstance() {
        return new AttendanceFragment();
    }

    /**
     * true gives the subject mode, with the spinner shown and subject_pk sent; false gives the
     * date-only mode.
     */
    public static Fragment getInstance(boolean subject) {
        AttendanceFragment attendanceFragment = new AttendanceFragment();
        attendanceFragment.isSubject = subject;
        return attendanceFragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mHomeActivity = (HomeActivity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In date-only mode the subject row is hidden. The spinner is still filled below, but its
        // selection is only read when isSubject is true.
        if (!isSubject) {
            (view.findViewById(R.id.subjectView)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.textView2)).setText("Select Subject");
        }
        mButtonStartDate = (AppCompatButton) view.findViewById(R.id.buttonStartDate);
        mButtonEndDate = (AppCompatButton) view.findViewById(R.id.buttonEndDate);
        AppCompatButton mButtonGo = (AppCompatButton) view.findViewById(R.id.buttonGo);
        mButtonGo.setOnClickListener(this);
        mButtonStartDate.setOnClickListener(this);
        spinnerSubject = (Spinner) view.findViewById(R.id.spinnerSubjects);
        // Spinner items start as a copy of the activity's subjectList. The selected position is
        // later used to index subjectModelList, so the two must line up position for position.
        List<String> subjectNames = new ArrayList<>();
        subjectNames.addAll(mHomeActivity.subjectList);
        addSubjectToList(subjectNames);
        ArrayAdapter<String> subjectArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_subject, subjectNames);
        subjectArrayAdapter.setDropDownViewResource(R.layout.spinner_subject);
        spinnerSubject.setAdapter(subjectArrayAdapter);
        mAttendanceApi = new AttendanceApi(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.buttonGo) {
            callServer();
        } else if (view.getId() == R.id.buttonStartDate) {
            DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(this, START_DATE);
            datePickerFragment.show(getChildFragmentManager(), "datePicker");
        } else if (view.getId() == R.id.buttonEndDate) {
            DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(this, END_DATE);
            datePickerFragment.show(getChildFragmentManager(), "datePicker");
        }
    }

    private void callServer() {
        if (NetworkUtil.isConnectedToInternet(getActivity())) {
            // Rejects the request when no date has been picked, meaning mStartDate is still null
            // or the button text is blank. The start-date error is shown and no progress dialog is
            // opened.
            if (mStartDate == null || !(StringUtil.isNotEmpty(mButtonStartDate.getText().toString().trim()) && StringUtil.isNotEmpty(mStartDate.toString()))) {
                Utils.showLongSnackBar(getString(R.string.error_start_date), mRootView);
                return;
            }
            // toCalendar clears the time of day, so the month parameter always carries midnight of
            // the picked day. The format is weekday, month name, day and year followed by
            // 00:00:00.
            Calendar calendar = toCalendar(mStartDate);

            SimpleDateFormat formatter = new SimpleDateFormat("E MMM dd yyyy HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("IST"));
            formatter.setTimeZone(TimeZone.getDefault());
            String formattedDate = formatter.format(calendar.getTime());

            // Shown before the request and hidden in both API callbacks.
            mProgressDialog = Utils.showProgressDialog(getActivity());
            mStudent = AppController.getInstance().getUserPreferences().getStudent();

            HashMap<String, String> params = new HashMap<>();
            params.put("school_uuid", mStudent.schoolUuid);
            // If gender has no '&', the split yields one element and index 1 throws. The exception
            // is caught and the request goes out without class_pk.
            try {
                // the class pk is stored after the '&' in the gender field
                String classPk = mStudent.gender.split("&")[1];
                params.put("class_pk", classPk);
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("uuid", mStudent.uuid);
            params.put("month", formattedDate);

            // subject_pk comes from the model at the spinner's selected position.
            if(isSubject){
                params.put("subject_pk", mHomeActivity.subjectModelList.get(spinnerSubject.getSelectedItemPosition()).pk);
            }
            Log.e(TAG, "callServer: "+params );

            // The byte is the request identifier; the callbacks here ignore it.
            mAttendanceApi.getAttendance(params, Constants.HomePageItems.ATTENDANCE);


        } else {
            Utils.showLongSnackBar(getString(R.string.no_internet_connection), mRootView);
        }
    }

    @Override
    public void onDateSelected(Date date, int year, int month, int day, int identifier) {
        StringBuilder stringBuilder = new StringBuilder();
        // Builds day/month/year separated by SLASH, with the month written exactly as the picker
        // passes it.
        stringBuilder.append(day).append(SLASH).append(month).append(SLASH).append(year);
        // Any other identifier changes neither field; only the log line runs.
        if (identifier == START_DATE) {
            mButtonStartDate.setText(stringBuilder.toString());
            mStartDate = date;
        } else if (identifier == END_DATE) {
            mButtonEndDate.setText(stringBuilder.toString());
            mEndDate = date;
        }
        Log.e(TAG, "onDateSelected: " + date);
    }

    @Override
    public void onAttendanceFetched(List<Attendance> attendanceList, byte identifier) {
        Utils.hideProgressDialog(getActivity(), mProgressDialog);
        Log.e(TAG, "onAttendanceFetched: " + attendanceList.size());
        // With no student loaded there is nothing to match, so after hiding the progress dialog
        // the response is dropped.
        if (mStudent != null) {
            Attendance studentsAttendance = getStudentsAttendance(attendanceList);
            if (studentsAttendance != null) {
                // Both sides go through the same pattern so the strings can be compared.
                // selectedMonth is midnight of the picked day, so the dialog appears only when the
                // server month re-formats to that same midnight, for example a server value ending
                // T00:00:00 on that day.
                Calendar objCalendar = toCalendar(mStartDate);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                String selectedMonth = sdf.format(objCalendar.getTime());
                String serverMonth = "";
                if (studentsAttendance.attendance.month != null) {
                    try {
                        SimpleDateFormat sdfUTC = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        // parse reads only the leading part matching the pattern and ignores
                        // trailing text such as milliseconds. A parse failure leaves serverMonth
                        // empty, which never equals selectedMonth.
                        serverMonth = sdf.format(sdfUTC.parse(studentsAttendance.attendance.month));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                Log.e(TAG, "onAttendanceFetched: " + studentsAttendance.attendance.month + " " + serverMonth);


                // A null month or a different day both fall to the "Not specified" toast.
                if (studentsAttendance.attendance.month != null && selectedMonth.equalsIgnoreCase(serverMonth)) {
                    showDialog(studentsAttendance);
                } else {
                    Toast.makeText(getActivity(), "Not specified by the admin", Toast.LENGTH_SHORT).show();
                }
            } else {
                Utils.showLongSnackBar("Not specified by the admin", getView());
            }
        }
    }

    /**
     * Linear search that returns the first record whose student uuid equals the logged-in
     * student's. It returns null when none matches, including for an empty list.
     */
    private Attendance getStudentsAttendance(List<Attendance> attendanceList) {
        Log.e(TAG, "getStudentsAttendance: " + mStudent.uuid);
        for (Attendance attendance : attendanceList) {
            if (mStudent.uuid.equals(attendance.student.uuid)) {
                return attendance;
            }
        }
        return null;
    }

    @Override
    public void onAttendanceFailure(RetrofitException error, byte identifier) {
        Utils.hideProgressDialog(getActivity(), mProgressDialog);
        Utils.showLongSnackBar(error.getMessage(), mRootView);
    }

    /**
     * Strips the time of day in the default time zone by zeroing both HOUR and HOUR_OF_DAY,
     * leaving midnight at the start of the date. Throws on a null date.
     */
    public static Calendar toCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND,0);
        cal.set(Calendar.MILLISECOND,0);
        return cal;
    }

    private void showDialog(Attendance attendance) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_attendance_details);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Two-digit day and full month name of the picked start date, separated by a space.
        String date = getFromDate("dd", mStartDate) + " " + getFromDate("MMMM", mStartDate);
        ((TextView) dialog.findViewById(R.id.textViewFromDate)).setText(date);
        ((TextView) dialog.findViewById(R.id.studentName)).setText(student.firstname + " " + student.lastname);
        ImageView profileImageView = (ImageView) dialog.findViewById(R.id.profileImage);
        TextView textViewRemarks = (TextView) dialog.findViewById(R.id.statusView);
        TextView stausView = (TextView) dialog.findViewById(R.id.textViewStatus);
        // The photo URL is BASE_URL joined directly to the stored profile_img path. The
        // placeholder shows until the image loads.
        Glide.with(getActivity()).load(VolleyServerCall.BASE_URL+student.profile_img).dontAnimate().placeholder(R.drawable.profile_img_placeholder).into(profileImageView);
        dialog.findViewById(R.id.imageViewCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Exactly zero presentDays shows Absent in red; any other value shows Present in green.
        if (attendance.attendance.presentDays==0) {
            stausView.setText("Absent for the day.");
            textViewRemarks.setText("Absent");
            textViewRemarks.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.holo_red_dark));
        } else {
            stausView.setText("Present for the day.");
            textViewRemarks.setText("Present");
            textViewRemarks.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.holo_green_light));
        }
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The width is six sevenths of the screen: on a 1080-pixel-wide screen, 1080*6/7 = 925
        // after integer division. The height wraps the content.
        dialog.getWindow().setLayout(((displayMetrics.widthPixels) * 6) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private String getFromDate(String format, Date date) {
        try {
            // Any formatting failure returns an empty string instead of throwing.
            return (String) DateFormat.format(format, date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_attendance;
    }

    @Override
    public String getToolbarTitle() {
        return TAG;
    }
}
