/*
 * Shows one row per faculty member: name, photo, email, the names of the subjects they teach, and
 * a call button. The faculty list and a subject catalogue are passed in at construction and kept
 * by reference. The owner fills the faculty list and calls notifyDataSetChanged to update the
 * rows. Binding turns each member's subject ids into names by looking them up in the catalogue. A
 * tap on the call button opens the dialer with that row's phone number.
 */
package com.aditya.app.user.sic.faculty;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aditya.app.network.models.Faculty;
import com.aditya.app.network.models.Subjects;
import com.aditya.app.user.R;
import com.aditya.app.util.StringUtil;
import com.aditya.app.util.glide.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FacultyAdapter extends RecyclerView.Adapter<FacultyAdapter.ViewHolder> {
    private static final String TAG = "FacultyAdapter";
    private final List<Faculty.FacultyDetails> mList;
    private final Context mContext;
    /**
     * Catalogue used to turn subject ids into names. The constructor replaces this empty initial
     * list with the one passed in.
     */
    public List<Subjects.SubjectDetails> subjectModelList = new ArrayList<>();

    public FacultyAdapter(Context context, List<Faculty.FacultyDetails> list, List<Subjects.SubjectDetails> subjectModelList) {
        mList = list;
        mContext = context;
        this.subjectModelList = subjectModelList;
        Log.e(TAG, "FacultyAdapter: " + this.subjectModelList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_faculty, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Faculty.FacultyDetails facultyDetails = mList.get(position);
        viewHolder.textViewName.setText(facultyDetails.firstName);
        ImageUtil.loadFromUrl(mContext, viewHolder.imageView, facultyDetails.profileImg, R.drawable.placeholder);
        StringBuilder subjectName = new StringBuilder();
        if (facultyDetails.subjects != null && facultyDetails.subjects.size() > 0) {
            viewHolder.textViewSubjects.setVisibility(View.VISIBLE);
            // Names follow the order of the member's ids. An id with no catalogue match adds
            // nothing, and an id matching two catalogue entries adds both names. For example, ids
            // "m1" and "P2" against entries M1 = Maths and p2 = Physics give "Maths, Physics",
            // since ids are compared ignoring case.
            for (int i = 0; i < facultyDetails.subjects.size(); i++) {

                for (int j = 0; j < subjectModelList.size(); j++) {
                    if (facultyDetails.subjects.get(i).equalsIgnoreCase(subjectModelList.get(j).id)) {
                        // The separator goes before every name except the first.
                        if (subjectName.length() > 0) {
                            subjectName.append(", ");
                        }
                        subjectName.append(subjectModelList.get(j).name);
                    }
                }
            }
        } else {
            // INVISIBLE rather than GONE, so the label still takes up its space in the row.
            viewHolder.textViewSubjects.setVisibility(View.INVISIBLE);
        }
        // Set on every bind, even when the builder is empty, so a recycled row never keeps another
        // member's subjects.
        viewHolder.textViewSubjectName.setText(subjectName);
        if (StringUtil.isNotEmpty(facultyDetails.email)) {
            viewHolder.textViewEmail.setText(facultyDetails.email);
            viewHolder.textViewEmail.setVisibility(View.VISIBLE);
        } else {
            // Only the visibility changes here. Text from an earlier bind stays in the view but is
            // hidden.
            viewHolder.textViewEmail.setVisibility(View.INVISIBLE);
        }
        if (StringUtil.isNotEmpty(facultyDetails.phone)) {
            // The call button is shown only when there is a number to dial.
            viewHolder.imageViewCall.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imageViewCall.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Inner, not static, so onClick can read the adapter's list and context.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AppCompatTextView textViewName;
        private final AppCompatTextView textViewSubjects;
        private final AppCompatTextView textViewSubjectName;
        private final AppCompatImageView imageViewCall;
        private final AppCompatTextView textViewEmail;
        private final CircleImageView imageView;

        public ViewHolder(View view) {
            super(view);
            textViewName = view.findViewById(R.id.textViewName);
            textViewSubjects = view.findViewById(R.id.textViewSubjects);
            textViewSubjectName = view.findViewById(R.id.textViewSubjectName);
            imageViewCall = view.findViewById(R.id.imageViewCall);
            textViewEmail = view.findViewById(R.id.textViewEmail);
            imageView = view.findViewById(R.id.imageViewFaculty);
            // Only the call button gets this listener, so onClick handles just that id.
            imageViewCall.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.imageViewCall:
                    // -1 is RecyclerView.NO_POSITION, returned when the holder is no longer tied
                    // to an adapter position, for example right after its item was removed.
                    // Indexing mList with it would throw.
                    if (getAdapterPosition() == -1) {
                        return;
                    }
                    Uri number = Uri.parse("tel:" + mList.get(getAdapterPosition()).phone);
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                    mContext.startActivity(callIntent);
                    break;
            }
        }
    }
}
