/*
 * Shows the schedule menu with three entries: exam, program and timetable. Each tap is passed on
 * to the host activity as a Constants.HomePageItems value, and that activity decides what screen
 * to show. The host is cast to HomeActivity when attached, so this fragment works only inside that
 * activity.
 */
package com.aditya.app.user.schedule;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.aditya.app.user.R;
import com.aditya.app.user.common.BaseFragment;
import com.aditya.app.user.home.HomeActivity;
import com.aditya.app.user.utils.Constants;

public class ScheduleFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "Schedule";

    private HomeActivity mHomePageClicksListener;

    public static ScheduleFragment newInstance() {
        return new ScheduleFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity.
        mHomePageClicksListener = (HomeActivity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.examSchedule).setOnClickListener(this);
        view.findViewById(R.id.programSchedule).setOnClickListener(this);
        view.findViewById(R.id.timetable).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps from views other than the three entries fall through and do nothing.
        if (v.getId() == R.id.examSchedule) {
            mHomePageClicksListener.onHomePageItemClicked(Constants.HomePageItems.SCHEDULE_EXAM);
        } else if (v.getId() == R.id.programSchedule) {
            mHomePageClicksListener.onHomePageItemClicked(Constants.HomePageItems.SCHEDULE_PROGRAM);
        } else if (v.getId() == R.id.timetable) {
            mHomePageClicksListener.onHomePageItemClicked(Constants.HomePageItems.TIMETABLE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_schedule;
    }

    @Override
    public String getToolbarTitle() {
        // The tag "Schedule" also serves as the toolbar title.
        return TAG;
    }
}
