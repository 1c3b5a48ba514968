/*
 * Feeds a RecyclerView with team member rows, each showing a circular photo, a name and a
 * designation. It keeps a reference to the caller's list rather than a copy, so the caller adds to
 * that list and notifies the adapter. A null list is counted as empty.
 */
package com.aditya.app.user.home.tabs;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aditya.app.network.models.TeamMembers;
import com.aditya.app.user.R;
import com.aditya.app.util.glide.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeamMembersAdapter extends RecyclerView.Adapter<TeamMembersAdapter.ViewHolder> {

    private List<TeamMembers> mList;
    private Context mContext;

    public TeamMembersAdapter(List<TeamMembers> teamMembersList, Context context) {
        // The list is stored as given, so later changes made by the owner are what gets bound.
        mList = teamMembersList;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself while the parent still
        // supplies the layout params.
        View layoutView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_faculty_members, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        TeamMembers member = mList.get(position);
        // The placeholder drawable is shown while the image loads from member.image.
        ImageUtil.loadFromUrl(mContext, viewHolder.circleImageView, member.image, R.drawable.placeholder);
        viewHolder.textViewName.setText(member.name);
        viewHolder.textViewDesignation.setText(member.designation);
    }

    @Override
    public int getItemCount() {
        return null == mList ? 0 : mList.size();
    }

    /**
     * Each view is looked up once per inflated row, so binding a recycled row only sets its
     * contents.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        protected CircleImageView circleImageView;
        protected AppCompatTextView textViewName;
        protected AppCompatTextView textViewDesignation;
        public ViewHolder(View itemView) {
            super(itemView);
            circleImageView=(CircleImageView) itemView.findViewById(R.id.imageViewFaculty);
            textViewName = (AppCompatTextView) itemView.findViewById(R.id.textViewName);
            textViewDesignation = (AppCompatTextView) itemView.findViewById(R.id.textViewDesignation);
        }
    }
}
