/*
 * Shows the result of a payment attempt, reports it to a SOAP backend and sends the user to the
 * next screen. onCreate reads the "transStatus" and "order_id" extras and maps them to Status 1
 * (success) or 2 (failure). It then shows the matching layout and calls getRequest. getRequest
 * posts UpdatePaymentStatus with the user's mobile, the order id and Status, parses the reply off
 * the main thread and shows its message in a snackbar. The Done card and the back key read Status
 * to choose the next screen, and the try-again link reopens WebViewActivity with the same order
 * and amount.
 */
package com.brarino.ccavenue.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarino.R;
import com.brarino.activity.ActivityHomeScreen;
import com.brarino.activity.ActivitySubscription;
import com.brarino.ccavenue.utility.ServiceUtility;
import com.brarino.parser.XMLParser;
import com.brarino.request.UpdatePaymentRequest;
import com.brarino.utils.AppConstants;
import com.brarino.utils.CustomResponseDialog;
import com.brarino.utils.SessionManager;
import com.brarino.utils.eBookXmlModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class StatusActivity extends Activity {
    /**
     * Order id taken from the launching intent and sent in the status update.
     */
    private String OrderID;
    @BindView(R.id.cv_done) CardView cv_done;
    /**
     * 1 when transStatus is "1", otherwise 2; set once in onCreate and read by getRequest,
     * onBackPressed and the Done click handler.
     */
    int Status;
    int Paymaent_way;
    @BindView(R.id.tv_try_again) TextView tv_try_again;
    @BindView(R.id.failed_linear_layout) LinearLayout failedLinearLayout;
    @BindView(R.id.success_linear_layout) LinearLayout successLinearLayout;
    Intent mainIntent;
    /**
     * Raw SOAP result kept in a field so the background parser can read it.
     */
    String resultObj;
    /**
     * Written in doInBackground and read in onPostExecute; they hold the values from the last
     * element of the reply array.
     */
    String statu, msg;
    SessionManager sessionManager;
    CustomResponseDialog customResponseDialog;
    String statusTrans = "";
    boolean usePromoCode = false;
    private Context mContext;

    private CustomResponseDialog dialog;
    private View v;
    private boolean flag = true;
    private boolean APICallFlag = false;
    private boolean flagConfirm = true;
    private int CountHit = 0;
    private JSONArray jsonArray = new JSONArray();
    private String deviceId = "";
    String responce;

    /**
     * Shows a progress dialog and sends UpdatePaymentStatus. The dialog is hidden in onError, in
     * onSuccess, or in the catch block if the call throws at once.
     */
    private void getRequest() {

        // Replaces the dialog instance created in onCreate, so the callbacks below hide this new
        // one.
        customResponseDialog = new CustomResponseDialog(mContext);
        customResponseDialog.showCustomDialog();
        try {

            // Namespace, endpoint, method name and SOAP action. Status goes as its decimal string,
            // for example "2" for a failed payment.
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl,
                    "UpdatePaymentStatus", "http://tempuri.org/UpdatePaymentStatus", new UpdatePaymentRequest(
                    "YOUR_SERVICE_PASSWORD", sessionManager.getUserMobile(), OrderID, String
                    .valueOf(Status)), null, new JSoapCallback() {
                @Override
                public void onDebugMessage(String message, String text) {
                    super.onDebugMessage(message, text);
                }

                @Override
                public void onError(int errorCode) {
                    // Errors only dismiss the dialog and log; the user sees no message.
                    customResponseDialog.hideCustomeDialog();
                    String errorMessage;
                    // Callback codes: 0 means network, 1 means parsing, and any other value is
                    // reported as unknown.
                    switch (errorCode) {
                        case 0:
                            errorMessage = "Network error";
                            break;
                        case 1:
                            errorMessage = "Parsing error";
                            break;
                        default:
                            errorMessage = "Unknown error";
                            break;
                    }
                    Log.v("JSoapExample", errorMessage);
                }

                @Override
                public void onSuccess(Object result) {
                    customResponseDialog.hideCustomeDialog();
                    resultObj = result.toString();
                    Log.e("UpdatePaymentStatus Res", resultObj);

                    // Parsing runs in doInBackground; the snackbar is shown from onPostExecute,
                    // which runs on the UI thread.
                    AsyncTask<Void, Void, Void> paser = new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                        }

                        @Override
                        protected Void doInBackground(Void... params) {
                            // Pulls the text of the UpdatePaymentStatusResult element, which is
                            // read as a JSON array below.
                            eBookXmlModel eBookObj = XMLParser.parseFeed(resultObj, "UpdatePaymentStatusResult");
                            Log.e("VerifyOTP--->", eBookObj.getResult());
                            responce = eBookObj.getResult();

                            try {
                                JSONArray jsonArray = new JSONArray(responce);
                                // Each pass overwrites statu and msg. With two objects in the
                                // array, only the second one's Status and ResponseMessage remain.
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                                    statu = jsonObject.getString("Status");
                                    msg = jsonObject.getString("ResponseMessage");
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            // Both branches show the same message. An exception here, such as when
                            // statu was never set, is caught and ignored, so no snackbar appears.
                            try {
                                if (statu.equalsIgnoreCase("success")) {
                                    showSnackBar(StatusActivity.this, msg);
                                } else {
                                    showSnackBar(StatusActivity.this, msg);
                                }
                            } catch (Exception e) {

                            }
                        }
                    };
                    paser.execute();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }


    }

    /**
     * Without super.onBackPressed the activity is left only through these branches. Status 1 marks
     * the session logged in and opens the home screen. Status 2 returns to the subscription
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (Status == 1) {
            sessionManager.setLogin(true);
            Intent i = new Intent(StatusActivity.this, ActivityHomeScreen.class);
            // CLEAR_TOP removes the activities stacked above an existing home screen instance
            // instead of adding another one.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("id", "0");
            i.putExtra("Flow", "Push");
            startActivity(i);
            finish();
        }else if (Status == 2){
            Intent i = new Intent(StatusActivity.this, ActivitySubscription.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        // Fills the @BindView fields; this must precede the setVisibility calls below, which use
        // those fields.
        ButterKnife.bind(StatusActivity.this);
        mContext = StatusActivity.this;
        dialog = new CustomResponseDialog(StatusActivity.this);
        mainIntent = getIntent();
        v = findViewById(R.id.status_activity_layout);
        sessionManager = new SessionManager(StatusActivity.this);
        customResponseDialog = new CustomResponseDialog(mContext);

        // The activity needs both extras; the status string picks the layout and the order id is
        // sent to the backend.
        statusTrans = mainIntent.getStringExtra("transStatus");
        Log.e("Status--->", statusTrans);
        OrderID = mainIntent.getStringExtra("order_id");

        // Anything other than "1" is treated as a failed transaction
        if (statusTrans.equals("1")) {

            Status = 1;
            failedLinearLayout.setVisibility(View.GONE);
            successLinearLayout.setVisibility(View.VISIBLE);

        } else {

            Status = 2;
            failedLinearLayout.setVisibility(View.VISIBLE);
            successLinearLayout.setVisibility(View.GONE);
        }

        // Called only after Status and OrderID are set, because the request sends both.
        getRequest();

        TextView tv_order_id = (TextView) findViewById(R.id.tv_order_id);
        tv_order_id.setText(mainIntent.getStringExtra("order_id"));

        cv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both outcomes open the home screen with the same extras. They differ only in the
                // login flag stored in the session: true on success, false on failure.
                if (Status == 1) {
                    sessionManager.setLogin(true);
                    Intent i = new Intent(StatusActivity.this, ActivityHomeScreen.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("id", "0");
                    i.putExtra("Flow", "Push");
                    startActivity(i);
                    finish();
                } else if (Status == 2) {
                    sessionManager.setLogin(false);
                    Intent i = new Intent(StatusActivity.this, ActivityHomeScreen.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("id", "0");
                    i.putExtra("Flow", "Push");
                    startActivity(i);
                    finish();
                }
            }
        });

        tv_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds the payment parameters for a new attempt. The order id and amount come
                // from this activity's intent, the billing details from the session, and the
                // currency is fixed to INR.
                Intent intent = new Intent(StatusActivity.this, WebViewActivity.class);
                intent.putExtra("access_code", ServiceUtility.chkNull("YOUR_ACCESS_CODE").toString().trim());
                intent.putExtra("merchant_id", ServiceUtility.chkNull("YOUR_MERCHANT_ID").toString().trim());
                intent.putExtra("order_id", ServiceUtility.chkNull(mainIntent.getStringExtra("order_id")).toString().trim());
                intent.putExtra("currency", String.valueOf(ServiceUtility.chkNull("INR")));
                intent.putExtra("amount", ServiceUtility.chkNull(mainIntent.getStringExtra("amount")).toString().trim());
                intent.putExtra("billing_name", sessionManager.getUserName());
                intent.putExtra("billing_tel", sessionManager.getUserMobile());
                intent.putExtra("billing_email", sessionManager.getUserEmail());
                intent.putExtra("redirect_url", ServiceUtility.chkNull("https://secure.ccavenue.com/jsp/ccavResponseHandler.jsp").toString().trim());
                intent.putExtra("cancel_url", ServiceUtility.chkNull("https://secure.ccavenue.com/jsp/ccavResponseFailure.jsp").toString().trim());
                startActivity(intent);
            }
        });

    }

    /**
     * Anchors the snackbar on the window's content view; 2000 is passed as a custom duration in
     * milliseconds.
     */
    public void showSnackBar(Activity activity, String msg) {
        Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), msg, 2000).show();
    }

}
