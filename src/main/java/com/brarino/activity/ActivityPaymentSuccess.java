/*
 * Shows the outcome of a subscription payment, using the user's details from SessionManager and
 * the order_id and transStatus intent extras. A transStatus of "2" selects the failure view, which
 * hides the validity and expiry rows; any other value shows the success message in green. The back
 * icon and the home link both open ActivityHomeScreen with id "0" and Flow "Push", then close this
 * screen.
 */
package com.brarino.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarino.R;
import com.brarino.utils.SessionManager;

public class ActivityPaymentSuccess extends AppCompatActivity {

    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_back)
    ImageView tv_back;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_orderID)
    TextView tv_orderID;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_sms)
    TextView tv_sms;
    @BindView(R.id.tv_validity)
    TextView tv_validity;
    @BindView(R.id.tv_expire)
    TextView tv_expire;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.ll_validity)
    LinearLayout ll_validity;
    @BindView(R.id.ll_expire)
    LinearLayout ll_expire;

    private Context mContext;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
        mContext = this;
        ButterKnife.bind(this);
        sessionManager = new SessionManager(mContext);
        tv_title.setText("Subscription");
        tv_name.setText("Hello, " + sessionManager.getUserName());
        tv_email.setText(sessionManager.getUserEmail());
        tv_mobile.setText(sessionManager.getUserMobile());
        tv_orderID.setText(getIntent().getStringExtra("order_id"));
        // Expiry and validity text are set whatever the status, even though the failure branch
        // hides their rows.
        tv_expire.setText(sessionManager.getExpired());
        // Compared case-insensitively: "2" gives the failure layout, while "1" or any other text
        // gives the success layout.
        if (getIntent().getStringExtra("transStatus").equalsIgnoreCase("2")) {
            tv_sms.setText("Your subscription request has failed!");
            ll_validity.setVisibility(View.GONE);
            ll_expire.setVisibility(View.GONE);
            ll_main.setBackgroundResource(R.drawable.gradient_failuar);
        } else {
            tv_sms.setText("You have successfully subscribed to Brarino");
            tv_sms.setTextColor(Color.parseColor("#30b70b"));
            ll_main.setBackgroundResource(R.drawable.gradient_succcess);
        }
        tv_validity.setText(sessionManager.getDuration());

        // Leaves without changing the login flag, unlike tv_home.
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), ActivityHomeScreen.class);
                intent.putExtra("id", "0");
                intent.putExtra("Flow", "Push");
                startActivity(intent);
                // finish() removes this screen, so pressing back from the home screen does not
                // return to the payment result.
                finish();
            }
        });
        tv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the session as logged in before opening the home screen.
                sessionManager.setLogin(true);
                Intent intent = new Intent(getBaseContext(), ActivityHomeScreen.class);
                intent.putExtra("id", "0");
                intent.putExtra("Flow", "Push");
                startActivity(intent);
                finish();
            }
        });
    }
}
