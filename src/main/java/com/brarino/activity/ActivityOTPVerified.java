/*
 * Runs mobile-number verification by one-time code. The user sends the number through the SOAP
 * "SentOTP" call. A success reply swaps the send panel for six single-digit boxes and a 181-second
 * countdown. The boxes can be filled by typing or from an incoming SMS. The entered code then goes
 * to "VerifyOTP", and a success reply stores the user, marks the session logged in and opens the
 * home screen. Both calls share the fields resultObj, responce, Status and msg: each SOAP success
 * callback stores resultObj before starting an AsyncTask that parses it off the UI thread and acts
 * on Status and msg in onPostExecute.
 */
package com.brarino.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andreabaccega.widget.FormEditText;
import com.hbb20.CountryCodePicker;
import com.brarino.R;
import com.brarino.parser.XMLParser;
import com.brarino.request.SendOTPRequest;
import com.brarino.request.VerifyOTPRequest;
import com.brarino.utils.AppConstants;
import com.brarino.utils.CustomResponseDialog;
import com.brarino.utils.FontsOverride;
import com.brarino.utils.SMSReciver;
import com.brarino.utils.SessionManager;
import com.brarino.utils.SmsListener;
import com.brarino.utils.eBookXmlModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

/**
 * Serves as its own click listener; setUI registers it for the send, verify, edit-mobile and
 * resend views, and onClick dispatches on the view id.
 */
public class ActivityOTPVerified extends AppCompatActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these view fields during bind in onCreate; they stay null until then.
     */
    @BindView(R.id.fetMobile)
    FormEditText fetMobile;
    @BindView(R.id.et_first)
    EditText et_first;
    @BindView(R.id.et_second)
    EditText et_second;
    @BindView(R.id.et_third)
    EditText et_third;
    @BindView(R.id.et_four)
    EditText et_four;
    @BindView(R.id.et_five)
    EditText et_five;
    /**
     * The six code boxes each hold one digit; GenericTextWatcher moves focus between them and
     * onClick joins them into EnterOTPValue.
     */
    @BindView(R.id.et_six)
    EditText et_six;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.tv_resend_OTP)
    TextView tv_resend_OTP;
    @BindView(R.id.btn_verify_OTP)
    Button btn_verify_OTP;
    @BindView(R.id.btn_send_OTP)
    Button btn_send_OTP;
    @BindView(R.id.ll_verify_OTP)
    LinearLayout ll_verify_OTP;
    /**
     * ll_send_OTP is shown first; a success reply to SentOTP hides it and shows ll_verify_OTP.
     */
    @BindView(R.id.ll_send_OTP)
    LinearLayout ll_send_OTP;
    @BindView(R.id.otp_mobile)
    TextView otp_mobile;
    @BindView(R.id.tv_edit_mobile)
    TextView tv_edit_mobile;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.tv_back)
    ImageView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    Context mContext;

    SessionManager sessionManager;
    /**
     * resultObj holds the raw SOAP result, responce the extracted result text, and Status and msg
     * the values from the last parsed row; both response tasks write all four.
     */
    String resultObj, responce, Status, msg;
    private boolean OTP = false;
    /**
     * Stays true until a permission result grants the request, and gates both the first request
     * and the re-requests.
     */
    private boolean FlagPermissionFlow = true;
    private boolean FlagLoginOTP = false;
    /**
     * Replaced in onCreate with the device's ANDROID_ID and sent with every VerifyOTP call.
     */
    private String deviceId = "";
    /**
     * Set in onClick from the six boxes just before VerifyOTP reads it.
     */
    private String EnterOTPValue;
    private String[] AppPermissions = new String[]{Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};
    /**
     * The permission requests in this class pass the literal 102 as their request code, not this
     * constant.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    /**
     * Count limits permission re-requests: re-asking happens while Count is at most 5, so starting
     * from 1 there are up to five re-asks after the first request. CountResend starts at 1 and
     * allows resends while at most 3, so the fourth resend tap is refused.
     */
    private int Count = 1, CountResend = 1;
    /**
     * Replaced with a new dialog at the start of each SOAP call, so hide calls act on the latest
     * one.
     */
    CustomResponseDialog customResponseDialog;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks the views up in this
        // layout, and bind must come before setUI, which uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_otpverified);
        mContext = this;
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        customResponseDialog = new CustomResponseDialog(mContext);
        setUI();

        tv_title.setText("Mobile Verification");
        FontsOverride.setDefaultFont(mContext, "SERIF", "font/open_sans_regular.ttf");

        // get device id
        deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Pre-fills the number stored in the session; the user can still edit it before sending.
        fetMobile.setText(sessionManager.getMobile());

        // The code texted to this mobile fills the six boxes as it arrives.
        SMSReciver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String message) {
                // Keeps only the digits of the whole message and uses the first six. For example,
                // "Code 123456, valid 10 min" becomes "12345610" and fills 1,2,3,4,5,6; a message
                // with fewer than six digits is ignored.
                String code = message.replaceAll("\\D", "");
                if (code.length() >= 6) {
                    // Setting each box fires its GenericTextWatcher, so focus walks forward and
                    // filling the sixth box shows the verify button.
                    EditText[] boxes = {et_first, et_second, et_third, et_four, et_five, et_six};
                    for (int i = 0; i < 6; i++) {
                        boxes[i].setText(code.substring(i, i + 1));
                    }
                }
            }
        });

        // Asks for both SMS permissions only when at least one is missing; the answer arrives in
        // onRequestPermissionsResult under code 102.
        if (!checkAppPermissions(mContext, AppPermissions) && FlagPermissionFlow) {
            ActivityCompat.requestPermissions(ActivityOTPVerified.this, AppPermissions, 102);
        }

        // Each watcher is keyed on its own view, whose id selects the focus rule in
        // afterTextChanged.
        et_first.addTextChangedListener(new GenericTextWatcher(et_first));
        et_second.addTextChangedListener(new GenericTextWatcher(et_second));
        et_third.addTextChangedListener(new GenericTextWatcher(et_third));
        et_four.addTextChangedListener(new GenericTextWatcher(et_four));
        et_five.addTextChangedListener(new GenericTextWatcher(et_five));
        et_six.addTextChangedListener(new GenericTextWatcher(et_six));

        et_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progress.setVisibility(View.GONE);
            }
        });

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each setText("") fires that box's watcher and moves focus back one box; focus is then
        // put on the first box explicitly.
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_first.setText("");
                et_second.setText("");
                et_third.setText("");
                et_four.setText("");
                et_five.setText("");
                et_six.setText("");

                et_six.clearFocus();
                et_first.requestFocus();
            }
        });
    }

    /**
     * Only afterTextChanged acts: one character moves focus to the next box and an emptied box
     * moves it to the previous one.
     */
    public class GenericTextWatcher implements TextWatcher {
        private View view;

        GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {
                case R.id.et_first:
                    // The first box has no previous box, so emptying it leaves focus in place; the
                    // cursor is kept after the digit.
                    if (text.length() == 1) {
                        et_second.requestFocus();
                    }
                    et_first.setSelection(text.length());
                    break;
                case R.id.et_second:
                    // For example, typing "4" into the second box moves focus to the third;
                    // deleting it returns focus to the first.
                    if (text.length() == 1) {
                        et_second.clearFocus();
                        et_third.requestFocus();
                        et_second.setSelection(text.length());
                    } else if (text.length() == 0) {
                        et_second.clearFocus();
                        et_first.requestFocus();
                    }
                    break;
                case R.id.et_third:
                    if (text.length() == 1) {
                        et_third.clearFocus();
                        et_four.requestFocus();
                        et_third.setSelection(text.length());
                    } else if (text.length() == 0) {
                        et_third.clearFocus();
                        et_second.requestFocus();
                    }
                    break;
                case R.id.et_four:
                    if (text.length() == 1) {
                        et_four.clearFocus();
                        et_five.requestFocus();
                        et_four.setSelection(text.length());
                    } else if (text.length() == 0) {
                        et_four.clearFocus();
                        et_third.requestFocus();
                    }
                    break;
                case R.id.et_five:
                    if (text.length() == 1) {
                        et_five.clearFocus();
                        et_six.requestFocus();
                        et_five.setSelection(text.length());
                    } else if (text.length() == 0) {
                        et_five.clearFocus();
                        et_four.requestFocus();
                    }
                    break;
                case R.id.et_six:

                    // The last box shows the verify button and wraps focus back to the first box
                    // rather than moving forward; resending hides the button again.
                    if (text.length() == 1) {
                        progress.setVisibility(View.GONE);
                        btn_verify_OTP.setVisibility(View.VISIBLE);
                        et_six.clearFocus();
                        et_first.requestFocus();
                        et_six.setSelection(text.length());
                    } else if (text.length() == 0) {
                        et_six.clearFocus();
                        et_five.requestFocus();
                    }

                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Handles only request code 102, and only while FlagPermissionFlow is still true.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (FlagPermissionFlow) {

            switch (requestCode) {
                case 102:
                    if (FlagPermissionFlow && Count <= 5) {
                        // Success needs exactly two results with the first one, RECEIVE_SMS,
                        // granted; that clears FlagPermissionFlow and stops further requests.
                        if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            FlagPermissionFlow = false;
                        } else {
                            // Any other answer re-asks. With Count at 1 through 5 each denial
                            // increments it and asks again, and once it reaches 6 the request
                            // stops.
                            Count++;
                            ActivityCompat.requestPermissions(ActivityOTPVerified.this, AppPermissions, 102);
                        }
                    }
                    break;
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_send_OTP:
                // Checks the character length of the typed number, so any input of at least eight
                // characters proceeds to the network check.
                if (fetMobile.getText().length() >= 8) {
                    if (sessionManager.isNetworkAvailable()) {
                        sendOTP();
                    } else {
                        showSnackBar(ActivityOTPVerified.this, "Please check your internet connection .");
                    }
                } else {
                    showSnackBar(ActivityOTPVerified.this, "Please enter valid mobile number");
                }
                break;
            case R.id.btn_verify_OTP:


                // Every box must hold exactly one character; otherwise the user is asked to enter
                // the code.
                if (et_first.getText().length() == 1 && et_second.getText().length() == 1 && et_third.getText().length() == 1 && et_four.getText().length() == 1 && et_five.getText().length() == 1 && et_six.getText().length() == 1) {
                    // Joins the boxes in order, so "1","2","3","4","5","6" gives "123456".
                    EnterOTPValue = et_first.getText().toString() + et_second.getText().toString() + et_third.getText().toString() + et_four.getText().toString() + et_five.getText().toString() + et_six.getText().toString();
                    if (sessionManager.isNetworkAvailable()) {
                        VerifyOTP();
                    } else {
                        showSnackBar(ActivityOTPVerified.this, "Please check your internet connection .");
                    }

                } else {
                    showSnackBar(ActivityOTPVerified.this, "Please enter OTP");
                }
                break;
            case R.id.tv_resend_OTP:
                // Clearing the boxes first means a resent code starts from an empty entry with
                // focus on the first box.
                et_first.setText("");
                et_second.setText("");
                et_third.setText("");
                et_four.setText("");
                et_five.setText("");
                et_six.setText("");
                et_six.clearFocus();
                et_first.requestFocus();
                btn_verify_OTP.setVisibility(View.GONE);
                if (sessionManager.isNetworkAvailable()) {
                    // Resends happen while CountResend is 1, 2 or 3, and each one increments it;
                    // the fourth attempt shows the limit message instead.
                    if (CountResend <= 3) {
                        CountResend++;
                        sendOTP();
                    } else {
                        showSnackBar(ActivityOTPVerified.this, "Maximum number of times for attempting to resend OTP is only 3 times.");
                        // Waits 3000 ms so the snackbar can be read, then leaves the screen
                        // through onBackPressed.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onBackPressed();
                            }
                        }, 3000);
                    }

                } else {
                    showSnackBar(ActivityOTPVerified.this, "Please check your internet connection .");
                }

                break;
            case R.id.tv_edit_mobile:
                // Starts a fresh instance of this activity and finishes the current one, so the
                // send panel, the counters and the fields all return to their initial values.
                Intent intent = new Intent(mContext, ActivityOTPVerified.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Shows the progress dialog and posts the code with the full number and device id. On success
     * the reply is parsed by LoadVerifyOTPResponce; on error the dialog is hidden and the error is
     * only logged.
     */
    private void VerifyOTP() {

        customResponseDialog = new CustomResponseDialog(mContext);
        customResponseDialog.showCustomDialog();
        try {

            // The number sent is the picker's country code followed by the typed digits, so "91"
            // and "9876543210" give "919876543210".
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "VerifyOTP", "http://tempuri.org/VerifyOTP", new VerifyOTPRequest("YOUR_APP_TOKEN", ccp.getSelectedCountryCode() + fetMobile.getText().toString(), EnterOTPValue, deviceId), null, new JSoapCallback() {
                @Override
                public void onError(int errorCode) {
                    customResponseDialog.hideCustomeDialog();
                    String errorMessage;
                    // 0: network error, 1: parsing error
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
                public void onDebugMessage(String messageName, String message) {
                    super.onDebugMessage(messageName, message);
                }

                @Override
                public void onSuccess(Object results) {
                    customResponseDialog.hideCustomeDialog();
                    // resultObj must be stored before the task starts, because doInBackground
                    // reads this field rather than a parameter.
                    resultObj = results.toString();
                    Log.e("VerifyOTP Res", resultObj);
                    new LoadVerifyOTPResponce().execute();


                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }

    }


    /**
     * Same flow as VerifyOTP, but it sends the number with the session's user email. A success
     * reply is handed to LoadChangeDeviceResponce, which switches to the code-entry panel.
     */
    private void sendOTP() {

        customResponseDialog = new CustomResponseDialog(mContext);
        customResponseDialog.showCustomDialog();
        try {

            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "SentOTP", "http://tempuri.org/SentOTP", new SendOTPRequest("YOUR_APP_TOKEN", ccp.getSelectedCountryCode() + fetMobile.getText().toString(), sessionManager.getUserEmail()), null, new JSoapCallback() {
                @Override
                public void onError(int errorCode) {
                    customResponseDialog.hideCustomeDialog();
                    String errorMessage;
                    // 0: network error, 1: parsing error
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
                public void onDebugMessage(String messageName, String message) {
                    super.onDebugMessage(messageName, message);
                    // Unlike VerifyOTP, a debug message here also hides the progress dialog.
                    customResponseDialog.hideCustomeDialog();
                }

                @Override
                public void onSuccess(Object results) {
                    customResponseDialog.hideCustomeDialog();
                    resultObj = results.toString();
                    Log.e("SentOTP Res", resultObj);
                    // The task reads resultObj, which was set just above, and updates the panels
                    // in onPostExecute.
                    new LoadChangeDeviceResponce().execute();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }

    }

    /**
     * Shows the countdown and hides the resend link until the timer finishes, so a resend is
     * offered only after the time runs out.
     */
    final void setTimer() {
        progress.setVisibility(View.VISIBLE);
        tv_timer.setVisibility(View.VISIBLE);
        tv_resend_OTP.setVisibility(View.GONE);

        try {
            // Counts down 181000 ms in 1000 ms ticks. The first tick shows about 03:01; at 125000
            // ms it shows 125 s, which is 2 minutes and 5 seconds, as "02:05".
            new CountDownTimer(181000, 1000) {

                public void onTick(long millisUntilFinished) {
                    int minutes = (int) (millisUntilFinished / 1000) / 60;
                    int seconds = (int) (millisUntilFinished / 1000) % 60;
                    tv_timer.setText("Time remaining: " + String.format("%02d", minutes) + ":" + String.format("%02d", seconds) + " sec");
                }

                public void onFinish() {
                    tv_timer.setVisibility(View.GONE);
                    tv_resend_OTP.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                }
            }.start();
        } catch (Exception ex) {
            // If the timer cannot start, resend is offered at once instead of waiting.
            tv_timer.setVisibility(View.GONE);
            tv_resend_OTP.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Registers this activity's onClick for the four views it handles; the back, clear and
     * last-box listeners are set in onCreate.
     */
    private void setUI() {
        btn_verify_OTP.setOnClickListener(this);
        btn_send_OTP.setOnClickListener(this);
        tv_edit_mobile.setOnClickListener(this);
        tv_resend_OTP.setOnClickListener(this);
    }


    /**
     * Below API 23 permissions are granted at install time, so the check returns true. A null
     * context or array also returns true; otherwise it returns false at the first permission not
     * granted.
     */
    boolean checkAppPermissions(Context context, String[] appPermissions) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        } else if (context != null && appPermissions != null) {
            for (String permission : appPermissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Parses the VerifyOTP reply off the UI thread and then logs the user in or shows the reply's
     * message.
     */
    class LoadVerifyOTPResponce extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(Void... arg0) {

            // Pulls the text of the VerifyOTPResult element out of the raw SOAP result.
            eBookXmlModel eBookXmlModel = XMLParser.parseFeed(resultObj, "VerifyOTPResult");
            // A reply with no result text fails like one that does not parse.
            responce = eBookXmlModel == null ? "" : eBookXmlModel.getResult();
            Log.e("VerifyOTP--->", responce);
            // Only this reply decides: one that does not parse, or holds no row, is a failure.
            Status = "";
            msg = "Something went wrong!";

            try {

                // Expects a JSON array of rows, each with "Status" and "ResponseMessage", for
                // example [{"Status":"success","ResponseMessage":"Verified"}].
                JSONArray json = new JSONArray(responce);

                for (int i = 0; i < json.length(); i++) {
                    JSONObject row = json.getJSONObject(i);

                    // Status and msg are fields shared by both response tasks. The loop keeps the
                    // last row's values.
                    Status = row.getString("Status");
                    msg = row.getString("ResponseMessage");
                    // A verified mobile logs its user in: keep the user the reply names.
                    if (Status.equalsIgnoreCase("success")) {
                        // The whole row is handed to the session, so any other fields the server
                        // sends travel with it.
                        sessionManager.setUser(row);
                    }
                }

            } catch (JSONException e) {
                // A failed parse resets both fields, so onPostExecute shows the generic message
                // rather than stale values.
                Status = "";
                msg = "Something went wrong!";
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

try{

    // Only a row whose Status is "success" logs the user in.
    if (Status.equalsIgnoreCase("success")) {
        sessionManager.setLogin(true);

        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        Intent localIntent = new Intent(getBaseContext(), ActivityHomeScreen.class);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        localIntent.addCategory(Intent.CATEGORY_HOME);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.putExtra("id", "0");
        localIntent.putExtra("Flow", "Push");
        startActivity(localIntent);
        // Finishing removes this screen, so pressing back from the home screen does not return to
        // verification.
        finish();
    } else {
        showSnackBar(ActivityOTPVerified.this, msg);
    }
}catch (Exception e){

}
        }


    }

    /**
     * Parses the SentOTP reply off the UI thread. On success it switches to the code-entry panel
     * and starts the countdown.
     */
    class LoadChangeDeviceResponce extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try{
            // Pulls the text of the SentOTPResult element. If the parser yields null, the catch
            // only hides the dialog, and responce keeps whatever value it held before.
            eBookXmlModel eBookXmlModel = XMLParser.parseFeed(resultObj, "SentOTPResult");
            responce = eBookXmlModel.getResult();
            }catch (NullPointerException e){
                customResponseDialog.hideCustomeDialog();
            }

            try {

                JSONArray json = new JSONArray(responce);
                // Each row overwrites Status and msg, so only the last row decides.
                for (int i = 0; i < json.length(); i++) {
                    JSONObject row = json.getJSONObject(i);

                    Status = row.getString("Status");
                    msg = row.getString("ResponseMessage");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            try{
                Log.e("SentOTP --->", responce);

                // Both outcomes show the server's message. Only success swaps the panels, shows
                // the code-entry header and starts the timer.
                if (!Status.equalsIgnoreCase("success")) {
                    showSnackBar(ActivityOTPVerified.this, msg);

                } else {
                    showSnackBar(ActivityOTPVerified.this, msg);
                    ll_send_OTP.setVisibility(View.GONE);
                    ll_verify_OTP.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.VISIBLE);
                    // The header repeats the number the code was sent to, for example "Verify
                    // 919876543210".
                    otp_mobile.setText("Verify " + ccp.getSelectedCountryCode() + fetMobile.getText().toString());
                    setTimer();
                }
            }catch (NullPointerException e){
                customResponseDialog.hideCustomeDialog();
            }

        }




    }

    /**
     * Shows the message on the activity's content root; 2000 is passed as the duration in
     * milliseconds.
     */
    public void showSnackBar(Activity activity, String message) {
        Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), message, 2000).show();
    }
}
