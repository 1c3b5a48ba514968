/*
 * Handle for an asynchronous request, returned by every Manager method; enqueue delivers its
 * result to a listener.
 */
package com.quareria.app.network.interfaces;

/**
 * This is the interface implemented by this application for Retrofit Call.
 */

public interface RetrofitCall<T> {


    public void cancel();

    public void enqueue(RetrofitCallbackListener<T> respListener);

    public RetrofitCall<T> clone();

}
