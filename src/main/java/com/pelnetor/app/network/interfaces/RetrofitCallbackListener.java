/*
 * Receives a RetrofitCall's outcome: the parsed body through success, or a RetrofitException
 * through onFailure.
 */
package com.pelnetor.app.network.interfaces;

import com.pelnetor.app.network.error.RetrofitException;

public interface RetrofitCallbackListener<T> {

    void success(T t);

    void onFailure(RetrofitException error);

}
