/*
 * Supplies the slide pager's pages: each page loads its slide's path image into an image view
 * through ImageUtil, with a progress bar and a drawable resource passed along.
 */
package com.aditya.app.user.home;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.aditya.app.network.models.Slides;
import com.aditya.app.user.R;
import com.aditya.app.util.glide.ImageUtil;

import java.util.ArrayList;

class HomeLoopPagerAdapter extends RecyclerView.Adapter<HomeLoopPagerAdapter.LoopViewHolder> {

    private final Context mContext;
    /**
     * The same list HomeFragment clears and refills, so this adapter sees those changes after the
     * pager is notified.
     */
    private final ArrayList<Slides> mList;

    public HomeLoopPagerAdapter(Context context, ArrayList<Slides> images) {
        mContext = context;
        mList = images;
    }

    @Override
    public LoopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_loop_pager, parent, false);
        return new LoopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LoopViewHolder holder, int position) {
        // Hands the slide's path, this page's progress bar and the ic_error_unkown drawable
        // resource to ImageUtil.loadWithProgressBar, which does the load.
        ImageUtil.loadWithProgressBar(mContext, holder.imageView, mList.get(position).path, holder.progressBar, R.drawable.ic_error_unkown);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages rather than throwing.
        return mList == null ? 0 : mList.size();
    }

    protected static class LoopViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView imageView;
        private final ProgressBar progressBar;

        public LoopViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }

}
