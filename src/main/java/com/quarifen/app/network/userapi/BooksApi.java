/*
 * Fetches the Books list for one school id and reports it to the BooksListener given at
 * construction. getBooks gets a StudentInformationCenter service from RetrofitApiClient, enqueues
 * the getBooks call and returns at once. The anonymous callback later forwards the data or the
 * RetrofitException to the listener, together with the caller's requestMode.
 */
package com.quarifen.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quarifen.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quarifen.app.network.models.Books;

import java.util.List;

import com.aditya.app.network.interfaces.RetrofitCall;

public class BooksApi {

    private BooksListener mBooksListener;

    public BooksApi(BooksListener mBooksListener) {
        this.mBooksListener = mBooksListener;
    }

    public void getBooks(String schoolId, final byte requestMode){
        Manager.StudentInformationCenter service = RetrofitApiClient.createService(Manager
                .StudentInformationCenter.class);
        RetrofitCall<List<Books>> call = service.getBooks(schoolId);
        call.enqueue(new RetrofitCallbackListener<List<Books>>() {
            @Override
            public void success(List<Books> data) {
                mBooksListener.onBooksFetched(data, requestMode);
            }

            @Override
            public void onFailure(RetrofitException retrofitError) {
                mBooksListener.onBooksFailure(retrofitError, requestMode);
            }
        });
    }

    /**
     * Each method receives the requestMode byte passed to getBooks, unchanged, so one listener can
     * serve several requests and still tell them apart.
     */
    public interface BooksListener{
        void onBooksFetched(List<Books> data, byte requestMode);
        void onBooksFailure(RetrofitException error, byte requestMode);
    }

}
