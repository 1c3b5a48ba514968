/*
 * Shows facilities in a RecyclerView, one row per entry, each with an image loaded from the
 * facility's path and its name. The adapter keeps a reference to the list it was given, so the
 * owner changes that list and then calls a notify method for the rows to update.
 */
package com.aditya.app.user.facilities;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aditya.app.network.models.Facility;
import com.aditya.app.user.R;
import com.aditya.app.util.glide.ImageUtil;

import java.util.List;

public class FacilitiesAdapter extends RecyclerView.Adapter<FacilitiesAdapter.ViewHolder>
{
    private Context mContext;
    private List<Facility> mList;

    public FacilitiesAdapter(Context context, List<Facility> list)
    {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflates without attaching, since RecyclerView adds the row to its parent itself.
        View view = inflater.inflate(R.layout.item_facilities, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // Each bind reads the shared list at that moment, so rows reflect the latest contents
        // after a notify.
        ImageUtil.loadFromUrl(mContext, holder.imageViewProfile, mList.get(position).path, R.drawable.placeholder);
        holder.textViewFacilitiesName.setText(mList.get(position).name);
    }



    @Override
    public int getItemCount()
    {
        // Reads the shared list's size each time, so it must match what the adapter was last
        // notified about.
        return mList.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder
    {
        private final AppCompatImageView imageViewProfile;

        private final AppCompatTextView textViewFacilitiesName;

        public ViewHolder(View itemView)
        {
            super(itemView);
            // Looks both views up once per holder, so binding does not search the row again.
            this.imageViewProfile = (AppCompatImageView) itemView.findViewById(R.id.profile_image);
            this.textViewFacilitiesName = (AppCompatTextView) itemView.findViewById(R.id.facilitiesName);
        }
    }


}
