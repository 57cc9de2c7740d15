/*
 * Shows the books stored in the local SQLite database as a two-column grid, or an empty-state
 * panel when there are none. onCreate binds the views and loads the list through SQLiteHandler. It
 * then sets which of the two panels is visible and hands the list to AdapterOfflineLiabraryList,
 * with this activity as its third argument.
 */
package com.brarino.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarino.R;
import com.brarino.adapter.AdapterOfflineLiabraryList;
import com.brarino.database.SQLiteHandler;
import com.brarino.model.BookDetailsModel;
import com.brarino.utils.FontsOverride;

import java.util.ArrayList;

public class ActivityOffline extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_liabrary_list)
    RecyclerView rv_liabrary_list;
    @BindView(R.id.availavle_liabrary)
    LinearLayout availavle_liabrary;
    @BindView(R.id.empty_liabrary)
    LinearLayout empty_liabrary;

    private Context mContext;
    private SQLiteHandler db;
    private AdapterOfflineLiabraryList adapterLiabraryList;
    /**
     * Starts empty and is replaced by the list returned from the database.
     */
    private ArrayList<BookDetailsModel> liabraryListModels;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        mContext = this;
        // Must follow setContentView, because binding looks the fields up in the layout just
        // inflated.
        ButterKnife.bind(this);
        db = new SQLiteHandler(mContext);
        tv_title.setText("Offline Books");
        FontsOverride.setDefaultFont(mContext, "SERIF", "font/open_sans_regular.ttf");
        liabraryListModels = new ArrayList<>();
        try {
            // A NullPointerException anywhere in this outer block is caught and ignored, so any
            // panel changes not yet made are skipped.
            liabraryListModels = db.getBookDetailsArrayList();
            // Exactly one of the two panels is visible: a list of one or more books shows the
            // grid, and an empty list shows the empty panel.
            if (liabraryListModels.size() > 0 && liabraryListModels != null) {
                availavle_liabrary.setVisibility(View.VISIBLE);
                empty_liabrary.setVisibility(View.GONE);
                try {
                    rv_liabrary_list.setHasFixedSize(true);
                    // Two items per row.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                    adapterLiabraryList = new AdapterOfflineLiabraryList(mContext, liabraryListModels, ActivityOffline.this);
                    rv_liabrary_list.setLayoutManager(gridLayoutManager);
                    rv_liabrary_list.setAdapter(adapterLiabraryList);
                } catch (Exception e) {
                }
            } else {
                availavle_liabrary.setVisibility(View.GONE);
                empty_liabrary.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
        }
    }
}
