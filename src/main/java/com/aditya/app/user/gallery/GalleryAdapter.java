package com.aditya.app.user.gallery;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.aditya.app.network.models.Gallery;
import com.aditya.app.user.R;
import com.aditya.app.util.glide.ImageUtil;

import java.util.List;

/**
 * Grid adapter showing a thumbnail of each gallery picture. It binds straight from the list passed
 * in, so callers notify it after changing that list. Taps are not handled here: a
 * RecyclerTouchListener added to the RecyclerView turns them into ClickListener calls.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private final Context mContext;
    private final List<Gallery> mList;

    public GalleryAdapter(Context context, List<Gallery> list) {
        mContext = context;
        // Kept by reference, so the fragment's later additions show up here.
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.gallery_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The placeholder shows while the picture loads and stays if it cannot be loaded.
        ImageUtil.loadFromUrl(mContext, holder.thumbnail, mList.get(position).path, R.drawable.placeholder_img);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView thumbnail;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = (AppCompatImageView) itemView.findViewById(R.id.galleryThumbnail);
        }
    }

    /**
     * Told which item was tapped or long pressed; implemented by GalleryFragment.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Watches the touches on a RecyclerView and reports a tap on an item as onClick and a long
     * press on an item as onLongClick, with the item's view and adapter position. Touches that
     * land between items are ignored. The touches still reach the items themselves.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private final GestureDetector mGestureDetector;
        private final ClickListener mClickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            mClickListener = clickListener;
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Marks the finger lifting as a tap; onInterceptTouchEvent reports it.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child == null || mClickListener == null) {
                        return;
                    }
                    int position = recyclerView.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION) {
                        mClickListener.onLongClick(child, position);
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
            // The detector sees every touch, so a drag cancels a pending long press.
            boolean tapped = mGestureDetector.onTouchEvent(e);
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (tapped && child != null && mClickListener != null) {
                int position = recyclerView.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION) {
                    mClickListener.onClick(child, position);
                }
            }
            // Never takes the touch over, so scrolling the grid still works.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
