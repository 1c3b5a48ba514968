/*
 * Receives a RetrofitCall's outcome: success gets the parsed model and onFailure gets a
 * RetrofitException.
 */
package com.lantador.app.network.interfaces;

import com.lantador.app.network.error.RetrofitException;

public interface RetrofitCallbackListener<T>{
    void success(T response);

    void onFailure(RetrofitException retrofitException);
}
