/*
 * Lists a school's facilities, first from the school stored in user preferences and again from
 * there whenever onSchoolRefreshed is called. A network fetch through FacilitiesApi starts from
 * callServer, which the retry button calls; its callbacks replace the list and move the
 * MultiStateView to content, no-content or error. The adapter shares mList, so every change to it
 * is followed by notifyDataSetChanged, and both callbacks tell the toolbar listener that the
 * refresh has ended.
 */
package com.aditya.app.user.facilities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.models.Facility;
import com.aditya.app.network.models.Schools;
import com.aditya.app.network.userapi.FacilitiesApi;
import com.aditya.app.user.AppController;
import com.aditya.app.user.R;
import com.aditya.app.user.common.BaseFragment;
import com.aditya.app.user.utils.widgets.MultiStateView;
import com.aditya.app.util.NetworkUtil;
import com.aditya.app.util.glide.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class FacilitiesFragment extends BaseFragment implements MultiStateView.ErrorClickListener, FacilitiesApi.FacilitiesListener
{
    private static final String TAG = "Facilities";
    private MultiStateView mMultiStateView;
    private FacilitiesAdapter mAdapter;
    private FacilitiesApi mFacilitiesApi;
    /**
     * Type tag sent with the facilities request; the callbacks also receive a byte type, which
     * this fragment does not read.
     */
    private static final byte FACILITIES = 1;

    /**
     * Shared with the adapter, so it is only cleared and refilled in place, never replaced.
     */
    private List<Facility> mList = new ArrayList<>();

    public FacilitiesFragment()
    {
    }

    public static FacilitiesFragment newInstance()
    {
        return new FacilitiesFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        AppCompatImageView titleImage = (AppCompatImageView) view.findViewById(R.id.imageViewTitle);
        ImageUtil.loadFromDrawable(getActivity(), titleImage, R.drawable.bg_image);
        mMultiStateView = (MultiStateView) view.findViewById(R.id.multiStateView);
        mMultiStateView.setRetryListener(this);




        // A stored school is required here; its facility list may be null, and then the list
        // simply starts empty.
        List<Facility> schoolFacilities = AppController.getInstance().getUserPreferences().getSchool().facilites;
        if (schoolFacilities != null)
            mList.addAll(schoolFacilities);



        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells RecyclerView that its own size does not depend on the adapter contents, so data
        // changes avoid a full relayout.
        recyclerView.setHasFixedSize(true);



        mAdapter = new FacilitiesAdapter(getActivity(), mList);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Starts a fetch only when online, with a new FacilitiesApi each time and this fragment as
     * listener; offline it shows the no-internet state and no callback follows.
     */
    public void callServer()
    {
        if (NetworkUtil.isConnectedToInternet(getActivity()))
        {
            mFacilitiesApi = new FacilitiesApi(this);
            Schools.School school = AppController.getInstance().getUserPreferences().getSchool();
            // The stored school's uuid selects which facilities the server returns.
            mFacilitiesApi.getFacilities(school.uuid, FACILITIES);
        } else
        {
            mMultiStateView.setNoInternet();
        }
    }

    @Override
    public void onSchoolRefreshed()
    {
        // Clears first so the reload replaces the current rows rather than adding to them.
        mList.clear();
        List<Facility> schoolFacilities = AppController.getInstance().getUserPreferences().getSchool().facilites;
        if (schoolFacilities != null)
            mList.addAll(schoolFacilities);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayout()
    {
        return R.layout.fragment_facilies;
    }

    @Override
    public void onRetryClicked()
    {
        // loading state
        mMultiStateView.setViewState(MultiStateView.STATE_LOADING);
        callServer();
    }

    @Override
    public String getToolbarTitle()
    {
        return TAG;
    }

    @Override
    public void onFacilitiesFetched(List<Facility> facilitiesList, byte type)
    {
        // Only a non-empty result touches the list; otherwise the current rows are left as they
        // are.
        if (facilitiesList != null && facilitiesList.size() > 0)
        {
            for(Facility facility : facilitiesList)
            {
                Log.e(TAG, "onFacilitiesFetched: "+facility.name);
            }
            // Replaces what is already shown, so fetched facilities do not repeat the cached ones.
            mList.clear();
            mList.addAll(facilitiesList);
            mAdapter.notifyDataSetChanged();
            // content state
            mMultiStateView.setViewState(MultiStateView.STATE_CONTENT);
        } else
        {
            // A null or empty reply counts as no content rather than as a failure. The text comes
            // from the application, since the user may have left the screen by now.
            mMultiStateView.setErrorView(R.drawable.placeholder, AppController.getInstance().getString(R.string.no_content));
        }
        // Runs for both filled and empty results, so the toolbar hears that the refresh has ended
        // either way.
        mUpdateToolbarListener.onRefreshed();
    }

    @Override
    public void onFailure(RetrofitException e, byte type)
    {
        // Shows the exception's message as the error text; retrying from that view calls
        // callServer again.
        mMultiStateView.setErrorView(R.drawable.placeholder, e.getMessage());
        mUpdateToolbarListener.onRefreshed();

    }
}
