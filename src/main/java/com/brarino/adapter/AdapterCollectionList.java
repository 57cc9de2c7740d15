/*
 * Shows the user's book collections in a RecyclerView, with name, book count, last-update date and
 * a cover image for each row. The constructor flag decides what a row tap does. When it is true, a
 * confirm dialog offers to add a book to the tapped collection. When it is false, the collection's
 * book list replaces the home container. An options icon opens a rename/remove dialog. Both
 * dialogs hand the chosen action and the collection id to the FragmentMyCollection passed in, so
 * that fragment does the actual work.
 */
package com.brarino.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarino.R;
import com.brarino.fragment.FragmentCollectionBooksList;
import com.brarino.fragment.FragmentMyCollection;
import com.brarino.model.MyCollectionListModel;
import com.brarino.utils.SessionManager;

import java.util.List;

public class AdapterCollectionList extends RecyclerView.Adapter<AdapterCollectionList.MyViewHolder> {

    Context mContext;
    SessionManager sessionManager;
    List<MyCollectionListModel> liabraryList;
    private View vv;
    private Activity activity;
    private FragmentManager fragmentManager;
    /**
     * CollectionFlag picks the row-tap behaviour: true means add-a-book mode, false means browse
     * mode. CallmyCollection receives the rename, remove and add-book actions and must be non-null
     * whenever those dialogs can be shown.
     */
    boolean CollectionFlag;
    FragmentMyCollection CallmyCollection;

    public AdapterCollectionList(Context context, List<MyCollectionListModel> dbData, Activity activity1, FragmentManager fragmentManagers, FragmentMyCollection ee, boolean Flag) {

        activity = activity1;
        mContext = context;
        liabraryList = dbData;
        fragmentManager = fragmentManagers;
        CollectionFlag = Flag;
        CallmyCollection = ee;
    }

    /**
     * Replaces the container's fragment, optionally with a back-stack entry. It commits even after
     * state is saved and silently ignores any exception.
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

    @Override
    public int getItemCount() {
        return liabraryList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {
        holder.tv_name.setText(liabraryList.get(i).getCollectionName());
        holder.BookCount.setText("Total Book : " + liabraryList.get(i).getBookCount());
        holder.tv_Date.setText("Last Updated : " + liabraryList.get(i).getUpdatedDate());

        // Rows whose collection id equals "0" (case ignored) get no options icon, so rename and
        // remove can't be started for them. The else branch sets VISIBLE explicitly because a
        // recycled holder may still carry GONE from an earlier row.
        if (liabraryList.get(holder.getAdapterPosition()).getCollectionId().equalsIgnoreCase("0"))
            holder.iv_option.setVisibility(View.GONE);
        else
            holder.iv_option.setVisibility(View.VISIBLE);

        // Glide loads the cover URL asynchronously and shows book_default if that load fails. The
        // catch covers the case where building the request itself throws, and then loads the
        // default image directly. DiskCacheStrategy.ALL caches both the source and the resized
        // image on disk.
        try {
            Glide.with(mContext).load(liabraryList.get(i).getCoverImageUrl())
                    .error(R.mipmap.book_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .animate(R.anim.slide_in_from_top)
                    .into(holder.iv_image);
        } catch (Exception ex) {
            Glide.with(mContext).load(R.mipmap.book_default)
                    .error(R.mipmap.book_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .animate(R.anim.slide_in_from_top)
                    .into(holder.iv_image);
        }

        holder.iv_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when the tap happens, and that row's
                // collection id is passed to the options dialog.
                showDialog(liabraryList.get(holder.getAdapterPosition()).getCollectionId());
            }
        });
        holder.ll_content_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped collection id is stored in the session before either branch runs, so
                // it is saved in add mode and in browse mode alike.
                sessionManager.setCollection_ID(liabraryList.get(i).getCollectionId());
                if (CollectionFlag) {
                    showAddCollcectionBookDialog(liabraryList.get(holder.getAdapterPosition()).getCollectionId());
                } else {

                    // Browse mode opens the collection's book list, passing Collection_ID and
                    // Collection_Name as arguments.
                    FragmentCollectionBooksList mFragment = new FragmentCollectionBooksList();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("Collection_ID", liabraryList.get(i).getCollectionId());
                    mBundle.putString("Collection_Name", liabraryList.get(i).getCollectionName());
                    mFragment.setArguments(mBundle);
                    changeFragment(R.id.container_fragment_home, mFragment, true);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_colecction, parent, false);

        return new MyViewHolder(itemView);
    }


    /**
     * Asks whether to add a book to collection s, reusing the remove-library layout with its texts
     * relabelled. Cancel only closes the dialog. Add closes it and then calls
     * CallAddBookInCollectionAPI with s.
     */
    public void showAddCollcectionBookDialog(final String s) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_remove_library);
        // Not cancelable, so Back and outside touches don't close it and only its buttons dismiss
        // it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        // The window's current attributes are copied and then widened to full width and centred.
        // The transparent background lets the layout's own shape show, and the attributes are
        // applied before show().
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        lp.gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        final TextView tv_title = dialog.findViewById(R.id.tv_title);
        final TextView tv_content = dialog.findViewById(R.id.tv_content);
        final TextView tv_Cancel = dialog.findViewById(R.id.tv_Cancel);
        final TextView tv_Select = dialog.findViewById(R.id.tv_Select);
        tv_title.setText("Add book in collection?");
        tv_content.setText("Do you want to add book in this collection?");
        tv_Select.setText("Add");
        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        tv_Select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                CallmyCollection.CallAddBookInCollectionAPI(s);
            }
        });

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, BookCount, tv_Date;
        ImageView iv_option, iv_image;
        LinearLayout ll_content_click;

        public MyViewHolder(View view) {
            super(view);
            sessionManager = new SessionManager(mContext);
            ll_content_click = view.findViewById(R.id.ll_content_click);
            tv_name = view.findViewById(R.id.tv_name);
            BookCount = view.findViewById(R.id.BookCount);
            iv_option = view.findViewById(R.id.iv_option);
            tv_Date = view.findViewById(R.id.tv_Date);
            iv_image = view.findViewById(R.id.iv_image);
        }
    }

    /**
     * Options dialog for collection s. Rename and remove each dismiss the dialog first and then
     * pass s to the matching FragmentMyCollection method. Cancel only dismisses it, and since the
     * dialog is not cancelable, these buttons are the only way to close it.
     */
    public void showDialog(final String s) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_lessonbox);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        lp.gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        TextView tv_rename = dialog.findViewById(R.id.tv_rename);
        TextView tv_remove = dialog.findViewById(R.id.tv_remove);
        TextView tv_Cancel = dialog.findViewById(R.id.tv_Cancel);

        tv_rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                CallmyCollection.RenameCollectionDialog(s);
            }
        });
        tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                CallmyCollection.RemoveCollectionDialog(s);
            }
        });

        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }


}
