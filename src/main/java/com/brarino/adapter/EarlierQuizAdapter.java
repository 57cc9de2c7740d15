/*
 * Lists a user's earlier quiz attempts and opens a result screen for a chosen one. Each row's
 * layout depends on a quiz-type flag read from SessionManager: when true, a row shows attempted
 * and skipped question counts; otherwise it shows total attempts, full and partial attempt counts,
 * and the max and min marks. Labels are built as small HTML strings so the values render bold and
 * black. The result link appears only when the record allows a summary result, and clicking it
 * sends the quiz details to one of two activities chosen by the same flag.
 */
package com.brarino.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarino.R;
import com.brarino.activity.QuizAllDetailsResultActivity;
import com.brarino.activity.ResultActivity;
import com.brarino.model.EarlierQuizModel;
import com.brarino.utils.SessionManager;

import java.util.ArrayList;

public class EarlierQuizAdapter extends RecyclerView.Adapter<EarlierQuizAdapter.ViewHolder> {

    Context context;
    /**
     * Backing list held by reference; its size is the row count.
     */
    ArrayList<EarlierQuizModel> chaturmasArrayList;
    /**
     * Set only from the ViewHolder constructor; since onCreateViewHolder runs before a holder is
     * first bound, it is non-null whenever onBindViewHolder or a click reads it.
     */
    SessionManager sessionManager;

    public EarlierQuizAdapter(Activity context, ArrayList<EarlierQuizModel> chaturmasArrayList) {
        this.context = context;
        this.chaturmasArrayList = chaturmasArrayList;
    }

    @Override
    public int getItemCount() {
        return chaturmasArrayList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tv_title.setText(chaturmasArrayList.get(position).Title);

        // Every visibility is set on both branches because holders are recycled; a row bound in
        // one mode would otherwise keep views hidden or shown from its previous item.
        if (sessionManager.getQuizType()) {
            holder.tv_total_Attempt.setVisibility(View.VISIBLE);
            holder.tv_AttemptedQue.setVisibility(View.GONE);
            holder.tv_Score.setVisibility(View.GONE);
        } else {
            holder.tv_total_Attempt.setVisibility(View.VISIBLE);
            holder.tv_AttemptedQue.setVisibility(View.VISIBLE);
            holder.tv_Score.setVisibility(View.VISIBLE);
        }
        holder.tv_SkippedQue.setVisibility(View.VISIBLE);
        holder.tv_date.setVisibility(View.VISIBLE);

        // The description row is always hidden, although its text is still filled below.
        holder.tv_description.setVisibility(View.GONE);


        // The summary flag arrives as text; "true" in any letter case or "1" shows the link, so
        // "TRUE" shows it while "0" or "false" hides it.
        if (chaturmasArrayList.get(position).IsSummaryResult.equalsIgnoreCase("true") ||
                chaturmasArrayList.get(position).IsSummaryResult.equalsIgnoreCase("1")) {
            holder.tv_view_result.setVisibility(View.VISIBLE);
        } else {
            holder.tv_view_result.setVisibility(View.GONE);
        }

        // Puts each value in a bold black font tag after a plain label, and Html.fromHtml turns
        // the markup into styled text for the TextView.
        String description = "Description :" + "<font color='black'> <b> " + chaturmasArrayList.get(position).Description + "</b> </font>";
        holder.tv_description.setText(Html.fromHtml(description));

        String date = "Date :" + "<font color='black'> <b> " + chaturmasArrayList.get(position).LastAttemptDate + "</b> </font>";
        holder.tv_date.setText(Html.fromHtml(date));

        String tv_TotalQue = "Total Question :" + "<font color='black'> <b> " + chaturmasArrayList.get(position).TotalQue + "</b></font>";
        holder.tv_TotalQue.setText(Html.fromHtml(tv_TotalQue));

        String tv_AttemptedQue = "Full Attempted :" + "<font color='black'> <b> " + chaturmasArrayList.get(position).FullAttempt + "</b></font>";
        holder.tv_AttemptedQue.setText(Html.fromHtml(tv_AttemptedQue));

        // Two label/value pairs share one view, separated by literal blanks; with duration 30 and
        // total marks 50 it reads "Duration : 30 Minutes", then "Total Mark : 50".
        String tv_view_score = "Duration :" + "<font color='black'> <b> " + chaturmasArrayList.get(position).Duration + " Minutes</b></font>" +
                "       Total Mark :" + "<font color='black'> <b> " + chaturmasArrayList.get(position).TotalMarks + "</b></font>";
        holder.tv_view_score.setText(Html.fromHtml(tv_view_score));

        if (sessionManager.getQuizType()) {
            String tv_total_Attempt = "Attempted : " + "<font color='black'> <b> " + chaturmasArrayList.get(position).AttemptedQue + "</b></font>";
            holder.tv_total_Attempt.setText(Html.fromHtml(tv_total_Attempt));

            String tv_SkippedQue = "Skipped :" + "<font color='black'> <b> " + chaturmasArrayList.get(position).SkippedQue + "</b></font>";
            holder.tv_SkippedQue.setText(Html.fromHtml(tv_SkippedQue));
        } else {
            String tv_total_Attempt = "Total Attempt : " + "<font color='black'> <b> " + chaturmasArrayList.get(position).TotalAttempts + "</b></font>";
            holder.tv_total_Attempt.setText(Html.fromHtml(tv_total_Attempt));

            // In this mode the skipped-question view is reused to show the highest and lowest
            // obtained marks side by side.
            String tv_SkippedQue = "Max Mark :" + "<font color='black'> <b> " + chaturmasArrayList.get(position).MaxObtainedMarks + "</b></font>" +
                    "       Min Mark :" + "<font color='black'> <b> " + chaturmasArrayList.get(position).MinObtainedMarks + "</b></font>";
            holder.tv_SkippedQue.setText(Html.fromHtml(tv_SkippedQue));

            String tv_Score = "Partial Attempted :" + "<font color='black'> <b> " + chaturmasArrayList.get(position).PartialAttempt + "</b></font>";
            holder.tv_Score.setText(Html.fromHtml(tv_Score));
        }
        // A new listener is attached on each bind, replacing the one left from the holder's
        // previous item.
        holder.tv_view_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row through getAdapterPosition at click time rather than the bound
                // position, so the extras match the item now in that row if the list shifted after
                // binding.
                Intent intent;
                if (sessionManager.getQuizType()) {
                    intent = new Intent(context, ResultActivity.class);
                    intent.putExtra("QuizId", chaturmasArrayList.get(holder.getAdapterPosition()).QuizId);
                    // The summary screen gets attempt id "0", flow "1" and the date under
                    // QuizDateTime, while the detailed screen receives the date under QuizDate;
                    // each receiver must read its own key.
                    intent.putExtra("AttemptId", "0");
                    intent.putExtra("QuizName", chaturmasArrayList.get(holder.getAdapterPosition()).Title);
                    intent.putExtra("QuizDateTime", chaturmasArrayList.get(holder.getAdapterPosition()).LastAttemptDate);
                    intent.putExtra("Flow", "1");
                } else {
                    intent = new Intent(context, QuizAllDetailsResultActivity.class);
                    intent.putExtra("QuizId", chaturmasArrayList.get(holder.getAdapterPosition()).QuizId);
                    intent.putExtra("QuizName", chaturmasArrayList.get(holder.getAdapterPosition()).Title);
                    intent.putExtra("QuizDate", chaturmasArrayList.get(holder.getAdapterPosition()).LastAttemptDate);
                }
                // Added for both destinations, after the branch has chosen the intent.
                intent.putExtra("IsDetailResult", chaturmasArrayList.get(holder.getAdapterPosition()).IsDetailResult);
                // The context is the Activity passed to the constructor, so startActivity works
                // without a new-task flag.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.earlier_quiz_adapter, parent, false);
        final ViewHolder list = new ViewHolder(itemView);

        return list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title, tv_description, tv_date, tv_total_Attempt, tv_TotalQue, tv_AttemptedQue, tv_SkippedQue, tv_Score, tv_Status, tv_view_result, tv_view_score;
        LinearLayout lv;
        Button btn_start;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_TotalQue = itemView.findViewById(R.id.tv_TotalQue);
            tv_AttemptedQue = itemView.findViewById(R.id.tv_AttemptedQue);
            tv_total_Attempt = itemView.findViewById(R.id.tv_total_Attempt);
            tv_SkippedQue = itemView.findViewById(R.id.tv_SkippedQue);
            tv_Score = itemView.findViewById(R.id.tv_Score);
            tv_Status = itemView.findViewById(R.id.tv_Status);
            tv_view_score = itemView.findViewById(R.id.tv_view_score);
            tv_view_result = itemView.findViewById(R.id.tv_view_result);
            lv = itemView.findViewById(R.id.lv);

            // Each new holder replaces the shared instance with a fresh one built from the same
            // context, so all rows read the same quiz-type flag.
            sessionManager = new SessionManager(context);
        }
    }
}
