/*
 * Shows the user's collections as rows, each with a name, book count, last-updated date and a
 * cover loaded through Glide. A row tap first stores the collection id in SessionManager. When
 * CollectionFlag was true at construction, the tap then asks to add a book to that collection.
 * Otherwise it replaces the contentFrame container with FragmentCollectionBooksList for that
 * collection. The options icon opens a rename/remove dialog, and that dialog's choices, like the
 * add-book request, are passed to the FragmentLibrary given to the constructor.
 */
package com.brarino.adapter;

import android.annotation.SuppressLint;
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
import com.brarino.fragment.FragmentLibrary;
import com.brarino.model.MyCollectionListModel;
import com.brarino.utils.SessionManager;

import java.util.List;

public class AdapterMainCollectionList extends RecyclerView.Adapter<AdapterMainCollectionList.MyViewHolder> {
    private Activity activity;
    private FragmentManager fragmentManager;
    private View vv;
    SessionManager sessionManager;
    Context mContext;
    /**
     * Rows are held by reference, so getItemCount and every bind read the caller's list directly.
     */
    List<MyCollectionListModel> liabraryList;
    /**
     * Chooses the row-tap behaviour: true shows the add-book confirmation, false opens the
     * collection's book list.
     */
    boolean CollectionFlag;

    /**
     * Receives the add-book, rename and remove requests from this adapter's dialogs, each with the
     * row's collection id.
     */
    FragmentLibrary CallmyCollection;

    public AdapterMainCollectionList(Context context, List<MyCollectionListModel> liabraryList,
                                     Activity activity, FragmentManager fragmentManager, FragmentLibrary CallmyCollection,
                                     boolean  CollectionFlag) {
        this.activity = activity;
        this.mContext = context;
        this.liabraryList = liabraryList;
        this.fragmentManager = fragmentManager;
        this.CollectionFlag = CollectionFlag;
        this.CallmyCollection = CallmyCollection;
    }

    /**
     * Swaps fragment into the fragmentId container; with add_to_backstack the change is recorded
     * without a name, so Back restores the previous fragment. commitAllowingStateLoss lets the
     * commit run even after the host state was saved, at the cost that the change may be lost on
     * restore. Any exception is swallowed, so a failed transaction leaves the screen as it was.
     */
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
    public int getItemCount() {
        return liabraryList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder,@SuppressLint("RecyclerView") final int position) {
        holder.tv_name.setText(liabraryList.get(position).getCollectionName());
        // Count and date get fixed English labels, e.g. a count of 12 shows as "Total Book : 12".
        holder.BookCount.setText("Total Book : "+liabraryList.get(position).getBookCount());
        holder.tv_Date.setText("Last Updated : "+liabraryList.get(position).getUpdatedDate());
        //Collection_id=0 defualt visible GONE
        if (liabraryList.get(holder.getAdapterPosition()).getCollectionId().equalsIgnoreCase("0"))
        {
            holder.iv_option.setVisibility(View.GONE);
        }
        else {
            // Visibility is set in both branches because holders are recycled; a holder that last
            // showed the "0" row would otherwise keep its icon hidden.
            holder.iv_option.setVisibility(View.VISIBLE);
        }
        // DiskCacheStrategy.ALL caches both the source and the resized image, and the cover fades
        // in. Any exception is caught and ignored, so binding continues and the view keeps
        // whatever image it already had.
        try {
            Glide.with(mContext).load(liabraryList.get(position).getCoverImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .animate(R.anim.fade_out)
                    .into(holder.iv_image);
        }catch(Exception e){

        }

        // The id is read through getAdapterPosition at click time, so it follows the row's current
        // position, not the one it was bound at.
        holder.iv_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(liabraryList.get(holder.getAdapterPosition()).getCollectionId());
            }
        });

        holder.ll_content_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is saved before the branch, so it is stored whichever path runs.
                sessionManager.setCollection_ID(liabraryList.get(position).getCollectionId());
                if (CollectionFlag){
                    showAddCollcectionBookDialog(liabraryList.get(holder.getAdapterPosition()).getCollectionId());

                }else {

                    // The browse path passes the id and name as Collection_ID and Collection_Name
                    // arguments and puts the swap on the back stack, so Back returns to this list.
                    FragmentCollectionBooksList fragment = new FragmentCollectionBooksList();
                    Bundle bundle = new Bundle();
                    bundle.putString("Collection_ID", liabraryList.get(position).getCollectionId());
                    bundle.putString("Collection_Name", liabraryList.get(position).getCollectionName());
                    fragment.setArguments(bundle);
                    changeFragment(R.id.contentFrame, fragment, true);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_main_collection_list, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Asks before adding a book to collectionId. Add closes the dialog and then calls
     * CallmyCollection with the id; Cancel only closes it.
     */
    public void  showAddCollcectionBookDialog(final String collectionId){

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom_alert);
        // Because it is not cancelable, Back and outside taps do nothing; the dialog ends only
        // through its buttons.
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // The window's current attributes are copied first, so only width and gravity change; the
        // transparent background lets the layout's own shape replace the default dialog frame.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);
        dialog.show();
        final TextView tv_Title,tv_Message,tv_Cancel,tv_Add;
        tv_Title=dialog.findViewById(R.id.tv_Title);
        tv_Message=dialog.findViewById(R.id.tv_Message);
        tv_Cancel=dialog.findViewById(R.id.tv_Cancel);
        tv_Add=dialog.findViewById(R.id.tv_Add);

        tv_Title.setText("Add book in collection?");
        tv_Message.setText("Do you want to add book in this collection?");

        tv_Add.setText("Add");

        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        tv_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                CallmyCollection.CallAddBookInCollectionAPI(collectionId);
            }
        });
    }

    /**
     * Offers rename, remove or cancel for one collection, in a window built the same way as the
     * add-book dialog. Rename and remove close the dialog before handing collectionId to
     * CallmyCollection.
     */
    public void showDialog(final String collectionId) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_collection);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);
        dialog.show();
        TextView tv_RenameCollection,tv_RemoveCollection,tv_Cancel;
        tv_RenameCollection=dialog.findViewById(R.id.tv_RenameCollection);
        tv_RemoveCollection=dialog.findViewById(R.id.tv_RemoveCollection);

        tv_Cancel=dialog.findViewById(R.id.tv_Cancel);

        tv_RenameCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                CallmyCollection.RenameCollectionDialog(collectionId);

            }
        });
        tv_RemoveCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                CallmyCollection.RemoveCollectionDialog(collectionId);
            }
        });
        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

    }

    /**
     * Looks up a row's views once, when the row is inflated. Its constructor also creates the
     * adapter-wide sessionManager, so the field is set before any row can be clicked.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,BookCount,tv_Date;
        LinearLayout ll_content_click;
        ImageView iv_image,iv_option;

        public MyViewHolder(View v) {
            super(v);
            sessionManager = new SessionManager(mContext);
            ll_content_click = v.findViewById(R.id.ll_content_click);
            tv_name=v.findViewById(R.id.tv_name);
            BookCount=v.findViewById(R.id.BookCount);
            iv_option=v.findViewById(R.id.iv_option);
            tv_Date=v.findViewById(R.id.tv_Date);
            iv_image=v.findViewById(R.id.iv_image);
        }

    }


}
