/*
 * Callback pair for RetrofitCall: success receives a T, onFailure a RetrofitException.
 */
package com.garmevo.app.network.interfaces;

import com.aditya.app.network.error.RetrofitException;

public interface RetrofitCallbackListener<T> {
    void success(T success);
    void onFailure(RetrofitException failure);
}
