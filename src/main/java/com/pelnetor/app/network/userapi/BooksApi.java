/*
 * Requests the book list for one id from the StudentInformationCenter service and passes the
 * result to a BooksListener held from construction. getBooks enqueues the call, and the callback
 * hands the list on success, or the RetrofitException on failure, to the listener with the
 * caller's requestMode handed back unchanged.
 */
package com.pelnetor.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.pelnetor.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.pelnetor.app.network.models.Books;

import java.util.List;

import com.aditya.app.network.interfaces.RetrofitCall;

public class BooksApi {

    private BooksListener mBooksListener;

    public BooksApi(BooksListener mBooksListener) {
        this.mBooksListener = mBooksListener;
    }

    public void getBooks(String id, final byte requestMode) {
        RetrofitCall<List<Books>> call = RetrofitApiClient.createService(Manager.StudentInformationCenter.class)
                .getBooks(id);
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


    /**
     * The success branch calls onBooksFetched and the failure branch calls onBooksFailure, each
     * with the requestMode of that getBooks call.
     */
    public interface BooksListener {
        void onBooksFetched(List<Books> books, byte requestMode);
        void onBooksFailure(RetrofitException error, byte requestMode);
    }
}
