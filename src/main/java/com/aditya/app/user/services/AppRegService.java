/*
 * Sends the current Firebase instance token to the server for the logged-in student. Each start
 * intent runs onHandleIntent on the IntentService worker thread. It reads the token and the stored
 * login. Only when both are present does it post an UPDATE_STUDENT request carrying the token, the
 * student pk and the school uuid. Success and error responses are only logged.
 */
package com.aditya.app.user.services;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.aditya.app.user.AppController;
import com.aditya.app.user.utils.UserPreferences;
import com.aditya.app.user.utils.VolleyServerCall;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;

import org.json.JSONArray;

public class AppRegService extends IntentService {

    private static final String TAG = "AppRegService";

    public AppRegService() {
        super("AppRegService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        UserPreferences userPreferences = AppController.getInstance().getUserPreferences();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e(TAG, "Refreshed token: " + refreshedToken);

        // A null token or a logged-out user ends the call with nothing sent, and this code never
        // retries it later.
        if (refreshedToken != null && userPreferences.isLoggedIn()) {
            HashMap<String,String> params = new HashMap<String,String>();
            params.put("application_id", refreshedToken);
            params.put("pk", userPreferences.getStudent().pk);
            params.put("school_uuid", userPreferences.getSchool().uuid);
            VolleyServerCall volleyServerCall = new VolleyServerCall(this);
            volleyServerCall.postCall(VolleyServerCall.UPDATE_STUDENT, params, new VolleyServerCall.VolleyServerCallBack() {
                @Override
                public void onSuccess(JSONArray response) {
                    Log.e(TAG, "onSuccess: " + response);
                }

                @Override
                public void onError(Exception error) {
                    error.printStackTrace();
                    Log.e(TAG, "onError: " + error.getMessage());
                }
            });
        }
    }
}
