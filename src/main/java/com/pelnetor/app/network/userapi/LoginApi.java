/*
 * Checks a username against the Login service and reports the outcome to a LoginApiListener given
 * at construction. createLogin first refuses to run without a listener. It then enqueues
 * validateStudent and forwards either the LoginDetails or the RetrofitException, together with the
 * caller's requestMode, to the listener.
 */
package com.pelnetor.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.pelnetor.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.pelnetor.app.network.models.LoginDetails;

import com.aditya.app.network.interfaces.RetrofitCall;

public class LoginApi {

    private final LoginApiListener mLoginInterface;

    public LoginApi(LoginApiListener mLoginInterface) {
        this.mLoginInterface = mLoginInterface;
    }

    /**
     * used for login screen to authenticate student
     *
     * @param username username entered by the student on login screen
     */
    public void createLogin(String username, final byte requestMode) {

        // Fails fast before any request is made: with a null listener the callback could not
        // report back, so a RuntimeException is thrown to the caller instead.
        if (mLoginInterface == null) {
            throw new RuntimeException("Please initialise login interface first");
        }

        RetrofitCall<LoginDetails> call =
                RetrofitApiClient.createService(Manager.Login.class).validateStudent(username);
        // On success the LoginDetails go to the listener as received; this class does not inspect
        // them.
        call.enqueue(new RetrofitCallbackListener<LoginDetails>() {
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
        void onSuccess(LoginDetails loginDetails, byte requestMode);

        void onFailure(RetrofitException error, byte requestMode);
    }
}
