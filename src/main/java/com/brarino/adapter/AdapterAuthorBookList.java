/*
 * Lists authors in a RecyclerView, showing each author's name, e-book count, latest book and
 * image. A search query can narrow the rows, and tapping a row opens the book store for that
 * author. The constructor keeps the caller's list as the rows on screen and a separate copy as the
 * filter's source. Filter results replace the rows on screen and refresh the view. Binding loads
 * the image with Glide, and the tap handler builds a FragmentBookStore with author arguments and
 * swaps it in through changeFragment.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarino.R;
import com.brarino.fragment.FragmentBookStore;
import com.brarino.fragment.FragmentMyCollection;
import com.brarino.model.AuthorBookListModel;
import com.brarino.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterAuthorBookList extends RecyclerView.Adapter<AdapterAuthorBookList.MyViewHolder>  implements Filterable {
    Context mContext;
    /**
     * The rows currently shown. It starts as the caller's list and is replaced by each filter
     * result.
     */
    List<AuthorBookListModel> liabraryList;
    private FragmentManager fragmentManager;
    private android.app.Activity activity;
    private  View vv;
    private  boolean CollectionFlag;
    private FragmentMyCollection CallmyCollection;
    SessionManager sessionManager;
    /**
     * The rows captured at construction. Filtering always searches this list, so a wider query
     * brings back rows that an earlier query hid.
     */
    List<AuthorBookListModel> arraylist;


    /**
     * Leaves every field unset, including both lists.
     */
    public AdapterAuthorBookList(){}

    public AdapterAuthorBookList(Context mContext, List<AuthorBookListModel> liabraryList, Activity activity,FragmentManager fragmentManager) {
        this.activity = activity;
        this.mContext=mContext;
        this.liabraryList=liabraryList;
        this.fragmentManager=fragmentManager;

        this.arraylist=liabraryList;
        this.fragmentManager = fragmentManager;
        // The new ArrayList replaces the reference assigned just above. arraylist therefore starts
        // with the caller's rows, but later changes to either list do not reach the other.
        this.arraylist = new ArrayList<AuthorBookListModel>();
        this.arraylist.addAll(liabraryList);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name,BookCount,tv_Date;
        private ImageView iv_image;
        LinearLayout ll_content_click;

        public MyViewHolder(View view) {
            super(view);
            // Each new holder replaces the adapter's shared sessionManager with a new one built
            // from mContext.
            sessionManager=new SessionManager(mContext);

            ll_content_click =view.findViewById(R.id.ll_content_click);

            tv_name =view.findViewById(R.id.tv_name);
            BookCount =view.findViewById(R.id.BookCount);
            tv_Date =view.findViewById(R.id.tv_Date);

            iv_image = view.findViewById(R.id.iv_image);

        }
    }

    /**
     * Swaps fragment into container and, if asked, onto the back stack. commitAllowingStateLoss
     * permits a commit after state is saved; a swallowed exception leaves the screen unchanged.
     */
    public void changeFragment(int container, Fragment fragment, boolean addToBackStack) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(container, fragment);
            if (addToBackStack)
                transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString().toLowerCase(Locale.getDefault());
                // The rows are gathered apart from the list on screen, which only
                // publishResults replaces, on the main thread.
                List<AuthorBookListModel> shown;
                if (charString.isEmpty()) {
                    shown = arraylist;
                } else {
                    List<AuthorBookListModel> filteredList = new ArrayList<>();
                    for (AuthorBookListModel row : arraylist) {
                        // This is a case-insensitive substring match on the name, latest book or
                        // book count. For example, the query "12" keeps an author whose count is
                        // "12" or "120".
                        if (row.getAuthorName().toLowerCase(Locale.getDefault()).contains(charString) ||
                                row.getLastPublishBook().toLowerCase(Locale.getDefault()).contains(charString)||
                                row.getBookCount().toLowerCase(Locale.getDefault()).contains(charString))
                        {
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because both values performFiltering returns are ArrayLists.
                // notifyDataSetChanged then makes getItemCount and onBindViewHolder read the new
                // list.
                liabraryList = (ArrayList<AuthorBookListModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public AdapterAuthorBookList.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_author_list, parent, false);

        return new AdapterAuthorBookList.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(AdapterAuthorBookList.MyViewHolder holder, final int position) {
        holder.tv_name.setText(liabraryList.get(position).getAuthorName());
        holder.BookCount.setText("Total E-books : "+liabraryList.get(position).getBookCount());
        holder.tv_Date.setText(liabraryList.get(position).getLastPublishBook());
        try {
            // The image is kept in Glide's disk cache in both original and resized form, and it
            // fades in. Any exception thrown while building the request is swallowed, which leaves
            // the text already bound.
            Glide.with(mContext).load(liabraryList.get(position).getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .animate(R.anim.fadein)
                    .into(holder.iv_image);

        }catch (Exception E){}

        // Passes the author ID, the type "Auth" and the author name as the title. The list is read
        // at click time, so after filtering the index points into the filtered rows.
        holder.ll_content_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentBookStore myFragment = new FragmentBookStore();
                Bundle args = new Bundle();
                args.putString("ID",  liabraryList.get(position).getAuthorId());
                args.putString("Type",  "Auth");
                args.putString("Title",  liabraryList.get(position).getAuthorName());
                myFragment.setArguments(args);
                changeFragment(R.id.nav_host_fragment, myFragment, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return liabraryList.size();
    }
}
