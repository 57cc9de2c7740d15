/*
 * Shows book categories in a RecyclerView, each row with its name and book count, and lets the
 * list be narrowed by a text query. The adapter keeps two lists. liabraryList is what the rows
 * display, and arraylist is a full copy that the filter searches. performFiltering builds a result
 * from arraylist, and publishResults swaps it in as liabraryList before redrawing. Tapping a row
 * replaces the home container with a FragmentBookStore for that category.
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
import com.brarino.model.CategoryBookListModel;
import com.brarino.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterCategoryBookList extends RecyclerView.Adapter<AdapterCategoryBookList.MyViewHolder> implements Filterable {

    Context mContext;
    SessionManager sessionManager;
    /**
     * liabraryList is the list the rows display and is replaced by every filter result; arraylist
     * holds every category the adapter started with and is the only list the filter searches.
     */
    List<CategoryBookListModel> liabraryList, arraylist;
    private View vv;
    private Activity activity;
    private FragmentManager fragmentManager;
    private boolean CollectionFlag;
    private FragmentMyCollection CallmyCollection;


    public AdapterCategoryBookList(Context context, List<CategoryBookListModel> dbData, Activity activity1, FragmentManager fragmentManagers) {

        activity = activity1;
        mContext = context;
        liabraryList = dbData;
        fragmentManager = fragmentManagers;
        arraylist = dbData;
        fragmentManager = fragmentManagers;
        // Copying into a fresh ArrayList makes the filter's source a separate list, so later
        // changes the caller makes to dbData are not searched.
        arraylist = new ArrayList<CategoryBookListModel>();
        arraylist.addAll(liabraryList);
    }

    /**
     * Swaps whatever is in the displayView container for myFragment, optionally on the back stack
     * so Back returns to this list. commitAllowingStateLoss lets the commit run even after the
     * activity saved its state, and any exception is dropped, which leaves the screen unchanged.
     */
    public void changeFragment(int displayView, Fragment myFragment, boolean addToBackStack) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(displayView, myFragment);
            if (addToBackStack)
                ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    // Filter Class
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query and both fields are lowercased with the default locale, so matching
                // ignores case; for example "sci" matches "Science".
                String charString = charSequence.toString().toLowerCase(Locale.getDefault());
                // The rows are gathered apart from the list on screen, which only
                // publishResults replaces, on the main thread.
                List<CategoryBookListModel> shown = new ArrayList<CategoryBookListModel>();
                // An empty query returns the whole arraylist, which brings every category back.
                if (charString.isEmpty()) {
                    shown = arraylist;
                } else {
                    for (CategoryBookListModel filteredList : arraylist) {
                        // A row is kept if the query is a substring of either the name or the
                        // book-count text. For example, the query "1" keeps a category whose count
                        // is "12" even when its name has no "1".
                        if (filteredList.getCategoryName().toLowerCase(Locale.getDefault()).contains(charString) || filteredList.getBookCount().toLowerCase(Locale.getDefault()).contains(charString)) {
                            shown.add(filteredList);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result becomes the displayed list, so getItemCount and binding follow it
                // from the next redraw.
                liabraryList = (ArrayList<CategoryBookListModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return liabraryList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int i) {
        holder.tv_name.setText(liabraryList.get(i).getCategoryName());
        holder.BookCount.setText("Total books : " + liabraryList.get(i).getBookCount());

        holder.ll_content_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the store screen scoped to this category with ID set to the category id,
                // Type set to "Cat" and Title set to its name, placed in container_fragment_home
                // with a back-stack entry.
                FragmentBookStore mFragment = new FragmentBookStore();
                Bundle mBundle = new Bundle();
                mBundle.putString("ID", liabraryList.get(i).getCategoryId());
                mBundle.putString("Type", "Cat");
                mBundle.putString("Title", liabraryList.get(i).getCategoryName());
                mFragment.setArguments(mBundle);
                changeFragment(R.id.container_fragment_home, mFragment, true);

            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_category, parent, false);

        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, BookCount;
        LinearLayout ll_content_click;

        public MyViewHolder(View view) {
            super(view);
            sessionManager = new SessionManager(mContext);
            ll_content_click = view.findViewById(R.id.ll_content_click);
            tv_name = view.findViewById(R.id.tv_name);
            BookCount = view.findViewById(R.id.BookCount);
        }
    }


}
