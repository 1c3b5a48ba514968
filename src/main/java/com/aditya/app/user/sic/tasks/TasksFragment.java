/*
 * Lists the student's tasks, filtered by a subject spinner. onAttach keeps the HomeActivity, whose
 * subjectList seeds the spinner. Each spinner selection calls callServer with or without the
 * subject filter. callServer sends class, school and optional subject through a fresh TasksApi,
 * numbering each request. Only the response matching the latest number changes the screen, showing
 * the tasks in reversed server order. setSubjectActive and setActiveId may run before or after the
 * view exists: each stores its value and applies it once the spinner or adapter is there.
 */
package com.aditya.app.user.sic.tasks;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.models.Student;
import com.aditya.app.network.models.Tasks;
import com.aditya.app.network.userapi.TasksApi;
import com.aditya.app.network.utils.Constants;
import com.aditya.app.user.AppController;
import com.aditya.app.user.R;
import com.aditya.app.user.common.BaseFragment;
import com.aditya.app.user.home.HomeActivity;
import com.aditya.app.user.utils.widgets.MultiStateView;
import com.aditya.app.util.NetworkUtil;
import com.aditya.app.util.customviews.MaterialSpinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TasksFragment extends BaseFragment implements MultiStateView.ErrorClickListener, Constants.Params, TasksApi.TasksListener {

    public TasksAdapter mTasksAdapter;
    private static final String TAG = "Tasks";
    private List<Tasks> mTasksList;
    private MultiStateView mMultiStateView;
    private TasksApi mTasksApi;
    /**
     * Subject to preselect, set through setSubjectActive and applied by setSelection once the
     * spinner exists.
     */
    private String subjectActive;
    private HomeActivity mHomeActivity;
    private List<String> mListOfSubjects;
    private String mSelectedSubject;
    private MaterialSpinner mSpinnerSubjects;
    private ArrayAdapter<String> mSubjectsAdapter;
    private String idActive;
    /**
     * Number of the latest request, raised before each call. As a byte it wraps from 127 to -128,
     * and the comparison still holds because both sides are bytes.
     */
    private byte mRequest;

    public static TasksFragment newInstance() {

        TasksFragment fragment = new TasksFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tasks;
    }

    @Override
    public String getToolbarTitle() {
        return TAG;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The host must be a HomeActivity; any other activity makes this cast throw
        // ClassCastException.
        mHomeActivity = (HomeActivity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mMultiStateView = (MultiStateView) view.findViewById(R.id.multiStateView);
        mMultiStateView.setRetryListener(this);
        mSpinnerSubjects = (MaterialSpinner) view.findViewById(R.id.spinnerSubjects);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mTasksList = new ArrayList<>();
        // setActiveId after this point hands the id to the adapter itself.
        mTasksAdapter = new TasksAdapter(getActivity(), mTasksList, idActive);
        recyclerView.setAdapter(mTasksAdapter);

        mListOfSubjects = new ArrayList<>();
        // The activity's subjects are copied into a list owned by this fragment, and that copy is
        // what addSubjectToList receives and the spinner shows.
        mListOfSubjects.addAll(mHomeActivity.subjectList);
        addSubjectToList(mListOfSubjects);
        mSubjectsAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, mListOfSubjects);
        mSubjectsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerSubjects.setHint(R.string.select_subject);
        mSpinnerSubjects.setAdapter(mSubjectsAdapter);
        mSpinnerSubjects.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position -1 means nothing is selected, so the filter is dropped and every
                // subject is requested.
                if (position != -1) {
                    mSelectedSubject = mListOfSubjects.get(position);
                    callServer(false);
                } else {
                    mSelectedSubject = null;
                    callServer(true);
                }
                Log.e(TAG, "onItemSelected: " + position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                callServer(true);
                Log.e(TAG, "onNothingSelected: ");
            }
        });
        setSelection();
    }

    public void setSelection() {
        // Does nothing until the spinner exists. onViewCreated calls it again, so a subject set
        // earlier is applied then.
        if (mSpinnerSubjects != null && !TextUtils.isEmpty(subjectActive)) {
            try {
                // The subject's index is shifted by one. A subject missing from the list gives
                // indexOf -1 and so selects 0, and any exception is printed and ignored.
                mSpinnerSubjects.setSelection(mListOfSubjects.indexOf(subjectActive) + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void callServer(boolean ifAllSubjects) {
        if (NetworkUtil.isConnectedToInternet(getActivity())) {
            // A new TasksApi per call; earlier in-flight requests still call back into this
            // fragment, which ignores all but the latest.
            mTasksApi = new TasksApi(this);
            // loading state
            mMultiStateView.setViewState(MultiStateView.STATE_LOADING);
            Student student = AppController.getInstance().getUserPreferences().getStudent();
            Map<String, String> map = new HashMap<>();
            // The student's class is always sent; the subject is added only when filtering.
            map.put("class_name", student._class);
            if (!ifAllSubjects)
                map.put("subject", mSelectedSubject);

            map.put("school_uuid", student.schoolUuid);
            map.put("uuid", student.schoolUuid);
            // The request's number is the flag passed back in the callbacks.
            mTasksApi.getTasks(map, ++mRequest);
        } else {
            mMultiStateView.setNoInternet();
        }
    }

    @Override
    public void onRetryClicked() {
        // Retry always asks with the subject filter, using whatever mSelectedSubject currently
        // holds.
        callServer(false);
    }

    @Override
    public void onTasksFetched(List<Tasks> tasks, byte apiFlag) {
        // For example, requests 3 and 4 are sent; when 3's response arrives, apiFlag 3 differs
        // from mRequest 4, so it is dropped.
        if (apiFlag != mRequest)
            return;
        if (tasks != null && tasks.size() > 0) {
            // content state
            mMultiStateView.setViewState(MultiStateView.STATE_CONTENT);
            mTasksList.clear();
            mTasksList.addAll(tasks);
            // Reversed, so the server's last task appears at the top.
            Collections.reverse(mTasksList);
            mTasksAdapter.notifyDataSetChanged();
            mUpdateToolbarListener.onRefreshed();
        } else {
            // No-content also empties the list and stops the toolbar refresh.
            mMultiStateView.setNoContent();
            mTasksList.clear();
            mTasksAdapter.notifyDataSetChanged();
            mUpdateToolbarListener.onRefreshed();
        }
    }

    @Override
    public void onTasksFailure(RetrofitException error, byte apiFlag) {
        // Same rule as onTasksFetched: failures of superseded requests are ignored.
        if (apiFlag != mRequest)
            return;

        mMultiStateView.setErrorView(R.drawable.placeholder, error.getMessage());
        mUpdateToolbarListener.onRefreshed();
    }

    /**
     * Can be called before the view exists; setSelection then waits for onViewCreated.
     */
    public void setSubjectActive(String subject) {
        this.subjectActive = subject;
        setSelection();
    }

    /**
     * Before onViewCreated the adapter is null, so the id is only stored and later passed to the
     * adapter's constructor.
     */
    public void setActiveId(String id) {
        this.idActive = id;
        if (mTasksAdapter != null)
            mTasksAdapter.setIdActive(id);
    }
}
