/*
 * Lists schedules of one type, "Program" or "Exam", fetched from the server. The type arrives
 * through the fragment arguments and is read in onAttach. Program schedules are requested as soon
 * as the view exists. For exams the user picks a subject from a spinner, and each selection
 * triggers a request filtered by that subject. Results come back through the ScheduleApi callbacks
 * and replace the adapter's list in place. Subject names start as a copy of HomeActivity's list;
 * callServerToFetchSubjects can append more through the SubjectsApi callbacks. MultiStateView
 * shows loading, content, empty, offline or error states.
 */
package com.aditya.app.user.schedule;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.models.Schedule;
import com.aditya.app.network.models.Student;
import com.aditya.app.network.models.Subjects;
import com.aditya.app.network.userapi.ScheduleApi;
import com.aditya.app.network.userapi.SubjectsApi;
import com.aditya.app.user.AppController;
import com.aditya.app.user.R;
import com.aditya.app.user.common.BaseFragment;
import com.aditya.app.user.home.HomeActivity;
import com.aditya.app.user.utils.widgets.MultiStateView;
import com.aditya.app.util.NetworkUtil;
import com.aditya.app.util.Utils;
import com.aditya.app.util.customviews.MaterialSpinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleListFragment extends BaseFragment implements MultiStateView.ErrorClickListener, SubjectsApi.SubjectsListner, ScheduleApi.ScheduleListener {

    private final static String TAG = "Exam Schedule";
    public String type;
    private String subjectActive;
    /**
     * Read once when the adapter is created in onViewCreated; a later setActiveID changes only
     * this field, not what the adapter highlights.
     */
    public String idActive;
    public ScheduleAdapter mScheduleAdapter;
    /**
     * This same list object is handed to the adapter, which is why results are copied into it
     * rather than replacing it.
     */
    private List<Schedule> mExamSchedulesList;
    private Student mStudent;
    private LinearLayout spinnerLayout;
    private MaterialSpinner mSpinnerSubjects;
    private Dialog mProgressDialog;
    private ArrayList<String> mListOfSubjects;
    private ArrayAdapter<String> mSubjectsAdapter;
    private String mSelectedSubject;
    private MultiStateView mMultiStateView;
    private HomeActivity mHomeActivity;

    /**
     * type is kept in the arguments, so a fragment recreated by the system keeps it.
     */
    public static ScheduleListFragment newInstance(String type) {
        ScheduleListFragment fragment = new ScheduleListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mHomeActivity = (HomeActivity) context;
        // Reading the type here, before onViewCreated, gives getToolbarTitle and callServer a
        // value to work with.
        type = getArguments().getString("type");
    }

    @Override
    public String getToolbarTitle() {
        // matches treats its argument as a regular expression, so a plain type such as "Exam"
        // matches only an equal string.
        if ("Program".matches(type)) {
            return "Program";
        } else if ("Exam".matches(type)) {
            return "Exam";
        } else {
            return TAG;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mMultiStateView = (MultiStateView) view.findViewById(R.id.multiStateView);
        spinnerLayout = (LinearLayout) view.findViewById(R.id.spinnerLayout);

        mMultiStateView.setRetryListener(this);
        mSpinnerSubjects = (MaterialSpinner) view.findViewById(R.id.spinnerSubjects);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        mExamSchedulesList = new ArrayList<>();
        // The adapter gets idActive's current value here, so only a value set before the view is
        // created is highlighted.
        mScheduleAdapter = new ScheduleAdapter(getActivity(), mExamSchedulesList, idActive);
        recyclerView.setAdapter(mScheduleAdapter);

        mListOfSubjects = new ArrayList<>();
        mListOfSubjects.addAll(mHomeActivity.subjectList);
        // This call appears in the view setup, but no method of that name is declared among the
        // ones written out here.
        addSubjectToList(mListOfSubjects);

        mSubjectsAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mListOfSubjects);
        mSubjectsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerSubjects.setHint(R.string.select_subject);
        mSpinnerSubjects.setAdapter(mSubjectsAdapter);

        mSpinnerSubjects.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int posi, long id) {
                if (posi != -1) {
                    // The position indexes mListOfSubjects directly; -1 clears the subject, and
                    // the request then goes out without a subject filter.
                    mSelectedSubject = mListOfSubjects.get(posi);
                    callServer();
                } else {
                    mSelectedSubject = null;
                    callServer();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                mMultiStateView.setErrorView(R.drawable.placeholder, getString(R.string.select_subject), true);
            }
        });

        // The initial state asks for a subject, so the exam list stays empty until the user picks
        // one.
        mMultiStateView.setErrorView(R.drawable.placeholder, getString(R.string.select_subject), true);
        setSpinnerVisibility();
        setSelection();

        // Program schedules have no subject spinner, so they are requested straight away; exam
        // requests wait for a spinner selection.
        if ("Program".equals(type)) {
            callServer();
        }
    }

    public void setSpinnerVisibility() {
        if ("Program".matches(type)) {
            spinnerLayout.setVisibility(View.GONE);
        } else {
            spinnerLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setSelection() {
        // Before onViewCreated the subject list is still null, so this call does nothing;
        // onViewCreated then calls it again.
        if (mListOfSubjects != null && !TextUtils.isEmpty(subjectActive)) {
            try {
                // The found index is shifted by one before going to the spinner; a subject not in
                // the list gives indexOf -1, so position 0 is selected.
                mSpinnerSubjects.setSelection(mListOfSubjects.indexOf(subjectActive) + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRetryClicked() {
        callServer();
    }

    public void callServerToFetchSubjects() {
        if (NetworkUtil.isConnectedToInternet(getActivity())) {
            mProgressDialog = Utils.showProgressDialog(getActivity());
            // mStudent is stored here because onSubjectsFetched compares against its class; that
            // callback depends on this call running first.
            mStudent = AppController.getInstance().getUserPreferences().getStudent();
            mHomeActivity.fetchSubjects(this);
        } else {
            Utils.showLongSnackBar(getString(R.string.no_internet_connection), mRootView);
        }
    }

    private void addSubjectsToSpinner(Subjects subjects) {
        // Names are appended after the entries copied from HomeActivity, and the spinner is
        // refreshed once at the end.
        for (Subjects.SubjectDetails subj : subjects.subjects) {
            mListOfSubjects.add(subj.name);
        }
        mSubjectsAdapter.notifyDataSetChanged();
    }

    private void callServer() {
        if (NetworkUtil.isConnectedToInternet(getActivity())) {
            mMultiStateView.setViewState(MultiStateView.STATE_LOADING);
            Student student = AppController.getInstance().getUserPreferences().getStudent();
            Map<String, String> mapParams = new HashMap<>();
            // The student is read from preferences on each call, so the request uses whatever
            // student is saved at that moment.
            mapParams.put("class_name", student._class);
            mapParams.put("school_uuid", student.schoolUuid);
            mapParams.put("uuid", student.uuid);
            // The type is lowercased for the request, so "Exam" is sent as "exam".
            mapParams.put("type", type.toLowerCase());
            // The subject filter applies only to exams, and only after a subject has been chosen.
            if ("Exam".matches(type)) {
                if (mSelectedSubject != null) {
                    mapParams.put("subject", mSelectedSubject);
                }
            }
            // 12 is the request id returned to the callbacks, which do not read it.
            new ScheduleApi(this).getExamSchedule(mapParams, (byte) 12);
        } else {
            mMultiStateView.setNoInternet();
        }
    }


    @Override
    public void onSubjectsFetched(List<Subjects> subjectsList, byte id) {
        Utils.hideProgressDialog(getActivity(), mProgressDialog);
        Subjects selectedSubject = null;
        for (Subjects subjects : subjectsList) {
            // The first subject group whose className matches the student's class is used.
            if (mStudent._class.equals(subjects.className)) {
                selectedSubject = subjects;
                break;
            }
        }
        if (selectedSubject != null) {
            addSubjectsToSpinner(selectedSubject);
            AppController.getInstance().getUserPreferences().setSubjects(selectedSubject);
        } else {
            Utils.showLongSnackBar(getString(R.string.subjects_error_message), mRootView);
        }

    }

    @Override
    public void onSubjectsFailure(RetrofitException retrofitException, byte id) {
        Utils.hideProgressDialog(getActivity(), mProgressDialog);
        Utils.showLongSnackBar(getString(R.string.subjects_error_message), mRootView);
    }

    @Override
    public void onScheduleFetched(List<Schedule> examSchedules, byte id) {
        if (examSchedules != null && examSchedules.size() > 0) {
            mExamSchedulesList.clear();
            mExamSchedulesList.addAll(examSchedules);
            // The list is shown in reverse of the server order: [A, B, C] appears as C, B, A.
            Collections.reverse(mExamSchedulesList);
            mScheduleAdapter.notifyDataSetChanged();
            mMultiStateView.setViewState(MultiStateView.STATE_CONTENT);
        } else {
            // An empty list is shown the same way as a null one, as no content.
            mMultiStateView.setNoContent();
        }
    }

    @Override
    public void onScheduleFailure(RetrofitException retrofitException, byte id) {
        // The server error message replaces the list, and onRetryClicked sends the same request
        // again.
        mMultiStateView.setErrorView(R.drawable.ic_error_unkown, retrofitException.getMessage());
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tasks;
    }

    public void setSubjectActive(String subjectActive) {
        this.subjectActive = subjectActive;
        // Applies the selection at once if the spinner list already exists.
        setSelection();
    }

    public void setActiveID(String id) {
        // Only the field changes; the adapter keeps its own value unless its setIdActive is
        // called.
        idActive = id;
    }
}
