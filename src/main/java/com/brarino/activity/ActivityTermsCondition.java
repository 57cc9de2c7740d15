/*
 * Shows the terms layout under a fixed title and closes when the back image or the system back key
 * is used.
 */
package com.brarino.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarino.R;

public class ActivityTermsCondition extends AppCompatActivity {

    private Context mContext;

    @BindView(R.id.tv_back)
    ImageView tv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_terms_condition);

        mContext = this;

        // Binding must follow setContentView, because tv_title and tv_back are found in that
        // layout; before it they would stay null.
        ButterKnife.bind(this);

        tv_title.setText("Service and privacy policy");

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ending this activity returns to whichever screen started it.
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
