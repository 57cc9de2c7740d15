/*
 * Lists book languages in a RecyclerView with each language's book count, and lets a search query
 * narrow the rows. Tapping a row opens the book store for that language. The constructor keeps the
 * caller's list as the rows on screen and an independent copy as the filter's source. Filter
 * results replace the rows on screen and refresh the view. The tap handler builds a
 * FragmentBookStore with language arguments and swaps it in through changeFragment.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarino.R;
import com.brarino.fragment.FragmentBookStore;
import com.brarino.fragment.FragmentMyCollection;
import com.brarino.model.LanguageBookListModel;
import com.brarino.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterBookLanguageList extends RecyclerView.Adapter<AdapterBookLanguageList.MyViewHolder> implements Filterable {
    Context mContext;
    /**
     * The rows currently shown, replaced by each filter result.
     */
    List<LanguageBookListModel> liabraryList;
    private FragmentManager fragmentManager;
    private android.app.Activity activity;
    private  View vv;
    private  boolean CollectionFlag;
    private FragmentMyCollection CallmyCollection;
    SessionManager sessionManager;
    /**
     * The rows copied at construction. Every query searches them in full, so clearing the query
     * restores all rows.
     */
    List<LanguageBookListModel> arraylist;


    public AdapterBookLanguageList(){}

    public AdapterBookLanguageList(Context mContext, List<LanguageBookListModel> liabraryList, Activity activity,FragmentManager fragmentManager) {
        this.activity = activity;
        this.mContext=mContext;
        this.liabraryList=liabraryList;
        this.fragmentManager=fragmentManager;

        this.arraylist=liabraryList;
        this.fragmentManager = fragmentManager;
        // This new list replaces the reference assigned above. It starts with the caller's rows,
        // and later edits to one list do not reach the other.
        this.arraylist = new ArrayList<LanguageBookListModel>();
        this.arraylist.addAll(liabraryList);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name,BookCount;
        LinearLayout ll_content_click;

        public MyViewHolder(View view) {
            super(view);
            // Each new holder replaces the adapter's shared sessionManager.
            sessionManager=new SessionManager(mContext);
           ll_content_click =view.findViewById(R.id.ll_content_click);
            tv_name =view.findViewById(R.id.tv_name);
            BookCount=view.findViewById(R.id.BookCount);
        }
    }

    /**
     * Swaps fragment into container, optionally onto the back stack, and swallows any failure so
     * the screen stays as it is.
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
                List<LanguageBookListModel> shown;
                if (charString.isEmpty()) {
                   shown = arraylist;
                } else {
                    List<LanguageBookListModel> filteredList = new ArrayList<>();
                    for (LanguageBookListModel row : arraylist) {
                        // The match is case-insensitive on the language name or the count. For
                        // example, the query "en" keeps "English", while an empty query shows
                        // every copied row.
                        if (row.getLanguageName().toLowerCase(Locale.getDefault()).contains(charString) ||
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
                // Both possible results are ArrayLists, so the cast holds. After the refresh,
                // binding and counting read this list.
                liabraryList = (ArrayList<LanguageBookListModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public AdapterBookLanguageList.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_lan_list, parent, false);

        return new AdapterBookLanguageList.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(AdapterBookLanguageList.MyViewHolder holder, final int position) {
        holder.tv_name.setText(liabraryList.get(position).getLanguageName());
        holder.BookCount.setText("Total books : "+liabraryList.get(position).getBookCount());

        holder.ll_content_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The language name is passed both as the ID and as the title, with the type
                // "Lan". The list is read when the row is tapped, so the index follows the
                // filtered rows.
                FragmentBookStore myFragment = new FragmentBookStore();
                Bundle args = new Bundle();
                args.putString("ID",  liabraryList.get(position).getLanguageName());
                args.putString("Type",  "Lan");
                args.putString("Title",  liabraryList.get(position).getLanguageName());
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
