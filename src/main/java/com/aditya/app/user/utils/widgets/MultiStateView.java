package com.aditya.app.user.utils.widgets;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aditya.app.user.R;

/**
 * Frame that shows one state at a time: its content (the child views given in the layout), a
 * loading spinner, or a message with a retry button for an error, for no content or for no
 * internet. setViewState takes 0 for the content and 3 for loading; the message states have their
 * own setters. A retry tap is passed to the ErrorClickListener. The content shows until a state is
 * set.
 */
public class MultiStateView extends FrameLayout {

    public static final int STATE_CONTENT = 0;
    private static final int STATE_ERROR = 1;
    private static final int STATE_NO_CONTENT = 2;
    public static final int STATE_LOADING = 3;
    private static final int STATE_NO_INTERNET = 4;

    private final View mLoadingView;
    private final View mErrorView;
    private final View mNoContentView;
    private final View mNoInternetView;
    private ErrorClickListener mRetryListener;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        mLoadingView = inflater.inflate(R.layout.multi_state_view_loading, this, false);
        mErrorView = inflateMessageView(inflater);
        mNoContentView = inflateMessageView(inflater);
        setMessage(mNoContentView, R.drawable.placeholder, getContext().getString(R.string.no_content), false);
        mNoInternetView = inflateMessageView(inflater);
        setMessage(mNoInternetView, R.drawable.ic_error_unkown, getContext().getString(R.string.no_internet_connection), false);
        // Added before the layout's own children; all four stay hidden while the content shows.
        for (View stateView : new View[]{mLoadingView, mErrorView, mNoContentView, mNoInternetView}) {
            stateView.setVisibility(GONE);
            addView(stateView);
        }
    }

    /**
     * The listener is told when a retry button is tapped.
     */
    public void setRetryListener(ErrorClickListener listener) {
        mRetryListener = listener;
    }

    /**
     * Shows one state: 0 the content, 3 loading; 1, 2 and 4 show the error, no-content and
     * no-internet views as last set. Callers use 0 and 3.
     */
    public void setViewState(int viewState) {
        View shown;
        switch (viewState) {
            case STATE_CONTENT:
                shown = null;
                break;
            case STATE_ERROR:
                shown = mErrorView;
                break;
            case STATE_NO_CONTENT:
                shown = mNoContentView;
                break;
            case STATE_LOADING:
                shown = mLoadingView;
                break;
            case STATE_NO_INTERNET:
                shown = mNoInternetView;
                break;
            default:
                throw new IllegalArgumentException("Unknown view state " + viewState);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible = shown == null ? !isStateView(child) : child == shown;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Shows the no-content message with its retry button.
     */
    public void setNoContent() {
        setViewState(STATE_NO_CONTENT);
    }

    /**
     * Shows the no-internet message with its retry button.
     */
    public void setNoInternet() {
        setViewState(STATE_NO_INTERNET);
    }

    /**
     * Shows the error view with this icon and message, and a retry button. A null or empty
     * message shows a general error text.
     */
    public void setErrorView(@DrawableRes int icon, String message) {
        setErrorView(icon, message, false);
    }

    /**
     * As setErrorView(icon, message), but hideRetry true leaves the retry button out, for
     * messages such as "Select subject" that a retry cannot answer.
     */
    public void setErrorView(@DrawableRes int icon, String message, boolean hideRetry) {
        if (TextUtils.isEmpty(message)) {
            message = getContext().getString(R.string.multi_state_view_error);
        }
        setMessage(mErrorView, icon, message, hideRetry);
        setViewState(STATE_ERROR);
    }

    private View inflateMessageView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.multi_state_view_message, this, false);
        Button retryButton = (Button) view.findViewById(R.id.multiStateViewRetry);
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRetryListener != null) {
                    mRetryListener.onRetryClicked();
                }
            }
        });
        return view;
    }

    private static void setMessage(View messageView, @DrawableRes int icon, String message, boolean hideRetry) {
        ((ImageView) messageView.findViewById(R.id.multiStateViewImage)).setImageResource(icon);
        ((TextView) messageView.findViewById(R.id.multiStateViewText)).setText(message);
        messageView.findViewById(R.id.multiStateViewRetry).setVisibility(hideRetry ? GONE : VISIBLE);
    }

    private boolean isStateView(View child) {
        return child == mLoadingView || child == mErrorView || child == mNoContentView || child == mNoInternetView;
    }

    /**
     * Told when the retry button of the error, no-content or no-internet view is tapped.
     */
    public interface ErrorClickListener {
        void onRetryClicked();
    }
}
