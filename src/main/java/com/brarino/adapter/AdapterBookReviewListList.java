/*
 * Shows book reviews in a RecyclerView. Each row shows the book name, title, description, reviewer
 * and date, each behind a text label, plus a star rating. Rows have no tap handling, and the list
 * is used by reference as the caller passed it.
 */
package com.brarino.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brarino.R;
import com.brarino.model.BookReviewListModel;

import java.util.List;

public class AdapterBookReviewListList extends RecyclerView.Adapter<AdapterBookReviewListList.MyViewHolder> {
    private Context mContext;
    private List<BookReviewListModel> liabraryList;
    private android.app.Activity activity;
    private View vv;


    public AdapterBookReviewListList(Context mContext, List<BookReviewListModel> liabraryList, Activity activity) {
        this.activity = activity;
        this.mContext=mContext;
        this.liabraryList=liabraryList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_Book_Name, tv_Title,tv_Description,tv_posted,tv_Date;
        RatingBar rb_rating;

        public MyViewHolder(View view) {
            super(view);
            rb_rating =view.findViewById(R.id.rb_rating);
            tv_Book_Name =view.findViewById(R.id.tv_Book_Name);
            tv_Title =view.findViewById(R.id.tv_Title);
            tv_Description =view.findViewById(R.id.tv_Description);
            tv_posted =view.findViewById(R.id.tv_posted);
            tv_Date =view.findViewById(R.id.tv_Date);
        }
    }

    @Override
    public AdapterBookReviewListList.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout parameters only, because RecyclerView attaches each row
        // itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_review, parent, false);

        return new AdapterBookReviewListList.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(AdapterBookReviewListList.MyViewHolder holder, final int position) {
        // Each field gets a fixed label, so a book named "Poems" reads "Book Name : Poems".
        holder.tv_Book_Name.setText("Book Name : "+liabraryList.get(position).getBookName());
        holder.tv_Title.setText("Title : "+liabraryList.get(position).getTitle());
        holder.tv_Description.setText("Description : "+liabraryList.get(position).getDescription());
        holder.tv_Date.setText("Date : "+liabraryList.get(position).getPostedDate());
        holder.tv_posted.setText("Posted by : "+liabraryList.get(position).getPostedBy());
        // The rating arrives as text and is parsed while the row is bound. "3.5" sets a rating of
        // 3.5, a non-numeric value throws NumberFormatException, and a null value throws
        // NullPointerException.
        holder.rb_rating.setRating(Float.parseFloat(liabraryList.get(position).Rating));
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list, so rows added there appear once the adapter is
        // notified.
        return liabraryList.size();
    }
}
