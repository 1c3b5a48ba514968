/*
 * Call contract whose results reach the RetrofitCallbackListener passed to enqueue; it can also be
 * cloned and cancelled.
 */
package com.dordenia.app.network.interfaces;

public interface RetrofitCall<T> {

	void enqueue(RetrofitCallbackListener<T> listener);

	RetrofitCall<T> clone();

	void cancel();
}
