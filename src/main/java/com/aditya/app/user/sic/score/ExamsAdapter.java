/*
 * Shows exam schedules as a list of names in a RecyclerView. The row whose id matches activeId,
 * ignoring case, is drawn in the retry_button_bg color and every other row in black. A click goes
 * to the listener first, and a click on the highlighted row then clears the highlight. filter
 * reads a copy of tempList on a background thread, keeping rows whose subject matches the text. It
 * then swaps the matching rows into mList on the UI thread and reports whether the result is
 * empty. setFilter replaces the rows that later filters search.
 */
package com.aditya.app.user.sic.score;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aditya.app.network.models.Schedule;
import com.aditya.app.user.R;

import java.util.ArrayList;
import java.util.List;

public class ExamsAdapter extends RecyclerView.Adapter<ExamsAdapter.ViewHolder> {

    private static final String TAG = "FILTER";
    private final LayoutInflater inflater;
    private final ExamsClickListener mExamsClickListener;
    private final Context mContext;
    /**
     * Rows on screen; this is the caller's own list object, and filter clears and refills it in
     * place.
     */
    private List<Schedule> mList;
    /**
     * Id of the highlighted schedule; null or empty means no row is highlighted.
     */
    private String activeId;

    /**
     * Unfiltered rows that filter searches; seeded from the constructor's list and replaced by
     * setFilter.
     */
    private List<Schedule> tempList = new ArrayList<>();

    /**
     * Rebinding every row lets both the old and the new highlight update their color.
     */
    public void setActiveId(String activeId) {
        this.activeId = activeId;
        notifyDataSetChanged();
    }

    public ExamsAdapter(final Context context, List<Schedule> list, String activeId, ExamsClickListener listener) {
        mContext = context;
        mList = list;
        tempList.addAll(mList);
        this.activeId = activeId;
        inflater = LayoutInflater.from(context);
        mExamsClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.inner_exam_layout,
                parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each branch sets a color, so a recycled holder never keeps the highlight of a row it
        // showed before.
        Schedule schedule = mList.get(position);
        holder.textView.setText(mList.get(position).name);
        if (!TextUtils.isEmpty(activeId)) {
            if (schedule.id.equalsIgnoreCase(activeId)) {
                holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.retry_button_bg));
            } else {
                holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
        } else {
            holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final AppCompatTextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (AppCompatTextView) itemView.findViewById(R.id.textViewExamName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the row was removed or the data changed before layout, so there is
            // no item to report.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (mExamsClickListener == null) return;
            // After the listener runs, a click on the highlighted row clears activeId. For
            // example, with activeId "A1" a click on id "a1" leaves no row highlighted, while a
            // click on another row keeps the highlight and only refreshes.
            mExamsClickListener.onItemClicked(mList.get(getAdapterPosition()));
            if (!TextUtils.isEmpty(activeId)) {
                if (mList.get(getAdapterPosition()).id.equalsIgnoreCase(activeId)) {
                    activeId = "";
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Callbacks for exam clicks and empty filter results.
     */
    public interface ExamsClickListener {
        /**
         * filter calls this with true when no row matched and false otherwise.
         */
        void isEmptyScoreList(boolean isEmpty);

        void onItemClicked(Schedule schedule);
    }

    /**
     * Null or empty text restores every row; otherwise only rows whose subject equals the text
     * ignoring case remain, so "Math" keeps "MATH" but not "Mathematics".
     */
    public void filter(final String text) {
        // A copy, as setFilter may refill tempList on the UI thread while the filter runs.
        final List<Schedule> source = new ArrayList<>(tempList);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Built here and swapped into mList on the UI thread, which alone reads mList.
                final List<Schedule> filtered = new ArrayList<>();
                Log.e(TAG, "text " + text);
                if (TextUtils.isEmpty(text)) {
                    filtered.addAll(source);
                } else {
                    for (Schedule schedule : source) {
                        Log.e(TAG, "run: subject name" + schedule.subject);
                        // A row whose subject comparison throws, such as one with a null subject,
                        // is skipped and the loop goes on.
                        try {
                            if (schedule.subject.equalsIgnoreCase(text)) {
                                filtered.add(schedule);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                Log.e(TAG, "run: " + filtered.size());
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Rows that setFilter replaced meanwhile are filtered again.
                        if (!source.equals(tempList)) {
                            filter(text);
                            return;
                        }
                        mList.clear();
                        mList.addAll(filtered);
                        if (mList.isEmpty()) {
                            mExamsClickListener.isEmptyScoreList(true);
                        } else {
                            mExamsClickListener.isEmptyScoreList(false);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();

    }

    /**
     * Changes only what filter searches, not what is shown; a filter still running sees the change
     * when it returns and filters again.
     */
    public void setFilter(List<Schedule> list) {
        tempList.clear();
        tempList.addAll(list);
    }

}
