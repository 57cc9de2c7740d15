/*
 * Shows subscription history, one row per PlanListModel, with the rate, start date and expiry date
 * as labelled text. The list is kept by reference and the rows have no click handling.
 */
package com.brarino.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarino.R;
import com.brarino.model.PlanListModel;

import java.util.List;

public class AdapterSubscriptionHistoryList extends RecyclerView.Adapter<AdapterSubscriptionHistoryList.MyViewHolder> {


    private Activity activity;
    private View vv;
    private Context mContext;
    private List<PlanListModel> liabraryList;

    public AdapterSubscriptionHistoryList(Context context, List<PlanListModel> liabraryList,
                                          Activity activity) {
        this.activity = activity;
        this.mContext = context;
        this.liabraryList = liabraryList;
    }



    @Override
    public int getItemCount() {
        return liabraryList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Values are joined as returned, with no number or date formatting; e.g. a rate of 499
        // displays as "₹ : 499".
        holder.tv_Amount.setText("₹ : "+liabraryList.get(position).getRate());
        holder.tv_Starting.setText("Subscription date : "+liabraryList.get(position).getStartDate());
        holder.tv_Expire.setText("Expiry date : "+liabraryList.get(position).getExpiryDate());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_subscription_list, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Finds the three text views once, when a row_subscription_list row is inflated, so binding
     * only sets their text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_Amount,tv_Expire,tv_Starting;

        public MyViewHolder(View view) {
            super(view);

            tv_Amount=view.findViewById(R.id.tv_Amount);
            tv_Starting=view.findViewById(R.id.tv_Starting);
            tv_Expire=view.findViewById(R.id.tv_Expire);

        }

    }

}
