/*
 * Receives the outcome of a RetrofitCall: the parsed body through success, or a RetrofitException.
 */
package com.quareria.app.network.interfaces;

import com.quareria.app.network.error.RetrofitException;

public interface RetrofitCallbackListener<T> {


    void success(T t);
    void onFailure(RetrofitException error);
}
