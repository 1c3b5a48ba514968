package com.dordenia.app.network.interfaces;

import com.aditya.app.network.error.RetrofitException;

/**
 * Receives the result of a RetrofitCall.
 */

public interface RetrofitCallbackListener<T> {

    /**
     * Success receives the parsed body as T, and failures receive a RetrofitException.
     */
    void success(T data);

    void onFailure(RetrofitException error);
}
