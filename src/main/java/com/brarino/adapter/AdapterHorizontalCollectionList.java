/*
 * Shows the caller's CommenBookListModel rows as collections, one list_item row each with a name
 * and a Glide cover. It has no free tag and no filter. Tapping a row opens
 * FragmentCollectionBooksList in R.id.container through changeFragment, with a back-stack entry.
 * The collection id and name passed on come from the row's getBookId and getBookName.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarino.R;
import com.brarino.fragment.FragmentCollectionBooksList;
import com.brarino.model.CommenBookListModel;

import java.util.List;

public class AdapterHorizontalCollectionList extends RecyclerView.Adapter<AdapterHorizontalCollectionList.MyViewHolder> {

    /**
     * Held as given and read directly; no copy is made, so changes by the caller appear at the
     * next rebind.
     */
    List<CommenBookListModel> liabraryList;
    private View vv;
    private Context mContext;

    private Activity activity;

    private FragmentManager fragmentManager;

    public AdapterHorizontalCollectionList(Context mContext, List<CommenBookListModel> liabraryList, Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.mContext = mContext;
        this.liabraryList = liabraryList;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Replaces the fragment in container fragmentId, and adds a back-stack entry when isAddToStack
     * is true. commitAllowingStateLoss lets the commit run after state is saved, and any exception
     * is dropped.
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
    public int getItemCount() {

        // Every row in the list is shown; there is no cap and no filter.
        return liabraryList.size();
    }

    @Override
    public AdapterHorizontalCollectionList.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new AdapterHorizontalCollectionList.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tv_name.setText(liabraryList.get(position).getBookName());

        holder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap opens a collection's book list rather than a single book.
                FragmentCollectionBooksList fragmentInnovators = new FragmentCollectionBooksList();

                Bundle basket = new Bundle();
                // The row's book id and book name travel as Collection_ID and Collection_Name.
                basket.putString("Collection_ID", liabraryList.get(position).getBookId());
                basket.putString("Collection_Name", liabraryList.get(position).getBookName());
                fragmentInnovators.setArguments(basket);

                changeFragment(R.id.container, fragmentInnovators, true);

            }
        });
        // No error drawable is given here. An exception while setting up the load is dropped, and
        // the view keeps its previous image.
        try {
            Glide.with(mContext).load(liabraryList.get(position).getCoverImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .animate(R.anim.fade_in).into(holder.iv_image);
        } catch (Exception e) {
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        LinearLayout click;
        TextView tv_name;
        ImageView iv_image;


        public MyViewHolder(View itemView) {
            super(itemView);

            click = itemView.findViewById(R.id.click);
            tv_name = itemView.findViewById(R.id.tv_name);

            iv_image = itemView.findViewById(R.id.iv_image);

        }

    }
}
