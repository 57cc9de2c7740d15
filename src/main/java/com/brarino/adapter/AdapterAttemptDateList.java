/*
 * Spinner adapter over AttemptDateModel items that shows each item's Dates field in a custom row
 * layout, both in the closed spinner and in its drop-down list.
 */
package com.brarino.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brarino.R;
import com.brarino.model.AttemptDateModel;

import java.util.List;

public class AdapterAttemptDateList extends ArrayAdapter<AttemptDateModel>{
    LayoutInflater flater;

    public AdapterAttemptDateList(Activity context, int resouceId, int textviewId, List<AttemptDateModel> list){

        super(context,resouceId,textviewId, list);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent){
        // A recycled row is reused when one is offered, and a new one is inflated only when
        // convertView is null.
        if(convertView==null) {
            convertView = flater.inflate(R.layout.custom_spinner_aapda_list, parent, false);
        }

        AttemptDateModel rowItem = getItem(position);

        TextView txtTitle = convertView.findViewById(R.id.txtTitle);
        txtTitle.setText(rowItem.Dates);

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        AttemptDateModel rowItem = getItem(position);

        // A new row is inflated for each call. A null root makes the true flag inert, so the row
        // itself is returned.
        View view = flater.inflate(R.layout.custom_spinner_aapda_list, null,true);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        txtTitle.setText(rowItem.Dates);



        return view;
    }
}
