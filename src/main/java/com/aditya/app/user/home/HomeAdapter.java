/*
 * Binds a list of HomeItem entries into tiles, each showing the item's name and drawable icon. A
 * tap is reported to the registered listener as that item's own position byte, not as its index in
 * the adapter.
 */
package com.aditya.app.user.home;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aditya.app.user.R;
import com.aditya.app.user.common.HomeItem;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {

    private final Context mContext;
    /**
     * Held by reference as passed in, so outside changes to this list need a notify call to show.
     */
    private final List<HomeItem> list;

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public HomeAdapter(Context context, List<HomeItem> list) {
        mContext = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_layout, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        HomeItem item = list.get(position);
        holder.textViewItemName.setText(item.name);
        // item.image is used as a drawable resource id.
        holder.imageViewIcon.setImageDrawable(ContextCompat.getDrawable(mContext, item.image));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatImageView imageViewIcon;
        AppCompatTextView textViewItemName;

        public HomeViewHolder(View itemView) {
            super(itemView);
            imageViewIcon = itemView.findViewById(R.id.imageViewIcon);
            textViewItemName = itemView.findViewById(R.id.textViewItemName);
            // The holder is its own click listener, so each tile reports through onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION is returned while an item is being removed or laid out, and it would
            // make list.get fail with an index of -1.
            if (getAdapterPosition()==RecyclerView.NO_POSITION){
                return;
            }

            if (mOnItemClickListener==null){
                return;
            }
            // Sends the item's position byte, which HomeFragment forwards to
            // onHomePageItemClicked, so tile order in the list does not decide which screen opens.
            mOnItemClickListener.onItemClicked(list.get(getAdapterPosition()).position);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(byte position);
    }
}
