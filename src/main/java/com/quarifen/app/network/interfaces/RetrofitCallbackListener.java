package com.quarifen.app.network.interfaces;

import com.aditya.app.network.error.RetrofitException;

/**
 * Receives the outcome of a RetrofitCall: success gets the parsed body of type T, and onFailure
 * gets a RetrofitException describing the error.
 */
public interface RetrofitCallbackListener<T> {

    /**
     * @param data returns data of generic class
     */
    void success(T data);

    /**
     * @param exception contains information regarding error or failure
     */
    void onFailure(RetrofitException exception);

}
