/*
 * Sends a uuid to the Login service's validateStudent call and forwards the result that arrives
 * later. createLogin fails fast if no listener was supplied. Otherwise it builds the service
 * through RetrofitApiClient, enqueues the call and returns. The callback then passes the
 * LoginDetails or the RetrofitException, plus the caller's requestMode, to the stored listener.
 */
package com.quarifen.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quarifen.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quarifen.app.network.models.LoginDetails;

import com.aditya.app.network.interfaces.RetrofitCall;

/**
 * Checks a student uuid through the Login service and reports the LoginDetails or the error.
 */
public class LoginApi {
    /**
     * Final and assigned only in the constructor, so whatever listener is passed there, including
     * null, stays for the object's lifetime.
     */
    private final LoginApiListener mLoginInterface;

    /**
     * Constructor to initialise the LoginApiListener
     *
     * @param loginInterface Interface to handle the response callbacks of login api
     */
    public LoginApi(LoginApiListener loginInterface) {
        this.mLoginInterface = loginInterface;
    }


    /**
     * Throws a RuntimeException before any network work if the instance was built with a null
     * listener. A misconfigured object therefore fails when the call is made, not when a response
     * comes back.
     */
    @SuppressWarnings("unused")
    public void createLogin(String studentUuid, final byte requestMode) {
        if (mLoginInterface == null)
            throw new RuntimeException("Please initialise login interface first");
        Manager.Login service = RetrofitApiClient.createService(Manager.Login.class);
        RetrofitCall<LoginDetails> call = service.validateStudent(studentUuid);
        call.enqueue(new RetrofitCallbackListener<LoginDetails>() {
            @Override
            public void success(LoginDetails data) {
                mLoginInterface.onSuccess(data, requestMode);
            }

            @Override
            public void onFailure(RetrofitException retrofitError) {
                mLoginInterface.onFailure(retrofitError, requestMode);
            }
        });
    }

    public interface LoginApiListener {
        void onSuccess(LoginDetails loginDetails, byte requestMode);
        void onFailure(RetrofitException error, byte requestMode);
    }

}
