/*
 * Shows the Student Information Center home as a two-column grid of tiles and forwards tile taps
 * to the hosting activity. onAttach captures the activity as the click listener. onViewCreated
 * builds the grid from HomeItem.getSICHomeItems and registers this fragment as the adapter's
 * listener. onItemClicked then relays the tapped item's type byte to onHomePageItemClicked.
 */
package com.aditya.app.user.sic;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aditya.app.user.R;
import com.aditya.app.user.common.BaseFragment;
import com.aditya.app.user.common.HomeItem;
import com.aditya.app.user.common.HomePageClicksListener;
import com.aditya.app.user.home.HomeActivity;
import com.aditya.app.user.home.HomeAdapter;
import com.aditya.app.user.utils.widgets.MultiStateView;

public class SICHomeFragment extends BaseFragment implements HomeAdapter.OnItemClickListener {

    private HomePageClicksListener mHomePageClicksListener;
    /**
     * Also returned by getToolbarTitle as the toolbar text.
     */
    private static final String TAG = "Student Information Center";

    public static SICHomeFragment newInstance() {
        return new SICHomeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException on any host other than HomeActivity, so this fragment
        // can only be attached there.
        mHomePageClicksListener = (HomeActivity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MultiStateView multiStateView = (MultiStateView) view.findViewById(R.id.multiStateView);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // Two spans per row, so the items from getSICHomeItems fill the grid left to right in
        // pairs.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        HomeAdapter adapter = new HomeAdapter(getActivity(), HomeItem.getSICHomeItems(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // show the content state
        multiStateView.setViewState(MultiStateView.STATE_CONTENT);
    }

    @Override
    public void onItemClicked(byte type) {
        // Guards against a click arriving before a listener has been attached.
        if (mHomePageClicksListener != null) {
            mHomePageClicksListener.onHomePageItemClicked(type);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sic_home;
    }

    @Override
    public String getToolbarTitle() {
        return TAG;
    }
}
