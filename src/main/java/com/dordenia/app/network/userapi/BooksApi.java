/*
 * Fetches the book list for one school uuid and passes the result or the failure to the
 * BooksListener given at construction. The request mode supplied by the caller comes back with it,
 * so responses from several calls can be told apart.
 */
package com.dordenia.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.dordenia.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.dordenia.app.network.models.Books;

import java.util.List;

public class BooksApi {
    private BooksListener mBooksListener;


    public interface BooksListener {
        void onBooksFetched(List<Books> books, byte requestCode);

        void onBooksFailure(RetrofitException exception, byte requestCode);
    }

    /**
     * The listener must be non-null, since both callbacks call it without a check.
     */
    public BooksApi(BooksListener booksListener) {
        mBooksListener = booksListener;
    }

    public void getBooks(String schoolUUID, final byte requestMode) {
        Manager.StudentInformationCenter retrofitApiClient = RetrofitApiClient.createService(Manager.StudentInformationCenter.class);

        // getBooks returns once the request is enqueued; the outcome arrives later through success
        // or onFailure.
        retrofitApiClient.getBooks(schoolUUID).enqueue(new RetrofitCallbackListener<List<Books>>() {
            @Override
            public void success(List<Books> books) {
                mBooksListener.onBooksFetched(books, requestMode);
            }

            @Override
            public void onFailure(RetrofitException exception) {
                mBooksListener.onBooksFailure(exception, requestMode);
            }
        });
    }
}
