/*
 * Wraps the StudentInformationCenter getBooks endpoint. getBooks enqueues the request keyed by a
 * school UUID, and the anonymous callback routes the response to onBooksFetched or the error to
 * onBooksFailure, echoing the requestMode byte unchanged. Each call builds its service through
 * RetrofitApiClient.createService, and the object holds no state besides the listener.
 */
package com.quareria.app.network.userapi;

import com.aditya.app.network.RetrofitApiClient;
import com.aditya.app.network.error.RetrofitException;
import com.quareria.app.network.interfaces.Manager;
import com.aditya.app.network.interfaces.RetrofitCallbackListener;
import com.quareria.app.network.models.Books;

import java.util.List;

/**
 * Fetches the book list for one school and hands the outcome to the listener supplied at
 * construction.
 */
public class BooksApi {
    private BooksListener mBooksListener;
    /**
     * The lint suppression keeps the constructor public even though the IDE's weaker-access
     * inspection would suggest narrowing it.
     */
    @SuppressWarnings("WeakerAccess")
    public BooksApi(BooksListener mBooksListener) {
        this.mBooksListener = mBooksListener;
    }

    @SuppressWarnings("WeakerAccess")
    public interface BooksListener {
        void onBooksFetched(List<Books>books, final byte requestMode);
        void onBooksFailure(RetrofitException error, final byte requestMode);
    }

    /**
     * Returns immediately. The book list or the failure is delivered later, each paired with the
     * same requestMode so callers can match it to this request.
     */
    public void getBooks(String schoolUuid, final byte requestMode){
        RetrofitApiClient.createService(Manager.StudentInformationCenter.class)
                .getBooks(schoolUuid)
                .enqueue(new RetrofitCallbackListener<List<Books>>() {
                    @Override
                    public void success(List<Books> response) {
                        mBooksListener.onBooksFetched(response,requestMode);
                    }

                    @Override
                    public void onFailure(RetrofitException error) {
                        mBooksListener.onBooksFailure(error,requestMode);
                    }
                });
    }
}
