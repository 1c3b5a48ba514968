/*
 * Requests the book list for one school ID and relays the result to a listener fixed at
 * construction. getBooks queues a StudentInformationCenter call, and its callback passes on either
 * the list or the RetrofitException, tagged with the caller's requestMode.
 */
package com.lantador.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.aditya.app.network.models.Books;

import java.util.List;

public class BooksApi {
    private BooksListener mBooksListener;

    public BooksApi(BooksListener booksListener) {
        mBooksListener = booksListener;
    }

    /**
     * requestMode is never inspected here. It is echoed back so that one listener serving several
     * BooksApi calls can tell which call a result belongs to.
     */
    public void getBooks(String schoolId, final byte requestMode) {
        RetrofitApiClient.createService(Manager.StudentInformationCenter.class)
                .getBooks(schoolId).enqueue(new RetrofitCallbackListener<List<Books>>() {
            @Override
            public void success(List<Books> booksList) {
                mBooksListener.onBooksFetched(booksList, requestMode);
            }

            @Override
            public void onFailure(RetrofitException e) {
                mBooksListener.onBooksFailure(e, requestMode);
            }
        });
    }

    public interface BooksListener {
        void onBooksFetched(List<Books> booksList, byte requestMode);
        void onBooksFailure(RetrofitException e, byte requestMode);
    }
}
