/*
 * Requests the book list from the StudentInformationCenter service using a single string parameter
 * and forwards the result to a BooksListener. Success passes the list and failure passes the
 * RetrofitException; both carry back the caller's requestMode unchanged.
 */
package com.aditya.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Books;

import java.util.List;

import com.aditya.app.network.interfaces.RetrofitCall;

public class BooksApi {

    public interface BooksListener {
        void onBooksFetched(List<Books> booksList, byte requestMode);

        void onBooksFailure(RetrofitException error, byte requestMode);
    }

    /**
     * Read only inside the callbacks, so a null value would fail there when the response arrives,
     * not at construction.
     */
    private BooksListener mBooksListener;

    public BooksApi(BooksListener booksListener) {
        this.mBooksListener = booksListener;
    }

    /**
     * Asks RetrofitApiClient for the service on every request and keeps no reference to the call,
     * so an issued request cannot be cancelled through this class.
     */
    public void getBooks(String params, final byte requestMode) {
        RetrofitCall<List<Books>> call = RetrofitApiClient.createService(Manager.StudentInformationCenter.class).getBooks(params);
        call.enqueue(new RetrofitCallbackListener<List<Books>>() {
            @Override
            public void success(List<Books> books) {
                mBooksListener.onBooksFetched(books, requestMode);
            }

            @Override
            public void onFailure(RetrofitException error) {
                mBooksListener.onBooksFailure(error, requestMode);
            }
        });
    }
}
