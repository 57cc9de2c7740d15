/*
 * Shows announcements in a RecyclerView and opens a details screen when one is tapped. Each row
 * holds a title, a short description and a post date. onCreateViewHolder inflates the row layout,
 * and onBindViewHolder fills it from the list and attaches a tap handler. The handler builds the
 * details fragment and passes it to changeFragment, which swaps it into the navigation host
 * through the fragment manager given to the constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarino.R;
import com.brarino.fragment.FragmentAnnouncementDetails;
import com.brarino.model.AnnouncementListModel;

import java.util.List;

public class AdapterAnnouncementList  extends RecyclerView.Adapter<AdapterAnnouncementList.MyViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, so rows the caller later adds to this list appear once the adapter is
     * notified.
     */
    List<AnnouncementListModel> liabraryList;
    private FragmentManager fragmentManager;
    private android.app.Activity activity;
    private View vv;



    public AdapterAnnouncementList(Context mContext, List<AnnouncementListModel> liabraryList, Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.mContext=mContext;
        this.fragmentManager = fragmentManager;
        this.liabraryList=liabraryList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_Title, tv_short_Description,tv_post_Date;
        LinearLayout ll_content_click;

        public MyViewHolder(View view) {
            super(view);
            ll_content_click =view.findViewById(R.id.ll_content_click);
          tv_Title =view.findViewById(R.id.tv_Title);
            tv_short_Description =view.findViewById(R.id.tv_short_Description);
            tv_post_Date =view.findViewById(R.id.tv_post_Date);

        }
    }

    /**
     * Replaces the fragment in container; with addToBackStack true, Back undoes the swap.
     * commitAllowingStateLoss lets the commit run after the activity has saved its state, and a
     * swallowed exception leaves the current screen as it is.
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
    public AdapterAnnouncementList.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout parameters but the row is not attached, because RecyclerView
        // attaches each row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_announcement_list, parent, false);

        return new AdapterAnnouncementList.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(AdapterAnnouncementList.MyViewHolder holder, final int position) {
       holder.tv_Title.setText(liabraryList.get(position).getTitle());
        holder.tv_short_Description.setText(liabraryList.get(position).getShortDescription());
        holder.tv_post_Date.setText("Posted : "+liabraryList.get(position).getPostDate());

        // The tap reads the list at the bound position when clicked and passes that announcement's
        // ID under the key "id". It adds the details screen to the back stack so that Back returns
        // here.
        holder.ll_content_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentAnnouncementDetails myFragment = new FragmentAnnouncementDetails();
                Bundle args = new Bundle();
                args.putString("id",  liabraryList.get(position).getAnnouncement_ID());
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
