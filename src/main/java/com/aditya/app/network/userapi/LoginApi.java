/*
 * Validates a student login through the Login service and reports the resulting LoginDetails or
 * error to a LoginApiListener. createLogin refuses to start when no listener was supplied. A null
 * listener therefore fails with a RuntimeException at the call site, before any request is made,
 * rather than later in a callback.
 */
package com.aditya.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.LoginDetails;

import com.aditya.app.network.interfaces.RetrofitCall;

public class LoginApi {

    public interface LoginApiListener {
        void onSuccess(LoginDetails loginDetails, byte requestMode);

        void onFailure(RetrofitException error, byte requestMode);
    }

    private final LoginApiListener mLoginInterface;

    public LoginApi(LoginApiListener loginInterface) {
        this.mLoginInterface = loginInterface;
    }

    /**
     * requestType is not inspected; it is only handed back with whichever outcome arrives.
     */
    public void createLogin(String params, final byte requestType) {
        if (mLoginInterface == null) {
            throw new RuntimeException("Please initialise login interface first");
        }

        RetrofitCall<LoginDetails> call = RetrofitApiClient.createService(Manager.Login.class).validateStudent(params);
        call.enqueue(new RetrofitCallbackListener<LoginDetails>() {
            @Override
            public void success(LoginDetails loginDetails) {
                mLoginInterface.onSuccess(loginDetails, requestType);
            }

            @Override
            public void onFailure(RetrofitException error) {
                mLoginInterface.onFailure(error, requestType);
            }
        });

    }
}
