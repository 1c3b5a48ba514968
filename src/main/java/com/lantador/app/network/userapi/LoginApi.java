/*
 * Validates a student by admission number and reports the outcome to a listener fixed at
 * construction. createLogin refuses to run without a listener. It then queues a Login service
 * call, whose callback passes on either the LoginDetails or the RetrofitException with the
 * caller's requestMode.
 */
package com.lantador.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.LoginDetails;

public class LoginApi {

   private final LoginApiListener mLoginInterface;

   public LoginApi(LoginApiListener loginInterface) {
      mLoginInterface = loginInterface;
   }

   public void createLogin(String admissionNumber, final byte requestMode) {
      // This check runs before the request is sent. A missing listener therefore fails at once in
      // the caller's thread, not later inside a network callback.
      if (mLoginInterface == null) throw new RuntimeException("Please initialise login interface first");
      RetrofitApiClient.createService(Manager.Login.class).validateStudent(admissionNumber)
              .enqueue(new RetrofitCallbackListener<LoginDetails>() {
                 @Override public void success(LoginDetails loginResponse) {
                    mLoginInterface.onSuccess(loginResponse, requestMode);
                 }

                 @Override public void onFailure(RetrofitException e) {
                    mLoginInterface.onFailure(e, requestMode);
                 }
              });
   }

    public interface LoginApiListener {
        void onSuccess(LoginDetails loginResponse, byte requestMode);
        void onFailure(RetrofitException e, byte requestMode);
    }
}
