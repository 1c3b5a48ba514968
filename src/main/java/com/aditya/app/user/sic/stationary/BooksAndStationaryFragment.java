/*
 * Shows the books for the logged-in student's class in a two-column grid. onViewCreated sets up
 * the grid, an empty list shared with BooksAdapter, and a BooksApi reporting back to this
 * fragment. It then calls callServer, which asks for the saved school's books. If no school uuid
 * is saved, it shows a login-again snackbar; offline, it shows the no-internet state.
 * onBooksFetched keeps only books whose class matches the student's, adds them to the shared list,
 * and switches the view to content or no-content. A failure shows the error view, and retry sets
 * the loading state and calls callServer again.
 */
package com.aditya.app.user.sic.stationary;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.models.Books;
import com.aditya.app.network.models.Schools;
import com.aditya.app.network.models.Student;
import com.aditya.app.network.userapi.BooksApi;
import com.aditya.app.user.AppController;
import com.aditya.app.user.R;
import com.aditya.app.user.common.BaseFragment;
import com.aditya.app.user.utils.GridSpacingItemDecoration;
import com.aditya.app.user.utils.widgets.MultiStateView;
import com.aditya.app.util.NetworkUtil;
import com.aditya.app.util.Utils;
import com.aditya.app.util.glide.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class BooksAndStationaryFragment extends BaseFragment implements BooksApi.BooksListener, MultiStateView.ErrorClickListener {

    /**
     * TAG serves both as the log tag and as the toolbar title.
     */
    private static final String TAG = "Books & Stationary";
    /**
     * Flag sent with every getBooks request; both callbacks receive it back as apiFlag but do not
     * check it.
     */
    private static final byte BOOKS = 1;
    private BooksApi mBooksApi;
    private MultiStateView mMultiStateView;
    private BooksAdapter mBooksAdapter;
    private List<Books> mBooksList;

    public static BooksAndStationaryFragment newInstance() {
        BooksAndStationaryFragment fragment = new BooksAndStationaryFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_books_stationary;
    }

    @Override
    public String getToolbarTitle() {
        return TAG;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMultiStateView = (MultiStateView) view.findViewById(R.id.multiStateView);
        mMultiStateView.setRetryListener(this);
        AppCompatImageView imageViewTitle = (AppCompatImageView) view.findViewById(R.id.imageViewTitle);
        ImageUtil.loadFromDrawable(getActivity(), imageViewTitle, R.drawable.books);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The decoration is given the same span count, 2, as the grid layout manager.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 15, true));
        // The adapter reads this same list, so books added in onBooksFetched appear only after
        // notifyDataSetChanged.
        mBooksList = new ArrayList<>();
        mBooksAdapter = new BooksAdapter(getActivity(), mBooksList);
        recyclerView.setAdapter(mBooksAdapter);
        // mBooksApi must exist before callServer runs on the next line, since callServer uses it.
        mBooksApi = new BooksApi(this);
        callServer();
    }

    public void callServer() {
        if (NetworkUtil.isConnectedToInternet(getActivity())) {
            Schools.School school = AppController.getInstance().getUserPreferences().getSchool();

            // Both the school and its uuid must be present to build the request. Otherwise the
            // user is asked to log in again, and the MultiStateView state is left unchanged.
            if (school != null && school.uuid != null) {
                Log.e(TAG, "callServer: " + school.uuid);
                mBooksApi.getBooks(school.uuid, BOOKS);
            } else {
                Utils.showLoginSnackBar(getString(R.string.login_again_text), mRootView);
            }
        } else {
            mMultiStateView.setNoInternet();
        }
    }

    @Override
    public void onBooksFetched(List<Books> books, byte apiFlag) {
        // An empty response goes straight to the no-content state.
        if (books.size() > 0) {
            Student student = AppController.getInstance().getUserPreferences().getStudent();
            for (Books book : books) {
                Log.e(TAG, "onBooksFetched: book.className " + book.className);
                Log.e(TAG, "onBooksFetched: student._class " + student._class);
                // The match is exact and case-sensitive: a student in class "5" keeps books with
                // className "5" but not "05".
                if (student._class.equals(book.className))
                    mBooksList.add(book);
            }
            // A non-empty response can still end in no-content when none of its books match the
            // student's class.
            if (mBooksList.size() > 0) {
                // content state
                mMultiStateView.setViewState(MultiStateView.STATE_CONTENT);
                mBooksAdapter.notifyDataSetChanged();
            } else {
                mMultiStateView.setNoContent();
            }
        } else {
            mMultiStateView.setNoContent();
        }

        // The toolbar is told the refresh ended on every success path; onBooksFailure does the
        // same.
        mUpdateToolbarListener.onRefreshed();
    }

    @Override
    public void onBooksFailure(RetrofitException error, byte apiFlag) {

        // The failure's own message is shown beside the placeholder image.
        mMultiStateView.setErrorView(R.drawable.placeholder, error.getMessage());
        mUpdateToolbarListener.onRefreshed();
    }

    @Override
    public void onRetryClicked() {
        // loading state
        mMultiStateView.setViewState(MultiStateView.STATE_LOADING);
        callServer();
    }

}
