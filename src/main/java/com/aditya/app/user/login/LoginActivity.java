/*
 * Signs a student in by ID. A submit click checks connectivity and a non-blank ID, then shows a
 * progress dialog and starts a LoginApi request. The result arrives through onSuccess or
 * onFailure, each of which first dismisses that dialog. Only a response carrying both student and
 * school details is saved to UserPreferences; the activity then starts AppRegService, opens the
 * home screen and closes itself.
 */
package com.aditya.app.user.login;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.models.LoginDetails;
import com.aditya.app.network.userapi.LoginApi;
import com.aditya.app.user.AppController;
import com.aditya.app.user.R;
import com.aditya.app.user.common.BaseActivity;
import com.aditya.app.user.services.AppRegService;
import com.aditya.app.user.utils.UserPreferences;
import com.aditya.app.user.utils.UserUtils;
import com.aditya.app.util.NetworkUtil;
import com.aditya.app.util.StringUtil;
import com.aditya.app.util.SystemUtil;
import com.aditya.app.util.Utils;
import com.aditya.app.util.glide.ImageUtil;

public class LoginActivity extends BaseActivity implements LoginApi.LoginApiListener, View.OnClickListener {

    private static final String TAG = "LoginActivity";
    private static byte LOGIN = 1;
    private static final byte REFRESH = 2;

    private Dialog mProgressDialog;
    private AppCompatEditText mEditTextStudentId;
    private UserPreferences mUserPreferences;
    private FrameLayout mRootView;

    private LoginApi mLoginApi;
    public LoginActivity() {
        // Preferences are fetched once, when the activity object is constructed, and reused by
        // every later callback.
        mUserPreferences = AppController.getInstance().getUserPreferences();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void initViews() {
        mEditTextStudentId = (AppCompatEditText) findViewById(R.id.edittext_student_id);
        mRootView = (FrameLayout) findViewById(R.id.rootView);
        AppCompatButton appCompatButton = (AppCompatButton) findViewById(R.id.buttonSubmit);
        appCompatButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityStarted() {
        ImageUtil.loadFromDrawable(this, (ImageView) findViewById(R.id.imageViewBg), R.drawable.home_bg);
        // The API object registers this activity as its listener, so responses come back through
        // onSuccess and onFailure.
        mLoginApi = new LoginApi(this);
    }

    @Override
    public void onClick(View v) {

        // The connectivity check runs before the view ID is examined, so any click while offline
        // only shows the message.
        if (!NetworkUtil.isConnectedToInternet(getApplicationContext())) {
            Utils.showLongSnackBar(getString(R.string.no_internet_connection), mRootView);
            return;
        }
        switch (v.getId()) {
            case R.id.buttonSubmit: {

                // Surrounding whitespace is trimmed, so an ID of only spaces counts as empty and
                // is rejected below.
                final String userText = mEditTextStudentId.getText().toString().trim();
                if (StringUtil.isNotEmpty(userText)) {
                    SystemUtil.hideKeyboard(this);
                    mProgressDialog = Utils.showProgressDialog(this);
                    // LOGIN is the request id; both callbacks receive it back but neither reads
                    // it.
                    mLoginApi.createLogin(userText, LOGIN);
                } else {
                    Utils.showLongSnackBar(getString(R.string.invalid_id), mRootView);
                }
                break;
            }

            default:
        }
    }

    @Override
    public void onSuccess(LoginDetails loginDetails, byte id) {
        Utils.hideProgressDialog(this, mProgressDialog);
        // A null body is treated like an unknown ID and shows the same message as blank input.
        if (loginDetails == null) {
            Utils.showLongSnackBar(getString(R.string.invalid_id), mRootView);
            return;
        }
        if (loginDetails.student == null) {
            Utils.showIntermediateSnackbar(getString(R.string.user_details_error), mRootView);
            return;
        }
        if (loginDetails.school == null) {
            Utils.showIntermediateSnackbar(getString(R.string.school_details_error), mRootView);
            return;
        }
        // Preferences are written only after both student and school are present, so a partial
        // response never marks the user as logged in.
        mUserPreferences.setLoggedIn(true);
        mUserPreferences.setStudent(loginDetails.student);
        mUserPreferences.setSchool(loginDetails.school);
        startService(new Intent(LoginActivity.this, AppRegService.class));
        UserUtils.startHomeActivity(this);
        // Finishing removes the login screen from the back stack, so Back from home does not
        // return here.
        finish();
    }

    @Override
    public void onFailure(RetrofitException retrofitException, byte id) {
        Utils.hideProgressDialog(this, mProgressDialog);
        // The exception's own message is shown as is, with no fallback text.
        Utils.showLongSnackBar(retrofitException.getMessage(), mRootView);
    }
}
