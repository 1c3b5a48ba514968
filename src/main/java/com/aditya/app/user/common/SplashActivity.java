/*
 * Launch screen that waits briefly and then checks whether the user is logged in. A logged-out
 * user is sent to login; otherwise login is run again for the saved student to refresh their
 * school. As the LoginApi listener, a success with a school stores it and opens home, and a
 * success without one shows an error and stays. A failure shows its message and still opens home.
 */
package com.aditya.app.user.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.models.LoginDetails;
import com.aditya.app.network.userapi.LoginApi;
import com.aditya.app.user.AppController;
import com.aditya.app.user.R;
import com.aditya.app.user.login.LoginActivity;
import com.aditya.app.user.utils.UserPreferences;
import com.aditya.app.user.utils.UserUtils;
import com.aditya.app.util.Utils;

/**
 * Splash activity for the application.
 * If the user is logged in, the login details are refreshed; otherwise the login screen is opened.
 */

public class SplashActivity extends AppCompatActivity implements LoginApi.LoginApiListener {

    /**
     * Delay in milliseconds before the login check runs.
     */
    private static final long SPLASH_DISPLAY_LENGTH = 1200L;
    private static final String TAG = "SplashActivity";
    /**
     * Request code sent with the refresh call and returned in both callbacks.
     */
    private static final byte REFRESH = 1;
    LoginApi mLoginApi;
    /**
     * Read during field initialization, which relies on the Application's onCreate having run
     * before any activity is created.
     */
    private UserPreferences mUserPreferences = AppController.getInstance().getUserPreferences();
    private View mRootView;
    /**
     * Runs the delayed login check; its pending task is removed when the screen is destroyed.
     */
    private Handler mHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        mLoginApi = new LoginApi(this);
        mRootView = findViewById(R.id.splash);
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mUserPreferences.isLoggedIn()) {
                    Log.e(TAG, "initViews: LoggedIn");
                    mLoginApi.createLogin(mUserPreferences.getStudent().uuid, REFRESH);
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                }
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause keeps the splash out of the back stack once the next screen covers
        // it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A user who left before the delay ended is not pulled back into the app.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSuccess(LoginDetails details, byte requestCode) {
        if (details.school == null) {
            Utils.showIntermediateSnackbar(getString(R.string.school_details_error), mRootView);
            // Returning here leaves the user on the splash screen with the error shown.
            return;
        }
        mUserPreferences.setSchool(details.school);
        UserUtils.startHomeActivity(SplashActivity.this);
    }

    @Override
    public void onFailure(RetrofitException error, byte requestCode) {
        Utils.showLongSnackBar(error.getMessage(), mRootView);
        UserUtils.startHomeActivity(SplashActivity.this);
    }
}
