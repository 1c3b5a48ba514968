/*
 * Validates a student by user id against the Login service and reports the resulting LoginDetails,
 * or the error, to a LoginApiListener. createLogin first insists that the listener is present,
 * then enqueues validateStudent. The callback forwards the outcome with the requestMode the caller
 * supplied.
 */
package com.quareria.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quareria.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quareria.app.network.models.LoginDetails;

public class LoginApi {
    private final LoginApiListener mLoginInterface;

    public LoginApi(LoginApiListener loginInterface) {
        mLoginInterface = loginInterface;
    }


    public interface LoginApiListener {
        void onSuccess(LoginDetails body, final byte requestMode);

        void onFailure(RetrofitException error, final byte requestMode);
    }

    /**
     * Returns right after enqueueing; success or failure reaches the listener asynchronously.
     */
    public void createLogin(String userId, final byte requestMode) {
        // Checked before any network work starts, so a missing listener fails at the call site
        // with a RuntimeException. Without this check it would fail only when the response arrives
        // and the callback dereferences null.
        if (mLoginInterface == null) {
            throw new RuntimeException("Please initialise login interface first");
        }
        RetrofitApiClient.createService(Manager.Login.class)
                .validateStudent(userId)
                .enqueue(new RetrofitCallbackListener<LoginDetails>() {
                    @Override
                    public void success(LoginDetails response) {
                        mLoginInterface.onSuccess(response,requestMode);
                    }

                    @Override
                    public void onFailure(RetrofitException error) {
                        mLoginInterface.onFailure(error,requestMode);
                    }
                });
    }

}
