/*
 * Lists the faculty of the user's school. onViewCreated wires a RecyclerView to a FacultyAdapter
 * over a list this fragment owns and over the subject catalogue held by HomeActivity, then starts
 * the first request. callServer asks FacultyApi for the school's faculty, and the answer comes
 * back through onFacultySuccess or onFacultyFailure. Those callbacks fill the list or show an
 * error view in the MultiStateView, and both report the refresh as finished. A tap on retry in the
 * error view shows the loading state and repeats the request.
 */
package com.aditya.app.user.sic.faculty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.models.Faculty;
import com.aditya.app.network.models.Schools;
import com.aditya.app.network.userapi.FacultyApi;
import com.aditya.app.user.AppController;
import com.aditya.app.user.R;
import com.aditya.app.user.common.BaseFragment;
import com.aditya.app.user.home.HomeActivity;
import com.aditya.app.user.utils.widgets.MultiStateView;
import com.aditya.app.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class FacultyFragment extends BaseFragment
        implements FacultyApi.FacultyListener, MultiStateView.ErrorClickListener {
    private static final String TAG = "Faculty";
    /**
     * Request type sent with the faculty request and handed back to both callbacks as their type
     * argument.
     */
    private static final byte FACULTY = 1;
    private MultiStateView mMultiStateView;
    private FacultyAdapter mFacultyAdapter;
    private List<Faculty.FacultyDetails> mFacultyDetailsList;

    private FacultyApi mFacultyApi;



    public static FacultyFragment newInstance() {
        FacultyFragment facultyFragment = new FacultyFragment();
        return facultyFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_faculty;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMultiStateView = (MultiStateView) view.findViewById(R.id.multiStateView);
        mMultiStateView.setRetryListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mFacultyDetailsList = new ArrayList<>();
        // The host activity must be a HomeActivity, or this cast throws. The adapter keeps this
        // same list object, so later changes to mFacultyDetailsList show up after a notify.
        mFacultyAdapter = new FacultyAdapter(getActivity(), mFacultyDetailsList,((HomeActivity) getActivity()).subjectModelList);
        recyclerView.setAdapter(mFacultyAdapter);
        callServer();
    }
    /**
     * Call the server to fetch faculty data
     */
    public void callServer() {
        if (NetworkUtil.isConnectedToInternet(getActivity())) {
            // A new FacultyApi, with this fragment as its listener, is made on every call.
            mFacultyApi = new FacultyApi(this);
            // Needs a school stored in the user preferences; its uuid picks whose faculty is
            // fetched.
            Schools.School school = AppController.getInstance().getUserPreferences().getSchool();
            mFacultyApi.getFaculty(school.uuid, FACULTY);
        } else {
            // No request is made in this case.
            mMultiStateView.setNoInternet();
        }
    }



    @Override
    public String getToolbarTitle() {
        return "Faculty";
    }


    @Override
    public void onFacultySuccess(Faculty faculty, byte type) {
        // A null response, a null list and an empty list all end in the no-content view.
        if (faculty != null && faculty.faculties != null && faculty.faculties.size() > 0) {
            // content state
            mMultiStateView.setViewState(MultiStateView.STATE_CONTENT);
            // Cleared first, so a second successful response, for example after a refresh,
            // replaces the rows.
            mFacultyDetailsList.clear();
            mFacultyDetailsList.addAll(faculty.faculties);
            mFacultyAdapter.notifyDataSetChanged();
        } else {
            mMultiStateView.setErrorView(R.drawable.placeholder, getString(R.string.no_content));
        }
        // Called on both branches, as in onFacultyFailure, so the listener learns the refresh has
        // ended either way.
        mUpdateToolbarListener.onRefreshed();
    }

    @Override
    public void onFacultyFailure(RetrofitException e, byte type) {
        // The exception's message becomes the error text.
        mMultiStateView.setErrorView(R.drawable.placeholder, e.getMessage());
        mUpdateToolbarListener.onRefreshed();
    }

    @Override
    public void onRetryClicked() {
        // loading state
        mMultiStateView.setViewState(MultiStateView.STATE_LOADING);
        // If there is still no connection, callServer moves straight from loading to the
        // no-internet state.
        callServer();
    }
}
