/*
 * Binds a list of reader records into RecyclerView rows, each showing name, city, read-book and
 * read-page totals and a circular profile picture. onCreateViewHolder inflates the row layout, and
 * the holder looks up its views once. onBindViewHolder then fills them from the record at the
 * given position, and Glide loads the picture asynchronously into the holder's image view. The
 * list is held by reference, so callers that change it must notify the adapter themselves.
 */
package com.brarino.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.brarino.R;
import com.brarino.model.TopReaderListModel;

import java.util.List;

public class AdapterTopReaderList extends RecyclerView.Adapter<AdapterTopReaderList.MyViewHolder> {

    /**
     * Backing list; its size is the row count, and each bound position indexes straight into it.
     */
    private List<TopReaderListModel> liabraryList;
    Context mContext;
    View vv;
    private Activity activity;

    public AdapterTopReaderList(Context context, List<TopReaderListModel> liabraryList, Activity activity) {
        this.activity = activity;
        this.mContext = context;
        this.liabraryList = liabraryList;
    }

    @Override
    public int getItemCount() {
        return liabraryList.size();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Each label is a fixed prefix plus the model value, so a book count of 12 shows as "Total
        // read books : 12".
        holder.tv_name.setText("Name : " + liabraryList.get(position).getName());
        holder.tv_city.setText("City : " + liabraryList.get(position).getCity());
        holder.tv_book_count.setText("Total read books : " + liabraryList.get(position).getBookCount() + "");
        holder.tv_read_count.setText("Total read pages : " + liabraryList.get(position).getPageCount() + "");

        // If building or starting the Glide request throws, the catch loads the bundled profile
        // drawable instead, so the row still gets an image; the placeholder and error drawables
        // already cover slow or failed downloads.
        try {
            // Profile image is shown cropped to a circle
            Glide.with(mContext).load(liabraryList.get(position).getProfileImg())
                    .asBitmap().placeholder(R.drawable.profile)
                    .error(R.drawable.profile)
                    .fitCenter()
                    .into(new BitmapImageViewTarget(holder.iv_profile) {
                        // asBitmap makes Glide hand the decoded Bitmap to this override instead of
                        // setting it directly, which lets the bitmap be wrapped before display;
                        // the wrapper is built with the app resources so it uses their display
                        // density.
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.iv_profile.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } catch (Exception e) {

            Glide.with(mContext).load(R.drawable.profile).placeholder(R.drawable.profile).
                    error(R.drawable.profile)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .animate(2130771984)
                    .into(holder.iv_profile);
        }


    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.top_reader_adapter, parent, false);
        final MyViewHolder list = new MyViewHolder(itemView);
        return list;
    }

    /**
     * Caches the row's views so binding does no lookups; it also writes the adapter-wide vv field,
     * which ends up holding the item layout of whichever holder was created last.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_profile;
        TextView tv_name, tv_city, tv_book_count, tv_read_count;

        public MyViewHolder(View itemView) {
            super(itemView);

            vv = itemView.findViewById(R.id.itemLayout);
            iv_profile = itemView.findViewById(R.id.iv_profile);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_city = itemView.findViewById(R.id.tv_city);
            tv_book_count = itemView.findViewById(R.id.tv_book_count);
            tv_read_count = itemView.findViewById(R.id.tv_read_count);
        }
    }
}
