/*
 * Async call contract returned by the Manager endpoints; enqueue hands the results to a
 * RetrofitCallbackListener.
 */
package com.aditya.app.network.interfaces;

/**
 * Cancellable, cloneable call that delivers its result to a RetrofitCallbackListener.
 */
public interface RetrofitCall<T> {

    void enqueue(RetrofitCallbackListener<T> callbackListener);

    void cancel();

    RetrofitCall<T> clone();

}
