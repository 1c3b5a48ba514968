/*
 * Shows a day's timetable slots in a RecyclerView, with one inflated row per TimeTableEntity
 * holding its start, end, room, subject and teacher text. The adapter keeps the list it was given
 * rather than a copy, so the owner fills or clears that list and then calls notifyData. notifyData
 * reports the new size to the optional OnCountChangeListener, sorts the list in place by start
 * time and redraws every row.
 */
package com.aditya.app.user.schedule.TimeTable;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aditya.app.user.R;
import com.aditya.app.user.common.OnCountChangeListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TimeTableAdapter extends RecyclerView.Adapter<TimeTableAdapter.CustomViewHolder> {
    private static final String TAG = "TimeTableAdapter";
    private final Context context;
    /**
     * Same list object the caller passed in, so changes made through either reference are what
     * getItemCount and onBindViewHolder see.
     */
    private final List<TimeTableEntity> entities;
    /**
     * Optional; while it is null, notifyData only sorts and redraws.
     */
    private OnCountChangeListener countChangeLIstner;

    public TimeTableAdapter(Context context, List<TimeTableEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    public void setListener(OnCountChangeListener countChangeLIstner) {
        this.countChangeLIstner = countChangeLIstner;
    }

    @Override
    public TimeTableAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row take its layout params from the
        // RecyclerView, which attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.inner_time_table_view, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TimeTableAdapter.CustomViewHolder holder, int position) {
        TimeTableEntity entity = entities.get(position);
        holder.endTimeTv.setText(entity.endTime);
        holder.startTimeTv.setText(entity.startTime);
        holder.roomTv.setText(entity.roomNo);
        holder.subjectNameTv.setText(entity.subject);
        holder.teacherTv.setText(entity.teacherName);
    }

    /**
     * The size is reported before the sort, which doesn't change it, so the listener still sees
     * the final count.
     */
    public void notifyData() {
        if (countChangeLIstner != null) {
            countChangeLIstner.onCountChanged(entities.size());
        }

        Collections.sort(entities, new Comparator<TimeTableEntity>() {
            @Override
            public int compare(TimeTableEntity first, TimeTableEntity second) {
                double startDouble = Double.NaN;
                double otherStartDouble;

                try {
                    // Times become decimals by swapping the colon for a point, so "9:05" gives
                    // 9.05, "9:30" gives 9.3 and "10:15" gives 10.15; this orders by hour and then
                    // minute only while minutes are written with two digits.
                    String start = first.startTime.replace(":", ".");
                    String otherStart = second.startTime.replace(":", ".");
                    startDouble = Double.parseDouble(start);
                    otherStartDouble = Double.parseDouble(otherStart);
                    Log.e(TAG, "start: " + startDouble + " end:" + otherStartDouble);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The entry whose time fails to parse, including a null start, is treated as
                    // later than the other one.
                    return Double.isNaN(startDouble) ? 1 : -1;
                }
                return startDouble > otherStartDouble ? 1 : -1;
            }
        });

        // Rebinds all rows, since the sort may have moved any entry.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        private final TextView subjectNameTv;
        private final TextView roomTv;
        private final TextView teacherTv;
        private final TextView endTimeTv;
        private final TextView startTimeTv;

        public CustomViewHolder(View view) {
            super(view);
            subjectNameTv = (TextView) view.findViewById(R.id.subjectNameTv);
            roomTv = (TextView) view.findViewById(R.id.roomTv);
            teacherTv = (TextView) view.findViewById(R.id.teacherTv);
            endTimeTv = (TextView) view.findViewById(R.id.endTimeTv);
            startTimeTv = (TextView) view.findViewById(R.id.startTimeTv);
        }
    }
}
