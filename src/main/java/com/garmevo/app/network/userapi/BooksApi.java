/*
 * Loads the book list for a school and reports it through the listener given to the constructor.
 * Each getBooks call creates its own service proxy and relays either the list or a
 * RetrofitException, tagged with the caller's requestMode.
 */
package com.garmevo.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.garmevo.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.garmevo.app.network.models.Books;

import java.util.List;

public class BooksApi {
    private BooksListener mBooksListener;

    public BooksApi(BooksListener booksListener) {
        this.mBooksListener = booksListener;
    }

    /**
     * Nothing checks the listener for null before the request starts, so a callback is the first
     * place it would be dereferenced.
     */
    public void getBooks(String schoolUUID, final byte requestMode) {
        Manager.StudentInformationCenter booksInterface = RetrofitApiClient.createService(Manager.StudentInformationCenter.class);
        booksInterface.getBooks(schoolUUID).enqueue(new RetrofitCallbackListener<List<Books>>() {
            @Override
            public void success(List<Books> booksList) {
                mBooksListener.onBooksFetched(booksList, requestMode);
            }

            @Override
            public void onFailure(RetrofitException error) {
                mBooksListener.onBooksFailure(error, requestMode);
            }
        });
    }

    public interface BooksListener {
        void onBooksFetched(List<Books> booksList, byte requestMode);

        void onBooksFailure(RetrofitException error, byte requestMode);
    }
}
