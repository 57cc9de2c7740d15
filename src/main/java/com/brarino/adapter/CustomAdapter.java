/*
 * Supplies rows for a list of subscription plans, each showing the plan title, amount and
 * duration. The plans go to the ArrayAdapter base, and getItem reads them back by position.
 * getView builds a fresh row from the plan layout on every call and fills it from that plan.
 */
package com.brarino.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarino.R;
import com.brarino.model.PlanListModel;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends ArrayAdapter<PlanListModel> {
    LayoutInflater flater;
    Context context;
    private List<PlanListModel> planList = new ArrayList<>();

    public CustomAdapter(Activity context, int resource, int textViewResourceId, List<PlanListModel> list) {
        super(context, resource, textViewResourceId, list);
        // The inflater is taken from the Activity, which is why the constructor asks for an
        // Activity rather than a plain Context.
        flater = context.getLayoutInflater();
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final PlanListModel rowItem = getItem(position);

        View rowview = flater.inflate(R.layout.subscription_plan_adapter, null, true);
        LinearLayout itemLayout = rowview.findViewById(R.id.itemLayout);

        TextView tv_PlanName = rowview.findViewById(R.id.tv_PlanName);
        TextView tv_amount = rowview.findViewById(R.id.tv_amount);
        TextView tv_duration = rowview.findViewById(R.id.tv_duration);

        tv_PlanName.setText(rowItem.getPlanTitle());
        // Rate and duration are appended as they are, so a rate of 499 shows as "Amount : 499".
        tv_amount.setText("Amount : " + rowItem.getRate());
        tv_duration.setText("Duration : " + rowItem.getDuration());

        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return rowview;
    }
}
