/*
 * Validates a student uuid through the login service and reports the result to the
 * LoginApiListener given at construction: the returned LoginDetails, which hold the student and
 * school, or the error, together with the caller's request mode. Unlike the other request helpers
 * in this package, it checks for a null listener before sending.
 */
package com.dordenia.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.dordenia.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.dordenia.app.network.models.LoginDetails;

public class LoginApi {
    private final LoginApiListener mLoginInterface;

    public interface LoginApiListener {
        void onSuccess(LoginDetails logindetails, byte requestCode);

        void onFailure(RetrofitException error, byte requestCode);
    }

    public LoginApi(LoginApiListener loginApiListener) {
        mLoginInterface = loginApiListener;
    }

    /**
     * The student uuid is sent to validateStudent. The result arrives only through the listener, never as a
     * return value.
     */
    public void createLogin(String studentUuid, final byte requestMode) {
        // A null listener fails here on the calling thread, before any service is created or
        // request sent, instead of later inside a callback.
        if (mLoginInterface == null) {
            throw new RuntimeException("Please initialise login interface first");
        }
        Manager.Login retroClient = RetrofitApiClient.createService(Manager.Login.class);

        retroClient.validateStudent(studentUuid).enqueue(new RetrofitCallbackListener<LoginDetails>() {
            @Override
            public void success(LoginDetails loginDetails) {
                mLoginInterface.onSuccess(loginDetails, requestMode);
            }

            @Override
            public void onFailure(RetrofitException exception) {
                mLoginInterface.onFailure(exception, requestMode);
            }
        });

    }
}
