/*
 * Shows the current student's exams in a list that a subject spinner filters, and opens a dialog
 * with the marks of a tapped exam. When the view is created, the spinner is filled from the host
 * activity's subject names, and getExamHavingSchedules posts the class key to the score endpoint.
 * That request turns each mark of the matching student into a Schedule row. Tapping a row calls
 * getScore, which repeats the same request, picks the marks whose exam name matches, and hands
 * them to showDialog for a percentage ring. The host must be a HomeActivity that also implements
 * HomePageClicksListener, and both parsing paths rely on the date formats built in onAttach.
 */
package com.aditya.app.user.sic.score;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.models.Schedule;
import com.aditya.app.network.models.Student;
import com.aditya.app.network.models.Subjects;
import com.aditya.app.network.userapi.ScoreApi;
import com.aditya.app.network.userapi.SubjectsApi;
import com.aditya.app.user.AppController;
import com.aditya.app.user.R;
import com.aditya.app.user.common.BaseFragment;
import com.aditya.app.user.common.HomePageClicksListener;
import com.aditya.app.user.db.ExamScore;
import com.aditya.app.user.home.HomeActivity;
import com.aditya.app.user.utils.VolleyServerCall;
import com.aditya.app.user.utils.widgets.MultiStateView;
import com.aditya.app.util.NetworkUtil;
import com.aditya.app.util.Utils;
import com.aditya.app.util.customviews.MaterialSpinner;
import com.github.lzyzsd.circleprogress.CircleProgress;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the listener methods, only onSubjectsFailure does any work; the rows and dialog shown here
 * are fed by VolleyServerCall callbacks instead.
 */
public class ScoreFragment extends BaseFragment implements ScoreApi.ScoreListner, MultiStateView.ErrorClickListener, SubjectsApi.SubjectsListner {
    private static final String TAG = "Score";
    private static final byte EXAMS = 1;
    public String subjectActive;
    private MultiStateView mMultiStateView;
    private ExamsAdapter mExamAdapter;
    private HomePageClicksListener mHomePageClickListner;
    /**
     * This is the same list instance handed to ExamsAdapter at construction; getSchedule and
     * getExamHavingSchedules both clear and refill it in place and then notify the adapter.
     */
    private ArrayList<Schedule> mListOfExams = new ArrayList<>();
    private String mSelectedSubject;
    private ArrayList<String> mListOfSubjects;
    private ArrayAdapter mSubjectsAdapter;
    private MaterialSpinner mSpinnerSubjects;
    private HomeActivity mHomeActivity;
    /**
     * Holds only the most recently shown progress dialog, which is replaced each time getScore or
     * getExamHavingSchedules starts; each reply hides whichever dialog is stored when it arrives.
     */
    private Dialog mProgressDialog;
    private Student mStudent;
    private String activeId;
    private Dialog dialog;
    /**
     * Both are built in onAttach, so anything that parses or formats dates must run after
     * attachment; sdf reads server timestamps and formatInto renders day, short month and year.
     */
    private SimpleDateFormat sdf, formatInto;

    public static ScoreFragment newInstance() {
        return new ScoreFragment();
    }

    public void setSubjectActive(String subjectActive) {
        this.subjectActive = subjectActive;
    }

    /**
     * The id is kept for the adapter created later in onViewCreated, and it is also forwarded at
     * once when the adapter already exists, so either call order reaches the adapter.
     */
    public void setActiveId(String activeId) {
        this.activeId = activeId;
        if (mExamAdapter != null)
            mExamAdapter.setActiveId(activeId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host activity is a HomeActivity
        // implementing HomePageClicksListener.
        mHomeActivity = (HomeActivity)context;
        mHomePageClickListner = (HomePageClicksListener) context;

        //Initialise Date Format
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // The 'Z' in sdf is quoted, so it is matched as a literal character; the time is read in
        // UTC, which it stands for. formatInto is only used for display, in the device's zone.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        formatInto = new SimpleDateFormat("d MMM yyyy");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(mHomeActivity).inflate(R.layout.score_list_fragment, null);
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        Log.e(TAG, "onViewCreated: " +mHomeActivity.subjectList );
        mSpinnerSubjects = rootView.findViewById(R.id.spinnerSubjects);


        // The spinner gets its own copy of the activity's names; ArrayList.addAll throws on a null
        // subjectList.
        mListOfSubjects = new ArrayList<>();
        mListOfSubjects.addAll(mHomeActivity.subjectList);

        mSubjectsAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, mListOfSubjects);
        mSubjectsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mSpinnerSubjects.setHint(R.string.select_subject);
        mSpinnerSubjects.setAdapter(mSubjectsAdapter);
        addSubjectToList(mListOfSubjects);



        mSpinnerSubjects.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A position of -1 counts as no subject, and filter then receives null instead of
                // a name.
                if(position!=-1){
                    mExamAdapter.filter(mListOfSubjects.get(position));
                }else{
                    mExamAdapter.filter(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected, the state view shows a placeholder asking for a subject.
                mMultiStateView.setErrorView(R.drawable.placeholder, getString(R.string.select_subject), true);
            }
        });
        // This must be assigned before getExamHavingSchedules runs at the end of this method,
        // since that call may switch it to the no-internet state.
        mMultiStateView = rootView.findViewById(R.id.multiStateView);
        mMultiStateView.setRetryListener(this);

        RecyclerView mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mHomeActivity));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives whatever activeId was set before the view was created; later
        // changes arrive through setActiveId.
        mExamAdapter = new ExamsAdapter(mHomeActivity, mListOfExams, this.activeId, new ExamsAdapter.ExamsClickListener() {
            @Override
            public void onItemClicked(Schedule exam) {
                getScore(exam);
            }

            @Override
            public void isEmptyScoreList(boolean isEmpty) {
                Log.e(TAG, "isEmptyScoreList: "+isEmpty );
            }
        });

        mRecyclerView.setAdapter(mExamAdapter);
        // Loads the exam rows at once, so the list fills before any subject is chosen.
        getExamHavingSchedules();
    }
    private void initialise() {

    }

    @Override
    protected int getLayout() {
        return R.layout.score_list_fragment;
    }

    @Override
    public String getToolbarTitle() {
        return TAG;
    }

    @Override
    public void onRetryClicked() {

    }

    @Override
    public void onScoreFetched(List<Schedule> scoreModelList, byte code) {

    }

    @Override
    public void onScoreFailure(RetrofitException re, byte code) {

    }

    @Override
    public void onSubjectsFetched(List<Subjects> subjectList, byte code) {

    }




    @Override
    public void onSubjectsFailure(RetrofitException re, byte code) {
        // This hides the shared progress dialog field, so it dismisses whichever dialog a fetch
        // last stored there.
        Utils.hideProgressDialog(getActivity(), mProgressDialog);
        Utils.showLongSnackBar(getString(R.string.subjects_error_message), mRootView);
    }
    /**
     * Builds and shows a marks dialog. A null marks means the exam has no entry for this student:
     * examNotHeld becomes the title and the other fields read NA. In that case the date and
     * progress blocks fail on the null reference, and their catches show NA and hide the ring.
     */
    private void showDialog(ExamScore.Marks marks, String examNotHeld) {

        final Dialog dialog = new Dialog(mHomeActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.score_details_fragment);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.examName)).setText(marks==null? examNotHeld:marks.exam);
        ((TextView) dialog.findViewById(R.id.totalMarks)).setText(marks==null? "NA":marks.totalMarks);
        ((TextView) dialog.findViewById(R.id.marksSecured)).setText(marks==null? "NA":marks.outOfMarks);
        TextView examTV = dialog.findViewById(R.id.examDate);
        // A missing or unparsable examDate, or null marks, lands in the catch and shows NA instead
        // of a date.
        try {
            examTV.setText(formatInto.format(sdf.parse(marks.examDate)));
        } catch (Exception e) {
            examTV.setText("NA");
            e.printStackTrace();
        }

        ((TextView) dialog.findViewById(R.id.subject)).setText(marks==null? "NA":marks.subject);

        TextView tvProgress=dialog.findViewById(R.id.progressTv);
        View progressView =  dialog.findViewById(R.id.progressView);
        CircleProgress progressBar = ((CircleProgress) dialog.findViewById(R.id.circle_progress));
        // outOfMarks is used as the secured count and totalMarks as the maximum; any parse failure
        // hides the whole progress area.
        try{
            double total = Double.parseDouble(marks.totalMarks);
            double outOf = Double.parseDouble(marks.outOfMarks);
            Log.e(TAG, "showDialog: "+total+" " +outOf );
            progressBar.setMax((int)total);
            progressBar.setProgress((int)outOf);

            // For example, total 50 and outOf 40 give 0.8, which becomes 80 after the multiply and
            // is shown as "80.00%"; a non-positive result shows "0%".
            double progress = outOf/total;
            Log.e(TAG, "showDialog: " + progress);
            // The pattern needs no integer digit, so a value of 0.5 formats as ".50".
            DecimalFormat df2 = new DecimalFormat("#.00");
            progress = progress *100;
            if(progress>0){
                tvProgress.setText(df2.format(progress)+"%");

            }else{
                tvProgress.setText("0%");
            }
        }catch (Exception e){
            progressView.setVisibility(View.GONE);
        }

        int width = getResources().getDisplayMetrics().widthPixels;
        // Multiplying before dividing keeps integer precision: a width of 1080 gives 6480 / 7 =
        // 925, where 1080 / 7 * 6 would give 924.
        dialog.getWindow().setLayout(6 * width / 7, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }


    /**
     * Posts class name, type "exam", school id and an optional subject to the schedule endpoint,
     * then replaces the exam list with the parsed reply in reverse order.
     */
    private void getSchedule(String subject) {
        mMultiStateView.setViewState(MultiStateView.STATE_LOADING);
        Student student = AppController.getInstance().getUserPreferences().getStudent();
        HashMap<String, String> params = new HashMap<>();
        params.put("class_name", student._class);
        params.put("type", "exam");
        if(subject!=null){
            params.put("subject", subject);
        }
        params.put("school_uuid", student.schoolUuid);
        Log.e(TAG, "getSchedule: " + params);
        new VolleyServerCall(mHomeActivity).postWithJsonArray(VolleyServerCall.GET_SCHEDULE, params, new VolleyServerCall.ResponseListener() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                Utils.hideProgressDialog(mHomeActivity, dialog);
                Log.e(TAG, "onSuccess: JSON" + jsonArray);
                Type listType = new TypeToken<List<Schedule>>() {}.getType();
                List<Schedule> scheduleList = new Gson().fromJson(jsonArray.toString(), listType);
                // The empty or content state is chosen before the list is touched, so an empty
                // reply still clears the previously shown rows below.
                if(scheduleList.isEmpty())
                    mMultiStateView.setNoContent();
                else
                    mMultiStateView.setViewState(MultiStateView.STATE_CONTENT);
                Log.e(TAG, "onSuccess: " + scheduleList);
                Collections.reverse(scheduleList);
                mListOfExams.clear();
                mListOfExams.addAll(scheduleList);
                mExamAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {
                Utils.hideProgressDialog(mHomeActivity, dialog);
                mMultiStateView.setNoContent();
            }
        });
    }

    /**
     * Fetches all marks for the class and shows the dialog for the given exam of the current
     * student. When the device is offline it switches the state view and returns before showing a
     * progress dialog.
     */
    public void getScore(final Schedule schedule) {
        Log.e(TAG, "getScore: ");
        if (!NetworkUtil.isConnectedToInternet(mHomeActivity)) {
            mMultiStateView.setNoInternet();
            return;
        }
        Log.e(TAG, "getScore: ");
        mProgressDialog = Utils.showProgressDialog(mHomeActivity);
        final Student student = AppController.getInstance().getUserPreferences().getStudent();
        Log.e(TAG, "getScore: " + student.gender);
        HashMap<String, String> params = new HashMap<>();
        // The class pk is stored after the '&' in the gender field
        String[] genderParts = student.gender.split("&");
        // Without an '&' the split yields a single element, so index 1 throws; the catch then
        // sends the request with no class_pk.
        try {
            params.put("class_pk", genderParts[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyServerCall(getActivity()).postCall(VolleyServerCall.GET_SCORE, params, new VolleyServerCall.VolleyServerCallBack() {
            @Override
            public void onSuccess(JSONArray jsonData) {
                boolean examFound = false;
                Utils.hideProgressDialog(mHomeActivity, mProgressDialog);
                Log.e(TAG, "onSuccess: " + jsonData);
                // Each entry pairs a student object with a marks array; only entries whose student
                // uuid equals the stored one, ignoring case, are examined.
                for (int i = 0; i < jsonData.length(); i++) {
                    try {
                        JSONObject object = jsonData.getJSONObject(i);
                        String uuid = object.getJSONObject("student").getString("uuid");
                        if (student.uuid.equalsIgnoreCase(uuid)) {
                            Log.e(TAG, "onSuccess: student found"+schedule.name);
                            JSONArray markArray = object.getJSONArray("marks");
                            Log.e(TAG, "onSuccess: " + markArray);
                            // Walking backwards and breaking on the first match means the last
                            // mark in server order wins when the exam name repeats.
                            for (int j = markArray.length()-1; j >=0; j--) {
                                JSONObject json = markArray.getJSONObject(j);
                                String exam = json.getString("exam");
                                Log.e(TAG, "marks loop: " + exam);
                                if (schedule.name.equalsIgnoreCase(exam)) {
                                    examFound = true;
                                    Log.e(TAG, "Found: " + json);
                                    ExamScore.Marks marks = new Gson().fromJson(json.toString(), ExamScore.Marks.class);
                                    if (marks != null) {
                                        marks.subject =schedule.subject;
                                        showDialog(marks,"");
                                    } else {
                                        // The exception jumps to the catch below, which runs
                                        // onError and shows a "Not available." toast.
                                        throw new Exception();
                                    }
                                    break;
                                }
                            }
                            // A matching student with no mark for this exam still gets a dialog,
                            // titled with the schedule name and otherwise NA.
                            if (!examFound){
                                showDialog(null,schedule.name);
                            }
                        }
                    } catch (Exception e) {
                        // This calls the callback's own onError, which hides the progress dialog
                        // again and logs the message; the loop then moves on to the next entry.
                        onError(e);
                        Toast.makeText(mHomeActivity, "Not available.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                Utils.hideProgressDialog(mHomeActivity, mProgressDialog);
                Log.e(TAG, "onError: "+e.getMessage() );
            }
        });
    }

    /**
     * Builds the list rows from the same score request as getScore, making one Schedule per mark
     * of the current student. Each row carries its exam name, a subject name resolved from the
     * activity's subject models, and its creation date. Like getScore, it returns early with the
     * no-internet state when offline.
     */
    private void getExamHavingSchedules() {
        if (!NetworkUtil.isConnectedToInternet(mHomeActivity)) {
            mMultiStateView.setNoInternet();
            return;
        }
        Log.e(TAG, "getScore: ");
        mProgressDialog = Utils.showProgressDialog(mHomeActivity);
        final Student student = AppController.getInstance().getUserPreferences().getStudent();
        Log.e(TAG, "getScore: " + student.gender);
        HashMap<String, String> params = new HashMap<>();
        String[] genderParts = student.gender.split("&");
        try {
            params.put("class_pk", genderParts[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyServerCall(getActivity()).postCall(VolleyServerCall.GET_SCORE, params, new VolleyServerCall.VolleyServerCallBack() {
            @Override
            public void onSuccess(JSONArray jsonData) {

                Utils.hideProgressDialog(mHomeActivity, mProgressDialog);
                // Entries of an earlier fetch are dropped, so the reverse below orders only these.
                mListOfExams.clear();
                try {
                    for (int i = 0; i < jsonData.length(); i++) {
                        JSONObject object = jsonData.getJSONObject(i);
                        String uuid = object.getJSONObject("student").getString("uuid");
                        // Student entries with another uuid contribute nothing, so the list holds
                        // only the current student's marks.
                        if (student.uuid.equalsIgnoreCase(uuid)) {
                            JSONArray markArray = object.getJSONArray("marks");
                            for (int j=0 ;j<markArray.length(); j++) {
                                try{
                                    JSONObject json = markArray.getJSONObject(j);
                                    Schedule cSchedule = new Schedule();
                                    cSchedule.name= json.getString("exam");
                                    try{
                                        // The lookup relies on SubjectDetails equality matching a
                                        // probe with only pk set. When no model matches, indexOf
                                        // gives -1, get throws, and the row keeps no subject.
                                        Subjects.SubjectDetails subjectDetails = new Subjects.SubjectDetails();
                                        subjectDetails.pk = json.getString("subject_pk");
                                        Log.e(TAG, "onSuccess:subjet pk "+subjectDetails.pk );
                                        int index = mHomeActivity.subjectModelList.indexOf(subjectDetails);
                                        cSchedule.subject = mHomeActivity.subjectModelList.get(index).name;
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    try{
                                        // An unparsable or missing created_at leaves the row's
                                        // creation date unset; the row is still added.
                                        cSchedule.creationDateofTypeDate = sdf.parse(json.getString("created_at"));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    // Uses Schedule equality. An equal exam already in the list is
                                    // overwritten in place by the newer one, keeping its position,
                                    // so an exam repeated in the marks is listed once.
                                    if(!mListOfExams.contains(cSchedule))
                                        mListOfExams.add(cSchedule);
                                    else
                                        mListOfExams.set(mListOfExams.indexOf(cSchedule),cSchedule);
                                    Log.e(TAG, "onSuccess:schedule "+cSchedule.subject );

                                }catch (Exception ex){
                                    // A bad mark is skipped, but onError also runs, so the error
                                    // snackbar or toast can appear while the other rows still
                                    // load.
                                    onError(ex);
                                    ex.printStackTrace();
                                }

                            }

                        }
                    }
                } catch (JSONException e) {
                    // A malformed student entry stops the scan of later entries, yet the rows
                    // gathered so far are still reversed and shown.
                    e.printStackTrace();
                }

                Log.e(TAG, "onSuccess: "+mListOfExams);
                // Reverses the list after the marks were appended in server order.
                Collections.reverse(mListOfExams);
                Log.e(TAG, "onSuccess:Reverse "+mListOfExams);
                // The filtered view is reset to the freshly built list before the change is
                // announced.
                mExamAdapter.setFilter(mListOfExams);
                mExamAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Exception e) {
                Utils.hideProgressDialog(mHomeActivity, mProgressDialog);
                // With no view yet or any more, a toast is used, because a snackbar needs a view
                // to attach to.
                if(getView()==null) {
                    Toast.makeText(mHomeActivity, "Error fetching scores", Toast.LENGTH_LONG).show();
                }
                else
                    Utils.showLongSnackBar("Error fetching scores", getView());
            }
        });
    }


    /**
     * Callback for a tapped score row, carrying the Schedule of that row.
     */
    public interface ScoreItemClickListener {
        void onScoreItemClicked(Schedule scoreModel);
    }
}
