/*
 * Wraps an asynchronous request whose result is delivered to a RetrofitCallbackListener.
 */
package com.pelnetor.app.network.interfaces;

public interface RetrofitCall<T> {

    void enqueue(RetrofitCallbackListener<T> callback);

    void cancel();

    RetrofitCall<T> clone();
}
