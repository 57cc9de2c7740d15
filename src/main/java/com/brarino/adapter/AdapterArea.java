/*
 * Spinner adapter over AreaModel items that shows each item's title in one custom row layout, both
 * in the closed spinner and in its drop-down.
 */
package com.brarino.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brarino.R;
import com.brarino.model.AreaModel;

import java.util.List;

public  class AdapterArea extends ArrayAdapter<AreaModel>{
    LayoutInflater flater;

    public AdapterArea(Activity context, int resouceId, int textviewId, List<AreaModel> list){

        super(context,resouceId,textviewId, list);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent){
        // A recycled row is reused when the spinner offers one, and a new row is inflated only
        // when convertView is null.
        if(convertView==null) {
            convertView = flater.inflate(R.layout.custom_spinner_item_collections, parent, false);
        }

       AreaModel rowItem = getItem(position);

        TextView txtTitle = convertView.findViewById(R.id.txtTitle);
        txtTitle.setText(rowItem.getTitle());

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
       AreaModel rowItem = getItem(position);

        // Inflates a new row on every call. With a null root, the true flag has no effect and the
        // inflated view itself is returned.
        View view = flater.inflate(R.layout.custom_spinner_item_collections, null,true);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        txtTitle.setText(rowItem.getTitle());



        return view;
    }
}
