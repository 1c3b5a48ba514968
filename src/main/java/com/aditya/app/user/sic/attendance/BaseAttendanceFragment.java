/*
 * Hosts the two attendance modes as swipeable tabs. onViewCreated links the TabLayout to the
 * ViewPager. setUpPager then gives the pager an adapter holding a date-only AttendanceFragment and
 * a subject one, titled By Date and By Subject.
 */
package com.aditya.app.user.sic.attendance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.aditya.app.user.R;
import com.aditya.app.user.common.BaseFragment;
import com.aditya.app.user.common.ViewPagerAdapter;

public class BaseAttendanceFragment extends BaseFragment {
    private ViewPager pager;

    public static Fragment newInstance() {
        return new BaseAttendanceFragment();
    }


    @Override
    protected int getLayout() {
        return R.layout.base_attendance;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        pager = (ViewPager) view.findViewById(R.id.viewPager);
        tabLayout.setupWithViewPager(pager);
        setUpPager(pager);
    }


    public void setUpPager(ViewPager pager) {
        // The child fragment manager is used because the pages are fragments nested inside this
        // one. The order of the addFragment calls sets the tab order.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(AttendanceFragment.getInstance(false), "By Date");
        adapter.addFragment(AttendanceFragment.getInstance(true), "By Subject");
        pager.setAdapter(adapter);
    }


}
