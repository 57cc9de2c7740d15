/*
 * Shows at most num * 5 books from the caller's list in list_item rows, each with a name, a free
 * tag and a Glide cover. While num keeps its starting value of 1, that is five rows. There is no
 * filtering: rows are read straight from the list the constructor received. Tapping a row opens
 * FragmentBookDetail in R.id.container through changeFragment, with a back-stack entry.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarino.R;
import com.brarino.fragment.FragmentBookDetail;
import com.brarino.model.CommenBookListModel;

import java.util.List;

public class AdapterCommenFiveBookList extends RecyclerView.Adapter<AdapterCommenFiveBookList.MyViewHolder> {

    /**
     * Held as given, not copied, so changes the caller makes to this list appear at the next
     * rebind.
     */
    List<CommenBookListModel> liabraryList;
    /**
     * Multiplier for getItemCount's cap of num * 5 rows.
     */
    private int num = 1;
    private View vv;
    private Context mContext;

    private Activity activity;

    private FragmentManager fragmentManager;

    public AdapterCommenFiveBookList(Context mContext, List<CommenBookListModel> liabraryList, Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.mContext = mContext;
        this.liabraryList = liabraryList;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Swaps the fragment in container fragmentId and adds a back-stack entry when isAddToStack is
     * true. commitAllowingStateLoss lets it run after state is saved, and any exception is
     * dropped.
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
        try {
            // Caps the count: with num at 1, a list of 3 gives 3 and a list of 12 gives 5. If
            // liabraryList is null, the exception is caught and the count is 0.
            if (num * 5 > liabraryList.size()) {
                return liabraryList.size();
            } else {
                return num * 5;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public AdapterCommenFiveBookList.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new AdapterCommenFiveBookList.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // position is below getItemCount, which never exceeds the list size, so get stays in
        // range.
        holder.tv_name.setText(liabraryList.get(position).getBookName());

        // Visibility is set in both branches because holders are reused; any casing of "true"
        // shows the tag.
        if (liabraryList.get(position).getIsFreeCollection().equalsIgnoreCase("true")) {
            holder.rl_tag.setVisibility(View.VISIBLE);
        } else {
            holder.rl_tag.setVisibility(View.GONE);
        }

        // At tap time the listener reads the row at the bind-time position and passes its id and
        // name as Book_ID and Book_Name.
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
        // If the cover URL fails to load, the bundled brarino drawable is shown instead. If
        // setting up the load itself throws, that same drawable is loaded directly.
        try {
            Glide.with(mContext).load(liabraryList.get(position).getCoverImageUrl())
                    .error(R.drawable.brarino)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .animate(R.anim.fade_in).into(holder.iv_image);
        } catch (Exception e) {
            Glide.with(mContext).load(R.drawable.brarino)
                    .error(R.drawable.brarino)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .animate(R.anim.fade_in).into(holder.iv_image);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        LinearLayout click;
        TextView tv_name;
        RelativeLayout rl_tag;
        ImageView iv_image;


        public MyViewHolder(View itemView) {
            super(itemView);

            click = itemView.findViewById(R.id.click);
            tv_name = itemView.findViewById(R.id.tv_name);

            iv_image = itemView.findViewById(R.id.iv_image);

            rl_tag = itemView.findViewById(R.id.rl_tag);
        }

    }
}
