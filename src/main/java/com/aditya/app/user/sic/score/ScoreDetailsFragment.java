/*
 * Screen that shows one exam's name above a list area wrapped in a multi-state view. getInstance
 * hands the ExamScore to a new fragment, and onAttach keeps the host as a HomeActivity.
 * onViewCreated fills in the exam name, gives the RecyclerView a vertical layout and then requests
 * the subjects of the student's class. The request posts the class id to GET_ALL_CLASSES and
 * parses the subjects array of each returned object with Gson. A network error, or any exception
 * while building the request, switches the multi-state view to no content.
 */
package com.aditya.app.user.sic.score;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.aditya.app.network.models.Student;
import com.aditya.app.network.models.Subjects;
import com.aditya.app.user.AppController;
import com.aditya.app.user.R;
import com.aditya.app.user.common.BaseFragment;
import com.aditya.app.user.db.ExamScore;
import com.aditya.app.user.home.HomeActivity;
import com.aditya.app.user.utils.VolleyServerCall;
import com.aditya.app.user.utils.widgets.MultiStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreDetailsFragment extends BaseFragment {

    private static final String TAG = "Score Details";
    private RecyclerView recyclerView;
    private MultiStateView mMultistatView;
    private ExamScore examScore;
    private ScoreDetailsAdapter adapter;
    private List<ExamScore.Marks> marksList = new ArrayList<>();
    private ArrayList<Subjects> subjectList = new ArrayList<>();
    private HomeActivity mHomeActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other activity; mHomeActivity is the
        // context for the layout manager and the server call.
        mHomeActivity = (HomeActivity) context;
    }

    /**
     * examScore is set as a plain field rather than through arguments, and it must not be null
     * because onViewCreated reads examName from it.
     */
    public static ScoreDetailsFragment getInstance(ExamScore examScore) {
        ScoreDetailsFragment scoreDetailsFragment = new ScoreDetailsFragment();
        scoreDetailsFragment.examScore = examScore;
        return scoreDetailsFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView examName = (TextView) view.findViewById(R.id.examName);
        examName.setText(examScore.examName);
        mMultistatView = (MultiStateView) view.findViewById(R.id.multiStateView);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mHomeActivity));
        // Called only after mMultistatView is found, since both failure paths of getSubjects call
        // setNoContent on it.
        getSubjects();
    }

    private void getSubjects() {
        try {
            // Any exception while building the request lands in the outer catch, which shows no
            // content. For example, a gender of "a&b" splits into two parts, and index 2 throws
            // ArrayIndexOutOfBoundsException.
            Student student = AppController.getInstance().getUserPreferences().getStudent();
            HashMap params = new HashMap<>();
            // The class id is the third '&'-separated part of the student's gender field
            params.put("class_ids", "[\"" + student.gender.split("&")[2] + "\"]");

            new VolleyServerCall(mHomeActivity).postCall(VolleyServerCall.GET_ALL_CLASSES, params, new VolleyServerCall.VolleyServerCallBack() {
                @Override
                public void onSuccess(JSONArray response) {
                    Log.e(TAG, "onSuccess class: " + response);
                    // Walks every class object in the returned array, whatever its length; an
                    // empty array changes nothing.
                    for (int index = 0; index < response.length(); index++) {
                        try {
                            JSONObject jsonObject = response.getJSONObject(index);
                            // An object without a subjects array throws JSONException, which skips
                            // only that object.
                            JSONArray jsonArray = jsonObject.getJSONArray("subjects");
                            // The TypeToken gives Gson the element type, so each array entry
                            // becomes a Subjects object.
                            Type listType = new TypeToken<List<Subjects>>() {
                            }.getType();
                            List<Subjects> subjects = new Gson().fromJson(jsonArray.toString(), listType);
                            Log.e(TAG, "onSuccess: " + subjects);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                    Log.e(TAG, "onError: " + e.getMessage());
                    mMultistatView.setNoContent();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mMultistatView.setNoContent();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.score_details_fragment;
    }

    @Override
    public String getToolbarTitle() {
        return "Score Details";
    }
}
