/*
 * Application subclass that acts as the process-wide entry point. On startup it records itself as
 * the shared instance, initializes Firebase, starts the task and schedule event services, gives
 * its context to the Retrofit client and loads user preferences. Other code reaches it through
 * getInstance() to get those preferences and a Volley request queue that is created on first use.
 */
package com.aditya.app.user;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.user.services.ScheduleEventService;
import com.aditya.app.user.services.TaskEventService;
import com.aditya.app.user.utils.UserPreferences;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.FirebaseApp;

/**
 * Class for handling the Volley Server Calls.
 */
public class AppController extends Application {

    private static final String TAG = "AppController";
    /**
     * Assigned in onCreate to the running application object.
     */
    private static AppController INSTANCE;
    private RequestQueue mRequestQueue;
    private UserPreferences mUserPreferences;


    public static AppController getInstance() {
        if (INSTANCE == null)
            INSTANCE = new AppController();
        return INSTANCE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before anything that calls getInstance, such as getRequestQueue, which builds
        // the Volley queue from this instance.
        INSTANCE = this;
        FirebaseApp.initializeApp(this);
        startService(new Intent(this, TaskEventService.class));
        startService(new Intent(this, ScheduleEventService.class));
        RetrofitApiClient.setContext(this);
        // Caches the preferences at startup so later getUserPreferences calls return the same
        // object.
        mUserPreferences = getUserPreferences();

    }

    public UserPreferences getUserPreferences() {
        if (mUserPreferences == null)
            mUserPreferences = UserPreferences.getInstance(this);
        return mUserPreferences;
    }

    private boolean checkGooglePlayServicesAvailable() {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        if (status == ConnectionResult.SUCCESS) {
            Toast.makeText(this, "present", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            Toast.makeText(this, "Not present", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }


    public RequestQueue getRequestQueue() {
        Log.e(TAG, "getRequestQueue: "+INSTANCE);
        // Built once on first use and then reused for every later request.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(INSTANCE);
        }

        return mRequestQueue;
    }

}
