/*
 * Binds a list of Books to rows built from the item_books layout. Each row shows the book's cover,
 * loaded from its URL with a placeholder, and the book's name. The adapter holds the caller's list
 * object itself, not a copy, and reads its size on every count. So the caller fills that list and
 * then notifies the adapter.
 */
package com.aditya.app.user.sic.stationary;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aditya.app.network.models.Books;
import com.aditya.app.user.R;
import com.aditya.app.util.glide.ImageUtil;

import java.util.List;

public class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.ViewHolder> {

    private final Context mContext;
    private final List<Books> mList;

    public BooksAdapter(Context context, List<Books> list) {
        this.mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent lets the row's XML layout params apply. attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_books, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Books bookDetail = mList.get(position);
        ImageUtil.loadFromUrl(mContext, holder.bookImage, bookDetail.cover, R.drawable.placeholder);
        holder.bookTitle.setText(bookDetail.name);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Finds the title and cover views once per row, so each bind only sets their contents.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView bookTitle;
        private final AppCompatImageView bookImage;

        public ViewHolder(View itemView) {
            super(itemView);
            bookTitle = (AppCompatTextView) itemView.findViewById(R.id.bookTitle);
            bookImage = (AppCompatImageView) itemView.findViewById(R.id.bookImage);
        }
    }
}
