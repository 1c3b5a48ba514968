/*
 * Receives the outcome of a RetrofitCall: the parsed body through success, or a RetrofitException.
 */
package com.quareria.app.network.interfaces;

import com.aditya.app.network.error.RetrofitException;

public interface RetrofitCallbackListener<T> {


    void success(T t);
    void onFailure(RetrofitException error);
}
