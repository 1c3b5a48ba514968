/*
 * Shows the logged-in student's profile as a list of title and value rows, built from the student
 * saved in the user preferences. onViewCreated shows the student's uuid and builds the rows at
 * once, with no network call. callServer asks LoginApi for fresh login details for the same uuid.
 * onSuccess saves the returned school and student into the preferences and rebuilds the rows from
 * what was saved, while onFailure only shows a snackbar. The inner ProfileAdapter reads the
 * fragment's list field each time it binds, so every rebuild swaps in a new list and a new
 * adapter.
 */
package com.aditya.app.user.sic.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.models.LoginDetails;
import com.aditya.app.network.models.Student;
import com.aditya.app.network.userapi.LoginApi;
import com.aditya.app.user.AppController;
import com.aditya.app.user.R;
import com.aditya.app.user.common.BaseFragment;
import com.aditya.app.user.utils.Constants;
import com.aditya.app.user.utils.UserPreferences;
import com.aditya.app.user.utils.widgets.MultiStateView;
import com.aditya.app.util.NetworkUtil;
import com.aditya.app.util.StringUtil;
import com.aditya.app.util.Utils;
import com.aditya.app.util.glide.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends BaseFragment implements LoginApi.LoginApiListener {
    private static final String TAG = "Student Profile";

    private CircleImageView mImageViewProfile;
    private RecyclerView mRecyclerView;
    private MultiStateView mMultiStateView;
    /**
     * Fetched once, when the fragment object is constructed, and read again in onViewCreated and
     * onSuccess.
     */
    UserPreferences userPreferences = AppController.getInstance().getUserPreferences();
    /**
     * Replaced with a new list on every fillUpData call, and null until the first one.
     */
    private List<ProfileModel> list;

    /**
     * Shown in place of any field that StringUtil.isNotEmpty rejects.
     */
    private static final String NA = "NA";


    public static ProfileFragment newInstance() {
        ProfileFragment profileFragment = new ProfileFragment();
        return profileFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mMultiStateView = (MultiStateView) view.findViewById(R.id.multiStateView);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        mImageViewProfile = view.findViewById(R.id.imageViewProfile);
        // Needs a student saved in the preferences, since its fields fill every row.
        Student student = userPreferences.getStudent();
        ((TextView) view.findViewById(R.id.id)).setText(student.uuid);
        fillUpData(student);
    }

    private void fillUpData(Student student) {
        ImageUtil.loadFromUrl(getActivity(), mImageViewProfile, student.profile_img, 0);
        // Any exception while building skips only the rows not yet added. The rows already in the
        // list are still shown.
        try {
            list = new ArrayList<>();
            // First name Ravi and last name Kumar give "Ravi Kumar". A last name that isNotEmpty
            // rejects is left out, but the space after the first name is still added.
            list.add(new ProfileModel("Name", student.firstname + " " + (StringUtil.isNotEmpty(student.lastname) ? student.lastname : "")));
            // Each optional field goes through valueOrNA, so missing data reads "NA" rather than a
            // blank.
            list.add(new ProfileModel("Father's Name", valueOrNA(student.fathersname)));
            list.add(new ProfileModel("Contact", valueOrNA(student.contact)));
            list.add(new ProfileModel("Date of Birth", valueOrNA(student.dob)));
            // Only the part before the first "&" is shown: "Male&x" gives "Male". A value with no
            // "&" is shown whole, and no value as "NA".
            list.add(new ProfileModel("Gender", valueOrNA(student.gender == null ? null : student.gender.split("&")[0])));
            list.add(new ProfileModel("Roll No.", valueOrNA(student.rollno)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no rows, as when the first add threw, the view state and the adapter are left as
        // they were.
        if (list.size() > 0) {
            // content state
            mMultiStateView.setViewState(MultiStateView.STATE_CONTENT);
            // A fresh adapter on every call makes the RecyclerView bind again from the new list.
            mRecyclerView.setAdapter(new ProfileAdapter());
        }
    }

    /**
     * Call the server to fetch profile data
     */
    public void callServer() {
        if (NetworkUtil.isConnectedToInternet(getActivity())) {
            Student student = AppController.getInstance().getUserPreferences().getStudent();
            // The student's uuid and the profile page constant are the request's arguments. The
            // reply arrives in onSuccess or onFailure.
            new LoginApi(this).createLogin(student.uuid, Constants.HomePageItems.STUDENT_PROFILE);
        } else {
            // Offline, only a snackbar is shown and the current rows stay.
            Utils.showLongSnackBar(getString(R.string.no_internet_connection), mRootView);
        }
    }

    @Override
    public String getToolbarTitle() {
        return "Student Profile";
    }

    private String valueOrNA(String data) {
        // Negates isNotEmpty, so any value that check rejects becomes NA and any other value is
        // returned unchanged.
        if (!StringUtil.isNotEmpty(data)) {
            return NA;
        } else {
            return data;
        }
    }

    @Override
    public void onSuccess(LoginDetails loginDetails, byte loginRequest) {
        // The refresh is reported first; then the new school and student are saved and the rows
        // rebuilt.
        mUpdateToolbarListener.onRefreshed();
        AppController.getInstance().getUserPreferences().setSchool(loginDetails.school);
        AppController.getInstance().getUserPreferences().setStudent(loginDetails.student);
        // Rows are rebuilt from the student read back out of the preferences, not from
        // loginDetails directly.
        fillUpData(userPreferences.getStudent());
    }

    @Override
    public void onFailure(RetrofitException retrofitException, byte loginRequest) {
        // A failed refresh keeps the rows already shown.
        mUpdateToolbarListener.onRefreshed();
        Utils.showLongSnackBar(retrofitException.getMessage(), mRootView);
    }

    /**
     * One row: a label such as "Contact" and the text shown next to it.
     */
    protected class ProfileModel {
        protected String title;
        protected String content;

        public ProfileModel(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }

    /**
     * Holds no data of its own and reads the outer list field on each call, so it always shows the
     * latest list.
     */
    private class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_profile, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            ProfileModel model = list.get(position);
            viewHolder.title.setText(model.title);
            viewHolder.content.setText(model.content);
        }

        @Override
        public int getItemCount() {
            // Covers the time before fillUpData has created the list.
            return list == null ? 0 : list.size();
        }

        protected class ViewHolder extends RecyclerView.ViewHolder {
            private final AppCompatTextView title;
            private final AppCompatTextView content;

            public ViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.title);
                content = view.findViewById(R.id.content);
            }
        }
    }
}
