/*
 * Validates a student by uuid and returns the matching school and student, as LoginDetails, to a
 * listener. createLogin refuses to start when no listener was supplied. Otherwise it enqueues the
 * Login service call and relays success or failure with the caller's requestMode.
 */
package com.garmevo.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.garmevo.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.garmevo.app.network.models.LoginDetails;

public class LoginApi {
    private final LoginApiListener mLoginInterface;

    public LoginApi(LoginApiListener loginInterface) {
        this.mLoginInterface = loginInterface;
    }

    public void createLogin(String studentUuid, final byte requestMode) {
        // Failing here, before any request is made, stops a null listener from surfacing later
        // inside a callback.
        if (mLoginInterface == null)
            throw new RuntimeException("Please initialise login interface first");
        Manager.Login login = RetrofitApiClient.createService(Manager.Login.class);
        login.validateStudent(studentUuid).enqueue(new RetrofitCallbackListener<LoginDetails>() {
            @Override
            public void success(LoginDetails loginDetails) {
                mLoginInterface.onSuccess(loginDetails, requestMode);

            }

            @Override
            public void onFailure(RetrofitException error) {
                mLoginInterface.onFailure(error, requestMode);
            }
        });

    }

    public interface LoginApiListener {

        void onSuccess(LoginDetails login, byte requestMode);

        void onFailure(RetrofitException error, byte requestMode);
    }
}
