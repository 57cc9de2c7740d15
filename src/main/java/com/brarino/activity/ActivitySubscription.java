/*
 * Runs the subscription purchase screen: it shows the signed-in user's details, loads the plan
 * list from a SOAP service, and lets the user choose online or offline payment and card or
 * non-card membership before buying. Two radio-group listeners keep the flags FlagOnline and
 * FlagCardMember, and the plan amount and duration on screen, in step with the user's choices. The
 * purchase click picks one of four branches from those flags. Each network call shows the progress
 * dialog and, on success, writes the raw reply into resultObj and starts an AsyncTask. That task
 * extracts the result string into responce in doInBackground and parses it as a JSON array on the
 * UI thread. An offline purchase ends on the success screen after a delay, while an online
 * purchase opens the payment web view with the returned order number.
 */
package com.brarino.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andreabaccega.widget.FormEditText;
import com.brarino.R;
import com.brarino.ccavenue.ui.WebViewActivity;
import com.brarino.ccavenue.utility.ServiceUtility;
import com.brarino.model.PlanListModel;
import com.brarino.parser.XMLParser;
import com.brarino.request.CommenRequest;
import com.brarino.request.SubscriptionOfflineRequest;
import com.brarino.request.SubscriptionOnlineRequest;
import com.brarino.utils.AppConstants;
import com.brarino.utils.CustomResponseDialog;
import com.brarino.utils.FontsOverride;
import com.brarino.utils.SessionManager;
import com.brarino.utils.eBookXmlModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class ActivitySubscription extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_expire)
    TextView tv_expire;

    @BindView(R.id.fetCard_No)
    FormEditText fetCard_No;

    @BindView(R.id.fetCoupon_No)
    FormEditText fetCoupon_No;


    @BindView(R.id.tv_final_amount)
    TextView tv_final_amount;
    @BindView(R.id.tv_sms)
    TextView tv_sms;
    @BindView(R.id.ll_expire)
    LinearLayout ll_expire;

    //All RadioButton
    @BindView(R.id.rb_Online)
    RadioButton rb_Online;
    @BindView(R.id.rb_Offline)
    RadioButton rb_Offline;

    @BindView(R.id.rb_Card_member)
    RadioButton rb_Card_member;
    @BindView(R.id.rb_Non_card_member)
    RadioButton rb_Non_card_member;

    //All RadioGroup
    @BindView(R.id.rg_Payment_mode)
    RadioGroup rg_Payment_mode;

    @BindView(R.id.rg_Card_member)
    RadioGroup rg_Card_member;


    @BindView(R.id.tv_purchase)
    TextView tv_purchase;

    @BindView(R.id.ll_Card_number)
    LinearLayout ll_Card_number;

    @BindView(R.id.ll_Coupon_number)
    LinearLayout ll_Coupon_number;


    @BindView(R.id.tv_duration)
    TextView tv_duration;

    @BindView(R.id.ll_Amount)
    LinearLayout ll_Amount;

    private Context mContext;
    private String Status;
    private String msg;
    /**
     * Raw SOAP reply of the most recent successful call. Each onSuccess writes it just before
     * starting the AsyncTask whose doInBackground reads it, so it only holds the latest response.
     */
    String resultObj;
    /**
     * Result string pulled out of resultObj by the running AsyncTask's doInBackground, then parsed
     * as a JSON array in that task's onPostExecute.
     */
    String responce;

    /**
     * Scratch holder reused by the plan parser; a new instance is created for each matching JSON
     * entry, so the two lists never share an object.
     */
    PlanListModel planListModel;
    /**
     * Plans whose IsCardMember is "1", filled by LoadPlanListResponce. It is null until a plan
     * reply has been parsed, which the card listener checks before reading element 0.
     */
    ArrayList<PlanListModel> planlistCardArray;
    /**
     * Plans whose IsCardMember is "0"; element 0 supplies the amount and duration shown after
     * parsing and whenever non-card membership is chosen.
     */
    ArrayList<PlanListModel> planlistNonCardArray;
    SessionManager sessionManager;
    /**
     * Card number captured on purchase; the request bodies themselves read fetCard_No's text
     * directly.
     */
    String Card_Number;
    /**
     * Order number from the latest successful subscription reply, read by the delayed
     * success-screen launch and by CallCcavenuePage.
     */
    String ORDER_ID;

    CustomResponseDialog customResponseDialog;

    /**
     * The flags start as online and non-card, so a purchase before any radio change takes the
     * online non-card branch, which checks no fields.
     */
    boolean FlagOnline = true;
    boolean FlagCardMember = false;

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then the home screen is started and this activity is
        // finished.
        super.onBackPressed();
        Intent intent = new Intent(getBaseContext(), ActivityHomeScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", "0");
        intent.putExtra("Flow", "Push");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        mContext = ActivitySubscription.this;
        // ButterKnife.bind must run after setContentView so the @BindView fields find their views;
        // every later line in onCreate uses those views.
        ButterKnife.bind(this);

        customResponseDialog = new CustomResponseDialog(mContext);
        sessionManager = new SessionManager(mContext);
        FontsOverride.setDefaultFont(mContext, "SERIF", "font/open_sans_regular.ttf");
        try {
            // The "Flag" extra picks the mode: "0" for a new subscription with the expiry row
            // hidden, "1" for a renewal with it shown. If the extra is absent, getStringExtra
            // returns null and the call throws NullPointerException. The empty catch swallows it,
            // leaving the layout's own texts and visibility.
            if(getIntent().getStringExtra("Flag").equalsIgnoreCase("0")) {
                tv_title.setText("Subscription");
                tv_sms.setText("Subscription");
                ll_expire.setVisibility(View.GONE);
            } else if(getIntent().getStringExtra("Flag").equalsIgnoreCase("1")) {
                tv_title.setText("Subscription Renew");
                tv_sms.setText("Subscription Renew");
                ll_expire.setVisibility(View.VISIBLE);
            }
        }catch (NullPointerException e){

        }


        tv_name.setText("Hello, " + sessionManager.getUserName());
        tv_email.setText(sessionManager.getUserEmail());
        tv_mobile.setText(sessionManager.getUserMobile());
        tv_expire.setText(sessionManager.getExpired());



        // The plan list is only requested when the network is available. Otherwise the snackbar is
        // shown and both plan lists stay null, so the membership listeners leave the amount and
        // duration untouched.
        if (sessionManager.isNetworkAvailable()) {
            CallPlanListAPI();
        } else {
            showSnackBar(ActivitySubscription.this, "Please check internet connection.");
        }

        // Switching payment mode swaps the coupon row and the amount row and clears any typed
        // coupon; FlagOnline records the choice for the purchase click.
        rg_Payment_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_Online) {
                    Log.e("Selected Payment Mode", "Online");
                    ll_Coupon_number.setVisibility(View.GONE);
                    ll_Amount.setVisibility(View.VISIBLE);
                    fetCoupon_No.setText("");
                    FlagOnline = true;
                } else if (checkedId == R.id.rb_Offline) {
                    Log.e("Selected Payment Mode", "Offline");
                    ll_Coupon_number.setVisibility(View.VISIBLE);
                    ll_Amount.setVisibility(View.GONE);
                    fetCoupon_No.setText("");
                    FlagOnline = false;
                }
            }
        });
        // Switching membership shows or hides the card row, clears the card number, and shows
        // element 0 of the matching plan list. For example, if the card list holds one plan with
        // Amount 500, choosing card member shows 500. If that list is empty or not yet loaded, the
        // previous values stay.
        rg_Card_member.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_Non_card_member) {
                    Log.e("Selected Card Mode", " Non Card Member");
                    ll_Card_number.setVisibility(View.GONE);
                    FlagCardMember = false;
                    fetCard_No.setText("");
                    Card_Number = "";
                    if (planlistNonCardArray != null && planlistNonCardArray.size() > 0) {
                        tv_final_amount.setText(planlistNonCardArray.get(0).getRate());
                        tv_duration.setText(planlistNonCardArray.get(0).getDuration());
                    }
                } else if (checkedId == R.id.rb_Card_member) {
                    Log.e("Selected Card Mode", " Card Member");
                    ll_Card_number.setVisibility(View.VISIBLE);
                    FlagCardMember = true;
                    fetCard_No.setText("");
                    Card_Number = "";
                    if (planlistCardArray != null && planlistCardArray.size() > 0) {
                        tv_final_amount.setText(planlistCardArray.get(0).getRate());
                        tv_duration.setText(planlistCardArray.get(0).getDuration());
                    }


                }
            }
        });

        // Chooses one of four branches from FlagOnline and FlagCardMember. Each branch that needs
        // input validates its fields before calling the online or offline subscription API.
        tv_purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FlagOnline && FlagCardMember) {//"Online Card"
                    FormEditText[] allFields = {fetCard_No};
                    boolean allValid = true;
                    // allValid ANDs in each field's testValidity. On the first failing field,
                    // focus moves to it and the loop stops, so later fields are not checked and no
                    // request is sent.
                    for (FormEditText field : allFields) {
                        allValid = field.testValidity() && allValid;
                        if (!allValid) {
                            field.requestFocus();
                            break; // Will keep the focus on first empty field
                        }
                        allValid = field.testValidity() && allValid;
                    }
                    if (allValid) {
                        Card_Number = fetCard_No.getText().toString();
                        Log.e("Card_Number--->", Card_Number);
                        CallSubscriptionOnlinetAPI();
                    }
                } else if (!FlagOnline && FlagCardMember) { //"Offline Card"
                    // Offline card members must supply both the card number and the coupon, and
                    // both go into the offline request.
                    FormEditText[] allFields = {fetCard_No, fetCoupon_No};
                    boolean allValid = true;
                    for (FormEditText field : allFields) {
                        allValid = field.testValidity() && allValid;
                        if (!allValid) {
                            field.requestFocus();
                            break; // Will keep the focus on first empty field
                        }
                        allValid = field.testValidity() && allValid;
                    }
                    if (allValid) {
                        Card_Number = fetCard_No.getText().toString();
                        CallSubscriptionOfflinetAPI();
                    }
                } else if (!FlagOnline && !FlagCardMember) { //"offline non card"
                    // Offline non-card members need only the coupon. The request still reads
                    // fetCard_No, which the membership listener empties on each change.
                    FormEditText[] allFields = {fetCoupon_No};
                    boolean allValid = true;
                    for (FormEditText field : allFields) {
                        allValid = field.testValidity() && allValid;
                        if (!allValid) {
                            field.requestFocus();
                            break; // Will keep the focus on first empty field
                        }
                        allValid = field.testValidity() && allValid;
                    }
                    if (allValid) {
                        Card_Number = ""; //Blank bcoz its non card member
                        CallSubscriptionOfflinetAPI();
                    }
                } else if (FlagOnline && !FlagCardMember) { //"Online non card"
                    // Online non-card has nothing to validate, so the request goes out at once.
                    Card_Number = ""; //Blank bcoz its non card member
                    Log.e("Card_Number--->", Card_Number);
                    CallSubscriptionOnlinetAPI();
                }
            }
        });
    }


    /**
     * The snackbar attaches to the activity's content view; 2000 is passed as a custom duration in
     * milliseconds, about two seconds.
     */
    public void showSnackBar(Activity context, String message) {
        Snackbar snackbar = Snackbar
                .make(context.getWindow().getDecorView().findViewById(android.R.id.content), message, 2000);
        snackbar.show();
    }

    /******** Plan List API **********/
    private void CallPlanListAPI() {
        // The dialog shown here is hidden again in both onError and onSuccess. An exception thrown
        // by SOAPManager.get itself is only printed.
        customResponseDialog.showCustomDialog();
        try {
            // The namespace, operation name and SOAP action select the GetPlanList operation at
            // AppConstants.BaseUrl; the reply arrives in the callback below.
            SOAPManager.get("http://tempuri.org/",
                    AppConstants.BaseUrl,
                    "GetPlanList",
                    "http://tempuri.org/GetPlanList",
                    new CommenRequest("YOUR_SERVICE_CODE"),
                    null,
                    new JSoapCallback() {
                        @Override
                        public void onDebugMessage(String tag, String message) {
                            super.onDebugMessage(tag, message);
                        }

                        @Override
                        public void onError(int error) {
                            customResponseDialog.hideCustomeDialog();
                            String errorStr;
                            // Error code 0 is logged as a network error and 1 as a parsing error,
                            // both with the same user message; any other code is only logged, with
                            // no message shown.
                            switch (error) {
                                case 0:
                                    errorStr = "Network error";
                                    showSnackBar(ActivitySubscription.this, "Sorry! There seems some trouble in completing your request - Please try back in some time");
                                    break;
                                case 1:
                                    errorStr = "Parsing error";
                                    showSnackBar(ActivitySubscription.this, "Sorry! There seems some trouble in completing your request - Please try back in some time");
                                    break;
                                default:
                                    errorStr = "Unknown error";
                                    break;
                            }
                            Log.v("JSoapExample", errorStr);
                        }

                        @Override
                        public void onSuccess(Object response) {
                            customResponseDialog.hideCustomeDialog();
                            // resultObj must be set before the task starts, because its
                            // doInBackground reads this field rather than a parameter.
                            resultObj = response.toString();
                            Log.e("Plan Responce", resultObj);
                            System.out.println("There!");
                            new LoadPlanListResponce().execute();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*************************************************************************/
    /*###################AsyncTask for Plan List Responce#################*/

    /***************************************************************************************/

    class LoadPlanListResponce extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // parseFeed pulls the GetPlanListResult content out of the SOAP reply. That content is
            // treated as a JSON array string and parsed in onPostExecute.
            eBookXmlModel mModel = XMLParser.parseFeed(resultObj, "GetPlanListResult");
            Log.e("Plan JSON Details--->", mModel.getResult());
            responce = mModel.getResult();
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {

            try {
                // Each entry with Status "success" becomes a PlanListModel filed by IsCardMember:
                // "0" goes to the non-card list, "1" to the card list, and any other value is
                // dropped. An entry with another Status shows its ResponseMessage. A
                // JSONException, such as a missing key, stops the loop and keeps the entries added
                // so far.
                JSONArray jArr = new JSONArray(responce);

                // Both lists are rebuilt on every parse, so old plans never carry over from an
                // earlier reply.
                planlistCardArray = new ArrayList<>();
                planlistNonCardArray = new ArrayList<>();
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject resultJsonObject = jArr.getJSONObject(i);
                    if (resultJsonObject.getString("Status").equalsIgnoreCase("success")) {
                        planListModel = new PlanListModel();
                        planListModel.setPlanTitle(resultJsonObject.getString("Plan"));
                        planListModel.setRate(resultJsonObject.getString("Amount"));
                        planListModel.setDuration(resultJsonObject.getString("Duration"));
                        if (resultJsonObject.getString("IsCardMember").equalsIgnoreCase("0")) {//Non Card
                            tv_final_amount.setText(resultJsonObject.getString("Amount"));
                            tv_duration.setText(resultJsonObject.getString("Duration"));
                            planlistNonCardArray.add(planListModel);
                        } else if (resultJsonObject.getString("IsCardMember").equalsIgnoreCase("1")) {//Card
                            tv_final_amount.setText(resultJsonObject.getString("Amount"));
                            tv_duration.setText(resultJsonObject.getString("Duration"));
                            planlistCardArray.add(planListModel);
                        }
                    } else {
                        showSnackBar(ActivitySubscription.this, resultJsonObject.getString("ResponseMessage"));
                    }
                }
                // After the loop, the display is reset to the first non-card plan, whichever entry
                // came last. For example, entries [card 500, non-card 300] leave 300 shown,
                // matching the non-card default flag. With no non-card plans, the last matched
                // entry's values stay.
                if (planlistNonCardArray != null && planlistNonCardArray.size() > 0) {
                    tv_final_amount.setText(planlistNonCardArray.get(0).getRate());
                    tv_duration.setText(planlistNonCardArray.get(0).getDuration());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }


    /***
     * Subscription Offline API
     ****/
    final void CallSubscriptionOfflinetAPI() {
        // Sends the mobile number, coupon, card number and displayed amount. tv_final_amount still
        // holds the plan rate in offline mode, even though its row is hidden.
        customResponseDialog.showCustomDialog();
        try {
            SOAPManager.get("http://tempuri.org/",
                    AppConstants.BaseUrl,
                    "SubscriptionOffline",
                    "http://tempuri.org/SubscriptionOffline",
                    new SubscriptionOfflineRequest("YOUR_SERVICE_CODE",
                            sessionManager.getUserMobile(),
                            fetCoupon_No.getText().toString(),
                            fetCard_No.getText().toString(),
                            tv_final_amount.getText().toString()),
                    null,
                    new JSoapCallback() {
                        @Override
                        public void onDebugMessage(String tag, String message) {
                            super.onDebugMessage(tag, message);
                        }

                        @Override
                        public void onError(int error) {
                            customResponseDialog.hideCustomeDialog();
                            String errorStr;
                            switch (error) {
                                case 0:
                                    errorStr = "Network error";
                                    showSnackBar(ActivitySubscription.this, "Sorry! There seems some trouble in completing your request - Please try back in some time");
                                    break;
                                case 1:
                                    errorStr = "Parsing error";
                                    showSnackBar(ActivitySubscription.this, "Sorry! There seems some trouble in completing your request - Please try back in some time");
                                    break;
                                default:
                                    errorStr = "Unknown error";
                                    break;
                            }
                            Log.v("JSoapExample", errorStr);
                        }

                        @Override
                        public void onSuccess(Object response) {
                            customResponseDialog.hideCustomeDialog();
                            resultObj = response.toString();
                            Log.e("Plan Responce", resultObj);
                            System.out.println("There!");
                            // LoadSubscriptionOfflineResponce reads the resultObj set just above.
                            new LoadSubscriptionOfflineResponce().execute();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * Subscription Offline Responce
     ****/

    class LoadSubscriptionOfflineResponce extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // The offline operation's result is found under the SubscriptionOfflineResult element.
            eBookXmlModel mModel = XMLParser.parseFeed(resultObj, "SubscriptionOfflineResult");
            Log.e("Subscripti Offline --->", mModel.getResult());
            responce = mModel.getResult();
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {

            try {
                JSONArray jArr = new JSONArray(responce);
                // For each success entry, the message is shown, ORDER_ID and the session's expiry
                // and validity are stored, and a success-screen launch is posted. Failure entries
                // only show their message.
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject resultJsonObject = jArr.getJSONObject(i);
                    if (resultJsonObject.getString("Status").equalsIgnoreCase("success")) {
                        showSnackBar(ActivitySubscription.this, resultJsonObject.getString("ResponseMessage"));
                        ORDER_ID = resultJsonObject.getString("OrderNo");
                        sessionManager.setExpired(resultJsonObject.getString("ExpiryDate"));
                        sessionManager.setDuration(resultJsonObject.getString("Validity"));

                        // The 3000 ms delay outlasts the 2000 ms snackbar. The Handler is created
                        // in onPostExecute on the UI thread, so the runnable runs there too.
                        new Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        Intent subsetuccess = new Intent(getBaseContext(), ActivityPaymentSuccess.class);
                                        subsetuccess.putExtra("order_id", ORDER_ID);
                                        // Validity and Amount come from the on-screen TextViews,
                                        // not from the reply; transStatus is sent as "1".
                                        subsetuccess.putExtra("Validity", tv_duration.getText().toString());
                                        subsetuccess.putExtra("Amount", tv_final_amount.getText().toString());
                                        subsetuccess.putExtra("transStatus", "1");
                                        startActivity(subsetuccess);
                                        finish();
                                    }
                                },
                                3000);


                    } else {
                        showSnackBar(ActivitySubscription.this, resultJsonObject.getString("ResponseMessage"));
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
                // An unparseable offline reply gets the generic message, whereas the plan and
                // online parsers only print the trace.
                showSnackBar(ActivitySubscription.this, "Sorry! There seems some trouble in completing your request - Please try back in some time");
            }
        }
    }


/********************************************************/
    /********************* Subscription Online API **********/
    final void CallSubscriptionOnlinetAPI() {
        customResponseDialog.showCustomDialog();
        try {
            // The online request carries the mobile number, card number text and displayed amount;
            // no coupon is sent.
            SOAPManager.get("http://tempuri.org/",
                    AppConstants.BaseUrl,
                    "SubscriptionOnline",
                    "http://tempuri.org/SubscriptionOnline",
                    new SubscriptionOnlineRequest("YOUR_SERVICE_CODE",
                            sessionManager.getUserMobile(),
                            fetCard_No.getText().toString(),
                            tv_final_amount.getText().toString()),
                    null,
                    new JSoapCallback() {
                        @Override
                        public void onDebugMessage(String tag, String message) {
                            super.onDebugMessage(tag, message);
                        }

                        @Override
                        public void onError(int error) {
                            customResponseDialog.hideCustomeDialog();
                            String errorStr;
                            switch (error) {
                                case 0:
                                    errorStr = "Network error";
                                    showSnackBar(ActivitySubscription.this, "Sorry! There seems some trouble in completing your request - Please try back in some time");
                                    break;
                                case 1:
                                    errorStr = "Parsing error";
                                    showSnackBar(ActivitySubscription.this, "Sorry! There seems some trouble in completing your request - Please try back in some time");

                                    break;
                                default:
                                    errorStr = "Unknown error";
                                    break;
                            }
                            Log.v("JSoapExample", errorStr);
                        }

                        @Override
                        public void onSuccess(Object response) {
                            customResponseDialog.hideCustomeDialog();
                            resultObj = response.toString();
                            Log.e("Online Responce", resultObj);
                            System.out.println("There!");
                            new LoadSubscriptionOnlineResponce().execute();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * Subscription Online Responce
     ****/

    class LoadSubscriptionOnlineResponce extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // The online operation's result is found under the SubscriptionOnlineResult element.
            eBookXmlModel mModel = XMLParser.parseFeed(resultObj, "SubscriptionOnlineResult");
            Log.e("Subscripti Online --->", mModel.getResult());
            responce = mModel.getResult();
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {

            try {
                JSONArray jArr = new JSONArray(responce);
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject resultJsonObject = jArr.getJSONObject(i);
                    if (resultJsonObject.getString("Status").equalsIgnoreCase("success")) {
                        showSnackBar(ActivitySubscription.this, resultJsonObject.getString("ResponseMessage"));
                        // ORDER_ID must be stored before CallCcavenuePage runs, because that
                        // method reads it into the order_id extra.
                        ORDER_ID = resultJsonObject.getString("OrderNo");

                        CallCcavenuePage();
                    } else {
                        showSnackBar(ActivitySubscription.this, resultJsonObject.getString("ResponseMessage"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /*************************************************************************************/

    final void CallCcavenuePage() {
        // The displayed duration is saved to the session before leaving; unlike the offline path,
        // no expiry date is stored here.
        sessionManager.setDuration(tv_duration.getText().toString());
        String access_code = ServiceUtility.chkNull("YOUR_ACCESS_CODE").toString().trim();
        String merchant_id = ServiceUtility.chkNull("YOUR_MERCHANT_ID").toString().trim();
        String currency = ServiceUtility.chkNull("INR").toString().trim();
        String amount = ServiceUtility.chkNull("200").toString().trim();


        // The emptiness check covers the four values computed just above; ORDER_ID and the
        // displayed amount passed below are not part of it.
        if (access_code.equals("") || merchant_id.equals("") || currency.equals("") || amount.equals("")) {
            showSnackBar(ActivitySubscription.this, "All parameters are mandatory.");
        } else {
            Intent _intent = new Intent(ActivitySubscription.this, WebViewActivity.class);


            _intent.putExtra("access_code", ServiceUtility.chkNull("YOUR_ACCESS_CODE").toString().trim());

            _intent.putExtra("merchant_id", ServiceUtility.chkNull("YOUR_MERCHANT_ID").toString().trim());

            _intent.putExtra("order_id", ServiceUtility.chkNull(ORDER_ID).toString().trim());

            _intent.putExtra("currency", String.valueOf(ServiceUtility.chkNull("INR")));

            // The amount sent is the displayed plan rate from tv_final_amount, not the local
            // amount checked above.
            _intent.putExtra("amount", ServiceUtility.chkNull(tv_final_amount.getText().toString()).toString().trim());


            // Billing name, phone, email and city come from the session; state and country are
            // fixed literals.
            _intent.putExtra("billing_name", sessionManager.getUserName());
            _intent.putExtra("billing_tel", sessionManager.getUserMobile());
            _intent.putExtra("billing_email", sessionManager.getUserEmail());
            _intent.putExtra("billing_city", sessionManager.getUserCity());
            _intent.putExtra("billing_state", "MH");
            _intent.putExtra("billing_country", "India");

            _intent.putExtra("redirect_url", ServiceUtility.chkNull("https://secure.ccavenue.com/jsp/ccavResponseHandler.jsp").toString().trim());
            _intent.putExtra("cancel_url", ServiceUtility.chkNull("https://secure.ccavenue.com/jsp/ccavResponseFailure.jsp").toString().trim());


            // This activity is not finished here, so it stays on the back stack, unlike after the
            // offline success launch.
            startActivity(_intent);
        }
    }
}
