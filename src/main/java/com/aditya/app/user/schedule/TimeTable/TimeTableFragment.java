/*
 * Hosts the weekly timetable as six swipeable pages, Monday to Saturday, each a
 * TimeTableDetailsFragment given its day index 0 to 5. onViewCreated links the tab bar to the
 * pager, fills the pager, swaps each tab for a custom card view and highlights the first one. Page
 * changes then move the highlight from the old card to the new one. The layout and toolbar title
 * are handed to BaseFragment through getLayout and getToolbarTitle.
 */
package com.aditya.app.user.schedule.TimeTable;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.aditya.app.user.R;
import com.aditya.app.user.common.BaseFragment;
import com.aditya.app.user.common.ViewPagerAdapter;

public class TimeTableFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private static final String TAG = "TimeTableFragment";
    private ViewPager pager;
    private ViewPagerAdapter adapter;

    /**
     * Labels for the custom tab views, indexed the same way as the pages.
     */
    public String[] weekdays = new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    public String[] weekdaysfull = new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    public TabLayout tabLayout;
    /**
     * Custom view currently highlighted, kept so the next selection can restore its colours; null
     * until the first selection.
     */
    private View selectedTab;
    public Spinner classSpinner;
    public int selectedClassPosition;

    public static Fragment getInstance() {
        return new TimeTableFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        pager = (ViewPager) view.findViewById(R.id.viewPager);
        // With six pages, a limit of five keeps every day's fragment alive, so each loads its
        // timetable once rather than again when swiped back to.
        pager.setOffscreenPageLimit(5);
        pager.addOnPageChangeListener(this);
        // Linking before the adapter is set lets the tab bar build one tab per page once
        // setUpViewPager sets it; setTabView needs those tabs, so these three calls must stay in
        // this order.
        tabLayout.setupWithViewPager(pager);
        setUpViewPager(pager);
        setTabView();
        // Page 0 is current at the start and no page-selected event fires for it, so the first tab
        // is highlighted directly.
        selectTabPosition(0);


    }

    void setTabView() {
        // Expects a tab for each label: getTabAt returns null for a missing index, and
        // setCustomView would then throw.
        for (int i = 0; i < weekdays.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.timetable_tab_view, null);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            TextView textView = (TextView) view.findViewById(R.id.textView);
            textView.setText(weekdays[i]);
            tab.setCustomView(view);
        }
    }


    void setUpViewPager(ViewPager pager) {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Each page fragment gets its day index through getInstance, matching the order in which
        // the pages are added.
        Fragment monday = TimeTableDetailsFragment.getInstance(0);
        Fragment tuesday = TimeTableDetailsFragment.getInstance(1);
        Fragment wednesday = TimeTableDetailsFragment.getInstance(2);
        Fragment thursday = TimeTableDetailsFragment.getInstance(3);
        Fragment friday = TimeTableDetailsFragment.getInstance(4);
        Fragment saturday = TimeTableDetailsFragment.getInstance(5);
        adapter.addFragment(monday, "Mon");
        adapter.addFragment(tuesday, "Tue");
        adapter.addFragment(wednesday, "Wed");
        adapter.addFragment(thursday, "Thu");
        adapter.addFragment(friday, "Fri");
        adapter.addFragment(saturday, "Sat");
        pager.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.timetable_layout;
    }

    @Override
    public String getToolbarTitle() {
        return "TimeTable";
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Logs on every scroll frame while a page moves.
        Log.e(TAG, "onPageScrolled: " + position);
    }

    @Override
    public void onPageSelected(int position) {
        Log.e(TAG, "onPageSelected: " + position);
        selectTabPosition(position);
    }

    /**
     * Swiping from Mon to Tue, for example, returns the Mon card to light gray with black text and
     * gives the Tue card the highlight background with white text.
     */
    public void selectTabPosition(int position) {
        if (selectedTab != null) {
            // reset backgound of previous selected item
            CardView cardView = (CardView) selectedTab.findViewById(R.id.cardView);
            TextView textView = (TextView) selectedTab.findViewById(R.id.textView);
            textView.setTextColor(getResources().getColor(R.color.black));
            cardView.setCardBackgroundColor(getResources().getColor(R.color.lgt_gray));
        }

        View customView = tabLayout.getTabAt(position).getCustomView();
        // When a tab has no custom view, selectedTab keeps the old view, already reset above, so
        // no tab stays highlighted.
        if (customView != null) {
            CardView cardView = (CardView) customView.findViewById(R.id.cardView);
            TextView textView = (TextView) customView.findViewById(R.id.textView);
            cardView.setCardBackgroundColor(getResources().getColor(R.color.sunday_bg));
            textView.setTextColor(getResources().getColor(R.color.white));
            selectedTab = customView;
        }


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
