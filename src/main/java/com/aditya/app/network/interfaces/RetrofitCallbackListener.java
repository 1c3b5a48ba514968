/*
 * Receives a RetrofitCall's outcome: success gets the parsed model and onFailure gets a
 * RetrofitException.
 */
package com.aditya.app.network.interfaces;

import com.aditya.app.network.error.RetrofitException;

public interface RetrofitCallbackListener<T>{
    void success(T response);

    void onFailure(RetrofitException retrofitException);
}
