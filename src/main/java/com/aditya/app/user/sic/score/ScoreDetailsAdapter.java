/*
 * Lists each marks entry of an exam score as a row showing the subject's class name, the out-of
 * marks and the secured marks. The subject for a row is found by looking up the entry's subject_pk
 * in the subject list given to the constructor.
 */
package com.aditya.app.user.sic.score;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aditya.app.network.models.Subjects;
import com.aditya.app.user.R;
import com.aditya.app.user.db.ExamScore;

import java.util.List;

public class ScoreDetailsAdapter extends RecyclerView.Adapter<ScoreDetailsAdapter.CustomViewHolder> {

    private final LayoutInflater inflater;
    private Context context;
    private List<ExamScore.Marks> markses;
    private List<Subjects> subjectsList;

    public ScoreDetailsAdapter(Context context, List<ExamScore.Marks> markses, List<Subjects> subjectsList) {
        this.context = context;
        this.markses = markses;
        this.subjectsList = subjectsList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.inner_score_view, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        ExamScore.Marks marks = markses.get(position);
        // Lookup key: subjects are matched by pk
        Subjects subjects = new Subjects();
        subjects.pk = marks.subject_pk;
        // indexOf finds the subject through equals. A subject_pk missing from subjectsList gives
        // -1, and get then throws, so every entry's subject must be in the list.
        holder.subjectName.setText(subjectsList.get(subjectsList.indexOf(subjects)).className);
        holder.marksOutOf.setText(marks.outOfMarks);
        holder.marksSecured.setText(marks.totalMarks);
    }

    @Override
    public int getItemCount() {
        // The row count follows the marks list; the subject list only serves lookups.
        return markses.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        private final TextView subjectName, marksOutOf, marksSecured;

        public CustomViewHolder(View view) {
            super(view);
            subjectName = (TextView) view.findViewById(R.id.subjectName);
            marksOutOf = (TextView) view.findViewById(R.id.marksOutOf);
            marksSecured = (TextView) view.findViewById(R.id.marksSecured);
        }
    }
}
