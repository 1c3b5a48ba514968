/*
 * Binds a list of Schedule items to rows showing a name and two formatted dates. One schedule ID
 * can be marked active: the matching row's name is drawn in a highlight colour. Tapping a row
 * opens a dialog for that schedule, and tapping the highlighted one clears the mark, so the
 * highlight lasts until the item is viewed.
 */
package com.aditya.app.user.schedule;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aditya.app.network.models.Schedule;
import com.aditya.app.user.R;
import com.aditya.app.user.utils.UserUtils;
import com.aditya.app.util.Utils;

import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {
    private static final String TAG = "ScheduleAdapter";

    private final Context mContext;

    /**
     * Held by reference, so changes the caller makes to this list show after notifyDataSetChanged.
     */
    private List<Schedule> mList;
    private String idActive;

    public ScheduleAdapter(Context mContext, List<Schedule> mList, String id) {
        this.mContext = mContext;
        this.mList = mList;
        idActive = id;
    }

    public void setIdActive(String id) {
        idActive = id;
        // Every row is rebound, because both the newly and the previously highlighted rows can
        // change colour.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_exam_layout, parent, false);
        return new ScheduleAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Schedule exam = mList.get(position);

        viewHolder.textViewExamName.setText(mList.get(position).name);

        // The colour is set on every path, since a recycled row still has the colour from its
        // previous binding.
        if (!TextUtils.isEmpty(idActive)) {
            // The IDs are compared ignoring case, so "A1" matches "a1".
            if (exam.id.equalsIgnoreCase(idActive)) {
                viewHolder.textViewExamName.setTextColor(ContextCompat.getColor(mContext, R.color.retry_button_bg));
            } else {
                viewHolder.textViewExamName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
        } else {
            viewHolder.textViewExamName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }

        viewHolder.creationDate.setText(Utils.parse(exam.createdDate));
        viewHolder.submitDate.setText(Utils.parse(exam.date));
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView textViewExamName;
        private final TextView creationDate;
        private final TextView submitDate;

        public ViewHolder(View view) {
            super(view);
            textViewExamName = (AppCompatTextView) view.findViewById(R.id.textViewExamName);
            creationDate = (TextView) view.findViewById(R.id.creationDate);
            submitDate = (TextView) view.findViewById(R.id.submitDate);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // -1 means the row is no longer tied to an adapter position, such as during removal,
            // so the click is ignored.
            if (getAdapterPosition() != -1) {
                Schedule schedule = mList.get(getAdapterPosition());
                UserUtils.showScheduleDialog(mContext, schedule);
                if (!TextUtils.isEmpty(idActive)) {
                    if (mList.get(getAdapterPosition()).id.equalsIgnoreCase(idActive)) {
                        // Clearing idActive makes the next bind draw every row in black.
                        idActive = "";
                    }
                    // Rows are rebound whenever an ID was active, even if a different row was
                    // tapped.
                    notifyDataSetChanged();
                }
            }
        }
    }
}
