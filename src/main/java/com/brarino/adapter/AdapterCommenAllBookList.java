/*
 * Shows CommenBookListModel books in a RecyclerView, one list_item_store row each, with a name, a
 * tag when the book is marked free, and a cover loaded by Glide. getItemCount and onBindViewHolder
 * read liabraryList, which starts as the caller's list. The filter searches arraylist, a copy made
 * in the constructor, and swaps liabraryList for the result. Tapping a row builds a
 * FragmentBookDetail with the book's id and name. changeFragment then puts that fragment in
 * R.id.container with a back-stack entry.
 */
package com.brarino.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarino.R;
import com.brarino.fragment.FragmentBookDetail;
import com.brarino.model.CommenBookListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterCommenAllBookList extends RecyclerView.Adapter<AdapterCommenAllBookList.MyViewHolder> implements Filterable {

    /**
     * Rows on screen. It starts as the caller's own list object, and publishResults replaces it
     * with each filter result.
     */
    List<CommenBookListModel> liabraryList;
    /**
     * Search source that performFiltering reads; it is filled once in the constructor.
     */
    List<CommenBookListModel> arraylist;
    private int num = 1;
    private View vv;
    private Context mContext;
    private int width;
    private Activity activity;

    private FragmentManager fragmentManager;

    public AdapterCommenAllBookList(Context mContext, List<CommenBookListModel> liabraryList, Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.mContext = mContext;
        this.fragmentManager = fragmentManager;
        this.liabraryList = liabraryList;
        this.arraylist = this.liabraryList;
        // arraylist becomes its own ArrayList holding the caller's rows as they are now, so rows
        // the caller adds later are not searched.
        this.arraylist = new ArrayList<CommenBookListModel>();
        this.arraylist.addAll(liabraryList);
    }

    /**
     * Replaces whatever fragment sits in container fragmentId; with isAddToStack true, Back
     * returns to the previous one. commitAllowingStateLoss lets the commit run after the activity
     * has saved its state, where a plain commit would throw. Any exception is caught and dropped,
     * so the tap then has no visible effect.
     */
    public void changeFragment(int fragmentId, Fragment fragment, boolean isAddToStack) {
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(fragmentId, fragment);
            if (isAddToStack) {
                fragmentTransaction.addToBackStack(null);
            }
            fragmentTransaction.commitAllowingStateLoss();

        } catch (Exception e) {

        }
    }

    /**
     * Each call returns a new Filter. Calling filter(query) on it runs performFiltering off the
     * main thread, then publishResults.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // With the default locale, the query "Harry" becomes "harry" and matches a book
                // named "HARRY POTTER".
                String charString = charSequence.toString().toLowerCase(Locale.getDefault());
                // The rows are gathered apart from the list on screen, which only
                // publishResults replaces, on the main thread.
                List<CommenBookListModel> shown;
                // An empty query hands back arraylist itself, so liabraryList and arraylist then
                // share one list holding every row.
                if (charString.isEmpty()) {
                    shown = arraylist;
                } else {
                    ArrayList<CommenBookListModel> filteredList = new ArrayList<>();
                    // Only the book name is searched; the name and the query are both lowercased.
                    for (CommenBookListModel row : arraylist) {

                        // name match condition
                        if (row.getBookName().toLowerCase(Locale.getDefault()).contains(charString)) {
                            filteredList.add(row);
                        }
                    }

                    shown = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because shown is an ArrayList in both branches: either arraylist
                // or filteredList.
                liabraryList = (ArrayList<CommenBookListModel>) results.values;
                // The whole list may have changed, so every visible row is rebound rather than
                // tracked by position.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public AdapterCommenAllBookList.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_store, parent, false);
        return new AdapterCommenAllBookList.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterCommenAllBookList.MyViewHolder holder, final int position) {

        holder.tv_name.setText(liabraryList.get(position).getBookName());
        holder.book_author_name.setText(liabraryList.get(position).getBookName());

        // Any casing of "true" shows the free tag, and every other value hides it. The GONE branch
        // is needed because holders are reused, and an earlier binding may have left the tag
        // visible.
        if (liabraryList.get(position).getIsFreeCollection().equalsIgnoreCase("true")) {
            holder.rl_tag.setVisibility(View.VISIBLE);
        } else {
            holder.rl_tag.setVisibility(View.GONE);
        }

        // The listener keeps the bind-time position but reads liabraryList at tap time, so it
        // indexes whatever list is current then.
        holder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentBookDetail fragmentInnovators = new FragmentBookDetail();

                Bundle basket = new Bundle();
                basket.putString("Book_ID", liabraryList.get(position).getBookId());
                basket.putString("Book_Name", liabraryList.get(position).getBookName());
                fragmentInnovators.setArguments(basket);

                changeFragment(R.id.container, fragmentInnovators, true);

            }
        });

        try {
            // If setting up this load throws, the exception is dropped and the image view keeps
            // whatever it showed before.
            Glide.with(mContext).load(liabraryList.get(position).getCoverImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .animate(R.anim.fade_in).into(holder.iv_image);
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {

        // Follows liabraryList, so after a search the count is the number of matches.
        return liabraryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        LinearLayout click, ll_width;
        TextView tv_name, book_author_name;
        RelativeLayout rl_tag;
        ImageView iv_image;


        public MyViewHolder(View itemView) {
            super(itemView);

            ll_width = itemView.findViewById(R.id.ll_width);
            click = itemView.findViewById(R.id.click);
            tv_name = itemView.findViewById(R.id.tv_name);
            book_author_name = itemView.findViewById(R.id.book_author_name);

            iv_image = itemView.findViewById(R.id.iv_image);

            rl_tag = itemView.findViewById(R.id.rl_tag);
        }

    }
}
