package com.quarifen.app.network.interfaces;

/**
 * Wraps a network request whose response type is T; it can be started with enqueue, cancelled, or
 * cloned to send the same request again.
 */
public interface RetrofitCall<T> {

    /**
     * @param listener Callback listener for network response
     */
    void enqueue(RetrofitCallbackListener<T> listener);

    /**
     * Clones the call
     *
     * @return Clones retrofit call
     */
    RetrofitCall<T> clone();

    /**
     * Cancels network call in progress
     */
    void cancel();

}
