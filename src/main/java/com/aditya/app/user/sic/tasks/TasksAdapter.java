/*
 * Renders Tasks as rows showing the task detail, an icon chosen from the attachment's file
 * extension, and creation and submit dates. A date is shown as the Utils.parse result, or "NA"
 * when that is null. One task id can be highlighted: when idActive is non-empty, the row whose id
 * matches it case-insensitively is tinted retry_button_bg and every other row black. Tapping a row
 * or its icon opens the task dialog, and tapping the highlighted task clears the highlight.
 * setIdActive lets the owner change the highlight later, and the list is the caller's, read on
 * each bind.
 */
package com.aditya.app.user.sic.tasks;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aditya.app.network.models.Tasks;
import com.aditya.app.user.R;
import com.aditya.app.user.utils.UserUtils;
import com.aditya.app.util.Utils;
import com.aditya.app.util.glide.ImageUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class TasksAdapter extends RecyclerView.Adapter<TasksAdapter.ViewHolder> {

    private final Context mContext;
    private List<Tasks> mList;
    /**
     * Id of the highlighted task; null or empty means no row is highlighted.
     */
    private String idActive;
    private final SimpleDateFormat sdf;
    private final SimpleDateFormat formatInto;

    public TasksAdapter(Context context, List<Tasks> list, String id) {
        this.mContext = context;
        mList = list;
        this.idActive = id;
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        formatInto = new SimpleDateFormat("d MMM yyyy hh:mm a");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tasks, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Tasks task = mList.get(position);
        holder.textView.setText(task.taskDetail);

        // Every branch sets both colours because rows are recycled. A row skipping this would keep
        // the tint of the task it showed before.
        if (!TextUtils.isEmpty(idActive)) {
            if (task.id.equalsIgnoreCase(idActive)) {
                holder.imageView.setColorFilter(ContextCompat.getColor(mContext, R.color.retry_button_bg));
                holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.retry_button_bg));
            } else {
                holder.imageView.setColorFilter(ContextCompat.getColor(mContext, R.color.black));
                holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
        } else {
            holder.imageView.setColorFilter(ContextCompat.getColor(mContext, R.color.black));
            holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }

        // With no img, the icon is cleared, so a recycled row shows no previous task's icon.
        if (!TextUtils.isEmpty(task.img)) {
            // The extension is the text after the last dot, e.g. "files/notes.PDF" gives "PDF",
            // which matches "pdf" below. With no dot, lastIndexOf gives -1 and the whole string is
            // used.
            String fileExt = task.img.substring(task.img.lastIndexOf(".") + 1);

            // Document icons keep the colour filter set above, so they follow the highlight tint.
            if (fileExt.equalsIgnoreCase("pdf")) {
                holder.imageView.setImageResource(R.drawable.pdf_icon);
            } else if (fileExt.equalsIgnoreCase("doc") || fileExt.equalsIgnoreCase("docx")) {
                holder.imageView.setImageResource(R.drawable.doc_icon);
            } else if (fileExt.equalsIgnoreCase("txt")) {
                holder.imageView.setImageResource(R.drawable.txt_icon);
            } else if (fileExt.equalsIgnoreCase("xlsx") || fileExt.equalsIgnoreCase("xlsm")
                    || fileExt.equalsIgnoreCase("xltx") || fileExt.equalsIgnoreCase("xltm")) {
                holder.imageView.setImageResource(R.drawable.excel_icon);
            } else {
                // Any other extension is treated as an image URL, with the assignments icon as
                // placeholder; a picture is shown untinted.
                holder.imageView.clearColorFilter();
                ImageUtil.loadFromUrl(mContext, holder.imageView, task.img, R.drawable.ic_assignments_icn);
            }
        } else {
            holder.imageView.setImageDrawable(null);
        }
        // Both dates are formatted by Utils.parse, and a null result is shown as "NA" below.
        String finalSubmitDate = Utils.parse(task.date);
        String finalTaskDate = Utils.parse(task.creationDate);


        holder.submitDate.setText(finalSubmitDate == null ? "NA" : finalSubmitDate);
        holder.taskDate.setText(finalTaskDate == null ? "NA" : finalTaskDate);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Rebinds every row, because both the newly and the formerly highlighted rows change colour.
     */
    public void setIdActive(String id) {
        this.idActive = id;
        notifyDataSetChanged();
    }

    /**
     * Non-static so it can read the adapter's list, context and idActive, and call
     * notifyDataSetChanged.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final AppCompatImageView imageView;
        private final AppCompatTextView textView;
        private final TextView taskDate;
        private final TextView submitDate;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (AppCompatImageView) itemView.findViewById(R.id.imageView);
            textView = (AppCompatTextView) itemView.findViewById(R.id.textView);
            taskDate = (TextView) itemView.findViewById(R.id.creationDate);
            submitDate = (TextView) itemView.findViewById(R.id.submitDate);

            // The row and its icon both use onClick, so tapping either opens the same dialog.
            itemView.setOnClickListener(this);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // -1 is RecyclerView's NO_POSITION, meaning the row no longer maps to an item, so the
            // click is ignored.
            if (getAdapterPosition() == -1) {
                return;
            }

            Tasks taskDetail = mList.get(getAdapterPosition());
            if (taskDetail == null)
                return;

            UserUtils.showTaskDialog(mContext, taskDetail);

            // Runs only while a highlight exists. Tapping the highlighted task clears it, and
            // tapping another task keeps it, but all rows are rebound in both cases.
            if (!TextUtils.isEmpty(idActive)) {
                if (taskDetail.id.equalsIgnoreCase(idActive)) {
                    idActive = "";
                }
                notifyDataSetChanged();
            }
        }
    }
}
