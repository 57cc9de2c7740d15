/*
 * Lists books by name and author with a Glide cover, and filters them by book name through
 * getFilter. The constructor copies the given rows into arraylist, the full set that every filter
 * pass searches. liabraryList is what the RecyclerView shows, and it is swapped for each filter
 * result. Tapping a row starts ActivityBookDetails with the book's id in the ID extra.
 */
package com.brarino.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarino.R;
import com.brarino.activity.ActivityBookDetails;
import com.brarino.model.BookDetailsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterOfflineLiabraryList extends RecyclerView.Adapter<AdapterOfflineLiabraryList.MyViewHolder> implements Filterable {

    private Activity activity;

    Context mContext;
    /**
     * These are the rows currently shown; the field starts as the caller's list and is reassigned,
     * not edited, by each filter result.
     */
    List<BookDetailsModel> liabraryList;
    /**
     * A snapshot is copied at construction and filtering reads only this copy, so later changes to
     * the caller's list are not searched.
     */
    List<BookDetailsModel> arraylist;
    ArrayList<BookDetailsModel> listingDataModels;

    private FragmentManager fragmentManager;
    private View vv;
    private int width;

    public AdapterOfflineLiabraryList(Context context, List<BookDetailsModel> liabraryList,
                                      Activity activity) {
        this.activity = activity;
        this.mContext = context;
        this.liabraryList = liabraryList;
        this.arraylist = liabraryList;
        this.fragmentManager = fragmentManager;
        arraylist = new ArrayList<BookDetailsModel>();
        arraylist.addAll(liabraryList);
    }

    public void changeFragment(int fragmentId, Fragment fragment,
                               boolean add_to_backstack) {
        try {
            final FragmentTransaction transaction = fragmentManager
                    .beginTransaction();
            transaction.replace(fragmentId, fragment);
            if (add_to_backstack) {
                transaction.addToBackStack(null);
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The rows are gathered apart from the list on screen, which only
                // publishResults replaces, on the main thread.
                List<BookDetailsModel> shown = new ArrayList<BookDetailsModel>();
                String charString = charSequence.toString();

                // An empty query restores the whole snapshot. Otherwise the filter keeps rows, in
                // snapshot order, whose name contains the query, ignoring case under the default
                // locale; e.g. "har" matches "The Harbour".
                if (charString.isEmpty()) {
                    shown = arraylist;
                } else {
                    listingDataModels = new ArrayList<BookDetailsModel>();
                    for (BookDetailsModel catgoryNames: arraylist) {
                        if (catgoryNames.getBookName().toLowerCase(Locale.getDefault()).contains(charString.toLowerCase(Locale.getDefault()))) {
                            shown.add(catgoryNames);
                        }
                    }

                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;

                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because both branches put an ArrayList in values.
                // notifyDataSetChanged redraws every row, since no per-item changes are worked
                // out.
                liabraryList = (ArrayList<BookDetailsModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }



    @Override
    public int getItemCount() {
        return liabraryList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tv_name.setText(liabraryList.get(position).getBookName());
        holder.book_author_name.setText(liabraryList.get(position).getAuthorName());

        holder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,ActivityBookDetails.class);
                intent.putExtra("ID",liabraryList.get(position).getBook_Id());
                mContext.startActivity(intent);
            }
        });

        // If the cover URL fails to load, Glide shows default_book as its error image. If building
        // the request throws, the catch loads default_book itself, so the row still gets the
        // placeholder.
        try {
            Glide.with(mContext).load(liabraryList.get(position).getCoverImageUrl())
                    .error(R.drawable.default_book)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .animate(R.anim.fade_out)
                    .into(holder.iv_image);
        }catch(Exception e){
            Glide.with(mContext).load(R.drawable.default_book)
                    .error(R.drawable.default_book)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .animate(R.anim.fade_out)
                    .into(holder.iv_image);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_offline_liabrary_list, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Holds the views bound for each row; the click target is the ll_content_click layout, not the
     * whole item view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,book_author_name;
        LinearLayout click,ll_width;
        ImageView iv_image;

        public MyViewHolder(View v) {
            super(v);
            ll_width =v.findViewById(R.id.ll_width);
            click=v.findViewById(R.id.ll_content_click);
            tv_name=v.findViewById(R.id.tv_name);
            book_author_name=v.findViewById(R.id.book_author_name);
            iv_image=v.findViewById(R.id.iv_image);
        }

    }


}
