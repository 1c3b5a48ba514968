package com.aditya.app.user.utils.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Horizontal RecyclerView that shows one page at a time and loops. The adapter given to
 * setAdapter counts and binds only its real items (HomeLoopPagerAdapter); the pager wraps it so it
 * appears to hold a very large number of pages, page n showing real item n modulo the real count,
 * and starts in the middle of them on the first real item, so it can be swiped either way without
 * reaching an end. After changing the adapter's items, call the pager's notifyDataSetChanged.
 * Auto play moves on one page every few seconds.
 */
public class LoopRecyclerViewPager extends RecyclerView {

    private static final long AUTO_PLAY_INTERVAL_MS = 4000;

    private LoopAdapter mLoopAdapter;
    private PagerSnapHelper mSnapHelper;

    private final Runnable mAutoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            showNextPage();
            postDelayed(this, AUTO_PLAY_INTERVAL_MS);
        }
    };

    public LoopRecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lays the pages out side by side and makes a swipe or fling settle on exactly one page.
     */
    public void setupFling(Context context) {
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // A RecyclerView takes only one snap helper, so a second call keeps the first.
        if (mSnapHelper == null) {
            mSnapHelper = new PagerSnapHelper();
            mSnapHelper.attachToRecyclerView(this);
        }
    }

    /**
     * Shows the adapter's items as an endless loop of pages, starting on its first item.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        mLoopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        super.setAdapter(mLoopAdapter);
        scrollToFirstPage();
    }

    /**
     * Re-reads the adapter's items and goes back to the first one.
     */
    public void notifyDataSetChanged() {
        if (mLoopAdapter == null) {
            return;
        }
        mLoopAdapter.notifyDataSetChanged();
        scrollToFirstPage();
    }

    /**
     * Moves on one page every AUTO_PLAY_INTERVAL_MS until stopAutoPlay.
     */
    public void startAutoPlay() {
        removeCallbacks(mAutoPlayRunnable);
        postDelayed(mAutoPlayRunnable, AUTO_PLAY_INTERVAL_MS);
    }

    /**
     * Stops moving on by itself.
     */
    public void stopAutoPlay() {
        removeCallbacks(mAutoPlayRunnable);
    }

    private void scrollToFirstPage() {
        if (mLoopAdapter != null && mLoopAdapter.getRealCount() > 0) {
            scrollToPosition(mLoopAdapter.getMiddlePosition());
        }
    }

    /**
     * Scrolls to the page after the one fully in view; skipped while the user is dragging, while
     * a page is settling, or with fewer than two real items.
     */
    private void showNextPage() {
        if (mLoopAdapter == null || mLoopAdapter.getRealCount() < 2 || getScrollState() != SCROLL_STATE_IDLE
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int current = ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (current != NO_POSITION) {
            smoothScrollToPosition(current + 1);
        }
    }

    /**
     * Wraps the caller's adapter: a very large count while it has items, each position handed to
     * it modulo its real count.
     */
    @SuppressWarnings("unchecked")
    private static class LoopAdapter extends Adapter<ViewHolder> {

        private static final int LOOP_COUNT = Integer.MAX_VALUE;

        private final Adapter mAdapter;

        LoopAdapter(Adapter adapter) {
            mAdapter = adapter;
        }

        int getRealCount() {
            return mAdapter.getItemCount();
        }

        /**
         * A position near the middle of the loop that shows real item 0.
         */
        int getMiddlePosition() {
            int middle = LOOP_COUNT / 2;
            return middle - middle % getRealCount();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            mAdapter.onBindViewHolder(holder, position % getRealCount());
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position % getRealCount());
        }

        @Override
        public int getItemCount() {
            return getRealCount() == 0 ? 0 : LOOP_COUNT;
        }
    }
}
