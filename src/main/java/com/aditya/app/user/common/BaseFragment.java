/*
 * Abstract fragment base that inflates the subclass layout, wires an optional pull-to-refresh that
 * re-fetches the user's school, and pushes the subclass title to the host toolbar on every resume.
 * The host must be HomeActivity, because onAttach casts the context to it. A refresh reads the
 * stored school, requests it again by its pk, and saves the result in user preferences on the UI
 * thread. It then calls onSchoolRefreshed so subclasses can reload.
 */
package com.aditya.app.user.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.models.Schools;
import com.aditya.app.network.models.Subjects;
import com.aditya.app.network.userapi.SchoolApi;
import com.aditya.app.user.AppController;
import com.aditya.app.user.R;
import com.aditya.app.user.home.HomeActivity;

import java.util.List;

/**
 * Base fragment class for handling basic fragments actions.
 */

public abstract class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";
    protected UpdateToolbarListener mUpdateToolbarListener;
    protected View mRootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other activity.
        mUpdateToolbarListener = (HomeActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayout(), container, false);
        // Layouts that have no view with this id get no refresh behaviour.
        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipeRefresh);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The refresh relies on a school already being stored in preferences.
                    Schools.School school = AppController.getInstance().getUserPreferences().getSchool();
                    Log.e(TAG, "onRefresh: " + school.uuid);
                    SchoolApi schoolApi = new SchoolApi(null);
                    schoolApi.getWithinSchool(school.pk, new SchoolApi.SchoolRefreshListener() {
                        @Override
                        public void onSchoolFetched(final Schools response) {
                            Log.e(TAG, "onSchoolFetched: " + response);
                            // The result is posted to the UI thread before preferences and views
                            // are touched; the fragment may have left its activity by now.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    AppController.getInstance().getUserPreferences().setSchool(response.schools);
                                    // Runs after the new school is saved, so overrides read the
                                    // fresh data.
                                    onSchoolRefreshed();
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            });
                        }

                        @Override
                        public void onSchoolFailure(RetrofitException retrofitException) {
                            Log.e(TAG, "onSchoolFailure: " + retrofitException.getMessage());
                            // Stops the spinner and leaves the stored school unchanged.
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }
            });
        }
        return mRootView;
    }

    /**
     * Does nothing by default; override it to reload content after a school refresh.
     */
    public void onSchoolRefreshed() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the title on every resume keeps the toolbar matched to the visible fragment.
        if (mUpdateToolbarListener != null)
            mUpdateToolbarListener.setToolbarTitle(getToolbarTitle(), true);
    }

    /**
     * Method that returns the layout resource of child fragment
     *
     * @return the required layout resource.
     */
    protected abstract int getLayout();

    /**
     * Method that returns the title to be set on the toolbar, if left blank it sets to default.
     *
     * @return toolbar title to be displayed.
     */
    public abstract String getToolbarTitle();

    public interface UpdateToolbarListener {
        void setToolbarTitle(String title, boolean isHomePage);

        void onRefreshed();
    }

    /**
     * Appends the names of stored subjects to the given list, skipping names already present. Does
     * nothing when no subjects are stored. Example: ["Math"] plus stored Math and Science becomes
     * ["Math", "Science"].
     */
    protected void addSubjectToList(List<String> lst) {
        List<Subjects.SubjectDetails> subjects = AppController.getInstance().getUserPreferences().getSubjectsArray();
        Log.e(TAG, "onViewCreated:array size " + subjects);
        if (subjects != null) {
            Log.e(TAG, "onViewCreated:array size " + subjects.size());
            for (Subjects.SubjectDetails subjectDetails : subjects) {
                if (!lst.contains(subjectDetails.name))
                    lst.add(subjectDetails.name);
            }
        }
    }

}
