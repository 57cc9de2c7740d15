/*
 * Binds a list of QuestionListModel to RecyclerView rows. onCreateViewHolder inflates
 * row_question_details and keeps its five text views in MyViewHolder. onBindViewHolder fills them
 * from the model at that position, rendering the HTML fields through Html.fromHtml. The adapter
 * holds the caller's list reference, not a copy of its own.
 */
package com.brarino.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarino.R;
import com.brarino.model.QuestionListModel;

import java.util.List;

/**
 * One row per question of a quiz attempt: the question, its options, the answer given (or
 * "Skipped"), the correct answer and the marks it earned.
 */
public class AdapterQuestionDetailsList extends RecyclerView.Adapter<AdapterQuestionDetailsList.MyViewHolder> {

    private Activity activity;
    private Context mContext;
    private List<QuestionListModel> liabraryList;

    public AdapterQuestionDetailsList(Context context, List<QuestionListModel> liabraryList, Activity activity) {
        this.activity = activity;
        this.mContext = context;
        this.liabraryList = liabraryList;
    }

    @Override
    public int getItemCount() {
        return liabraryList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        QuestionListModel model = liabraryList.get(position);
        // Numbering is one-based, so position 0 reads Q1. String.valueOf turns a null field into
        // the text null before parsing. Joining the Spanned to a String turns it into plain text,
        // so its styling is lost.
        holder.tv_question.setText("Q" + (position + 1) + ". " + Html.fromHtml(String.valueOf(model.Question)));
        holder.tv_options.setText("1) " + Html.fromHtml(String.valueOf(model.Option1)) + "\n2) " + Html.fromHtml(String.valueOf(model.Option2))
                + "\n3) " + Html.fromHtml(String.valueOf(model.Option3)) + "\n4) " + Html.fromHtml(String.valueOf(model.Option4)));
        // IsSkipped is compared with the string "1"; any other value, null included, shows the
        // submitted answer.
        holder.tv_submitted.setText("Your answer : " + ("1".equals(model.IsSkipped) ? "Skipped" : Html.fromHtml(String.valueOf(model.SubmittedAns))));
        holder.tv_correct.setText("Correct answer : " + Html.fromHtml(String.valueOf(model.CorrectAns)));
        // Marks print as they are stored, so ObtainedMarks 2 and QuestionMarks 4 give Marks : 2/4.
        holder.tv_marks.setText("Marks : " + model.ObtainedMarks + "/" + model.QuestionMarks);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_question_details, parent, false);
        return new MyViewHolder(v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_question, tv_options, tv_submitted, tv_correct, tv_marks;

        public MyViewHolder(View view) {
            super(view);
            tv_question = view.findViewById(R.id.tv_question);
            tv_options = view.findViewById(R.id.tv_options);
            tv_submitted = view.findViewById(R.id.tv_submitted);
            tv_correct = view.findViewById(R.id.tv_correct);
            tv_marks = view.findViewById(R.id.tv_marks);
        }
    }
}
