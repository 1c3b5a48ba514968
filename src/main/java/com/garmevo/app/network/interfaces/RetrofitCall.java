/*
 * Call wrapper whose enqueue reports results to a RetrofitCallbackListener, with clone and cancel.
 */
package com.garmevo.app.network.interfaces;

public interface RetrofitCall<T> {
    void enqueue(RetrofitCallbackListener<T> listener);

    RetrofitCall<T> clone();

    void cancel();

}
