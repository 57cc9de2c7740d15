/*
 * Shows LiabraryListModel books in list_item_store rows with a name, an author, a free tag and a
 * Glide cover, and lets a search narrow them. The constructor copies the caller's rows into
 * arraylist. performFiltering matches the query against that copy, and publishResults replaces
 * liabraryList, which getItemCount and onBindViewHolder read. Tapping a row opens
 * FragmentBookDetail in R.id.container through changeFragment, passing the book's id and name and
 * adding a back-stack entry.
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
import com.brarino.model.LiabraryListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterLiabraryList extends RecyclerView.Adapter<AdapterLiabraryList.MyViewHolder> implements Filterable {

    ArrayList<LiabraryListModel> listingDataModels;
    /**
     * Rows on screen. It starts as the caller's own list and is replaced by each filter result.
     */
    List<LiabraryListModel> liabraryList;
    /**
     * Search source: the constructor's copy of the rows.
     */
    List<LiabraryListModel> arraylist;
    private View vv;
    private Context mContext;
    private int width;
    private Activity activity;

    private FragmentManager fragmentManager;

    /**
     * Sets no fields, so both lists and the fragment manager stay null.
     */
    public AdapterLiabraryList() {
    }

    public AdapterLiabraryList(Context mContext, List<LiabraryListModel> liabraryList, Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.mContext = mContext;

        this.liabraryList = liabraryList;
        this.arraylist = this.liabraryList;
        this.fragmentManager = fragmentManager;
        // The copy fixes the search source at the rows passed now; rows the caller adds to its
        // list later are not searched.
        this.arraylist = new ArrayList<LiabraryListModel>();
        this.arraylist.addAll(liabraryList);
    }

    /**
     * Replaces the fragment in container fragmentId, and adds a back-stack entry when isAddToStack
     * is true. commitAllowingStateLoss lets the commit run even after the activity has saved its
     * state. Any exception is caught and dropped, so the tap then does nothing visible.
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

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Each run starts from a fresh list, so matches are appended without touching
                // arraylist. An empty query swaps this for arraylist itself, and both fields then
                // point at one list. The rows are gathered apart from the list on screen, which
                // only publishResults replaces, on the main thread.
                List<LiabraryListModel> shown = new ArrayList<LiabraryListModel>();
                // With the default locale, "POEMS" becomes "poems" and matches a category "Poems",
                // or any name or author containing "poems".
                String charString = charSequence.toString().toLowerCase(Locale.getDefault());
                if (charString.isEmpty()) {
                    shown = arraylist;
                } else {
                    listingDataModels = new ArrayList<>();

                    // The query and the fields are both lowercased. The checks stop at the
                    // first match, so a null field throws only when every field before it failed
                    // to match.
                    for (LiabraryListModel row : arraylist) {

                        // match on book name, author, English or Hindi name, or category
                        if (row.getBoookName().toLowerCase(Locale.getDefault()).contains(charString)
                                || row.getAuthor_name().toLowerCase(Locale.getDefault()).contains(charString)
                                || row.getEnglishName().toLowerCase(Locale.getDefault()).contains(charString)
                                || row.getHIndiName().toLowerCase(Locale.getDefault()).contains(charString)
                                || row.getBoookCategory().toLowerCase(Locale.getDefault()).contains(charString)) {
                            // A row that matches several fields is added once, since || stops at
                            // the first true check.
                            shown.add(row);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Both branches above leave an ArrayList in shown, so this cast holds.
                liabraryList = (ArrayList<LiabraryListModel>) results.values;
                // The whole list may have changed, so every visible row is rebound.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public AdapterLiabraryList.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_store, parent, false);
        return new AdapterLiabraryList.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterLiabraryList.MyViewHolder holder, final int position) {

        holder.tv_name.setText(liabraryList.get(position).getBoookName());
        holder.book_author_name.setText(liabraryList.get(position).getAuthor_name());


        // Any casing of "true" shows the tag. Both branches are needed because holders are reused
        // and an earlier binding may have left it visible.
        if (liabraryList.get(position).getIsFreeCollection().equalsIgnoreCase("true")) {
            holder.rl_tag.setVisibility(View.VISIBLE);
        } else {
            holder.rl_tag.setVisibility(View.GONE);
        }

        // The listener keeps the bind-time position and reads liabraryList at tap time, so after a
        // search it indexes the filtered list.
        holder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentBookDetail fragmentInnovators = new FragmentBookDetail();

                Bundle basket = new Bundle();
                // FragmentBookDetail gets the book as Book_ID and Book_Name in its arguments.
                basket.putString("Book_ID", liabraryList.get(position).getBookId());
                basket.putString("Book_Name", liabraryList.get(position).getBoookName());
                fragmentInnovators.setArguments(basket);

                changeFragment(R.id.container, fragmentInnovators, true);

            }
        });

        try {
            // The cover comes from getBookCoverImg. An exception while setting up the load is
            // dropped, and the view keeps its previous image.
            Glide.with(mContext).load(liabraryList.get(position).getBookCoverImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .animate(R.anim.fade_in).into(holder.iv_image);
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {

        // After a search this is the match count, and an empty query restores the full copy.
        return liabraryList.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding only sets values.
     */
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
