/*
 * Receives a RetrofitCall's outcome: the parsed body through success, or a RetrofitException
 * through onFailure.
 */
package com.pelnetor.app.network.interfaces;

import com.aditya.app.network.error.RetrofitException;

public interface RetrofitCallbackListener<T> {

    void success(T t);

    void onFailure(RetrofitException error);

}
