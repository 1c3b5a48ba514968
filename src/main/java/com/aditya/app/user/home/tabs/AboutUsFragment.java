/*
 * Shows the school's "about us" screen: a banner image and description taken from the school
 * stored in user preferences, plus a horizontal list of team members. loadData first fills the
 * views from the stored school, then callServer starts two requests, one for team members by
 * school pk and one for the school by uuid, with this fragment as the listener for both. Each
 * callback hides the shared progress dialog, updates the error views and calls
 * mUpdateToolbarListener.onRefreshed. A fetched school is written back to preferences before
 * loadData runs again. mList is the same list instance the adapter reads, so appending to it and
 * notifying refreshes the list.
 */
package com.aditya.app.user.home.tabs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.models.Schools;
import com.aditya.app.network.models.TeamMembers;
import com.aditya.app.network.userapi.SchoolApi;
import com.aditya.app.network.userapi.TeamMembersApi;
import com.aditya.app.user.AppController;
import com.aditya.app.user.R;
import com.aditya.app.user.common.BaseFragment;
import com.aditya.app.user.utils.UserPreferences;
import com.aditya.app.user.utils.widgets.ExpandableTextView;
import com.aditya.app.user.utils.widgets.MultiStateView;
import com.aditya.app.util.NetworkUtil;
import com.aditya.app.util.StringUtil;
import com.aditya.app.util.Utils;
import com.aditya.app.util.glide.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implementing the two API listener interfaces and the MultiStateView retry interface lets this
 * fragment receive both request results and retry clicks directly.
 */
public class AboutUsFragment extends BaseFragment implements TeamMembersApi.TeamMembersListener, SchoolApi.SchoolListener, MultiStateView.ErrorClickListener {

    private View errorTv;
    private Button buttonRetryError;
    /**
     * This instance is handed to TeamMembersAdapter, so any change to it must be followed by a
     * notify call on mAdapter.
     */
    private List<TeamMembers> mList;
    private TeamMembersAdapter mAdapter;
    private AppCompatImageView mSchoolImageView;
    private ExpandableTextView mTextViewAboutUs;
    private static final String TAG= "About Us";
    /**
     * Each callServer call shows one dialog, and every success and failure callback of both
     * requests hides this same reference.
     */
    private Dialog mProgressDialog;
    public AboutUsFragment() {
        // Required empty public constructor
    }

    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_about_us;
    }

    @Override
    public String getToolbarTitle() {
        // TAG also serves as the toolbar title.
        return TAG;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buttonRetryError = (Button) view.findViewById(R.id.buttonRetryError);
        errorTv = view.findViewById(R.id.errorTv);
        // The retry button runs both requests again, the same as onRetryClicked.
        buttonRetryError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callServer();
            }
        });

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // A span count of 1 with HORIZONTAL orientation gives a single row that scrolls sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The list must exist before the adapter is built, because the adapter keeps this
        // reference rather than its own list.
        mList = new ArrayList<>();
        mAdapter = new TeamMembersAdapter(mList, getActivity());
        recyclerView.setAdapter(mAdapter);

        view.findViewById(R.id.callButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String phoneNumber = null;
                UserPreferences preferences = AppController.getInstance().getUserPreferences();
                Schools.School school = preferences.getSchool();
                // Only phone is checked here; the school from preferences is expected to be
                // non-null.
                if (null == school.phone) {
                    Toast.makeText(getActivity(), "No Contact available", Toast.LENGTH_SHORT).show();
                } else {
                    // For example, a phone of 12345 gives "tel:12345". ACTION_DIAL opens the
                    // dialer with that number filled in but does not place the call.
                    phoneNumber = "tel:" + school.phone;
                    Uri uri = Uri.parse(phoneNumber);
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    getActivity().startActivity(intent);
                }
            }
        });

        mSchoolImageView = (AppCompatImageView) view.findViewById(R.id.bannerImage);
        mTextViewAboutUs = (ExpandableTextView) view.findViewById(R.id.textAboutUs);
        // The stored school is shown at once, and callServer then refreshes it from the server.
        loadData();
        callServer();
    }

    private void loadData() {
        Schools.School school = AppController.getInstance().getUserPreferences().getSchool();
        ImageUtil.loadFromUrl(getActivity(), mSchoolImageView, school.logo, R.drawable.placeholder);
        // An empty description leaves the text view as it was, so earlier text stays on screen.
        if (StringUtil.isNotEmpty(school.description)) {
            mTextViewAboutUs.setText(school.description);
        }
    }

    /**
     * This function fetches details from server
     */
    public void callServer() {
        // When offline, no request is sent. Only the error view, the retry button and a snackbar
        // are shown.
        if (NetworkUtil.isConnectedToInternet(getActivity())) {
            mProgressDialog = Utils.showProgressDialog(getActivity());
            TeamMembersApi teamMembersApi = new TeamMembersApi(this);
            UserPreferences preferences = AppController.getInstance().getUserPreferences();
            Schools.School school = preferences.getSchool();
            HashMap<String, String> params = new HashMap<>();
            // Team members are looked up by the school's pk, while the school itself is fetched by
            // its uuid.
            params.put("school_pk", school.pk);
            teamMembersApi.getTeamMembers(params);
            SchoolApi schoolApi = new SchoolApi(this);
            schoolApi.getSchool(preferences.getSchool().uuid);
        } else {
            if (errorTv.getVisibility() == View.GONE) {
                errorTv.setVisibility(View.VISIBLE);
                buttonRetryError.setVisibility(View.VISIBLE);
            }
            Utils.showLongSnackBar(getString(R.string.no_internet_connection), mRootView);
        }
        // This runs on both branches as soon as the requests are started, not when they finish.
        mUpdateToolbarListener.onRefreshed();
    }

    @Override
    public void onTeamMembersFetched(List<TeamMembers> list) {
        Utils.hideProgressDialog(getActivity(), mProgressDialog);
        // A null or empty result shows the error view and retry button instead of the list.
        if (null != list && list.size() != 0) {
            errorTv.setVisibility(View.GONE);
            buttonRetryError.setVisibility(View.GONE);
            // New members are appended to the current contents rather than replacing them.
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            mUpdateToolbarListener.onRefreshed();
        } else {
            errorTv.setVisibility(View.VISIBLE);
            buttonRetryError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTeamMembersFailure(RetrofitException error) {
        Utils.hideProgressDialog(getActivity(), mProgressDialog);
        // On failure only the retry button is made visible; errorTv keeps its current visibility.
        buttonRetryError.setVisibility(View.VISIBLE);
        mUpdateToolbarListener.onRefreshed();
    }

    @Override
    public void onSchoolFetched(Schools.School school) {
        Log.e(TAG, "onSchoolFetched: "+school.uuid );
        Utils.hideProgressDialog(getActivity(), mProgressDialog);
        // The school must be saved before loadData, because loadData reads the school from
        // preferences, not from this parameter.
        AppController.getInstance().getUserPreferences().setSchool(school);
        loadData();
        mUpdateToolbarListener.onRefreshed();
    }

    @Override
    public void onSchoolFailure(RetrofitException error) {
        Utils.hideProgressDialog(getActivity(), mProgressDialog);
        mUpdateToolbarListener.onRefreshed();
    }

    @Override
    public void onRetryClicked() {
        // A retry from MultiStateView behaves the same as the retry button.
        callServer();
    }
}
