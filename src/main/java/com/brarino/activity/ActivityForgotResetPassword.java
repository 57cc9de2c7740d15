/*
 * Runs one screen for two password flows, chosen by the launching intent: recovering a password by
 * phone number, or changing it for the logged-in user. Each button validates its fields, checks
 * the network through SessionManager, then sends a SOAP request that includes the device ID. The
 * callback stores the raw reply in resultObj and starts LoadForgotPassResponce or
 * LoadChangePassResponce. Those tasks fill the shared responce, Status and msg fields, then show
 * the message and close the screen on success.
 */
package com.brarino.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andreabaccega.widget.FormEditText;
import com.hbb20.CountryCodePicker;
import com.brarino.R;
import com.brarino.request.ChangePasswordRequest;
import com.brarino.request.ForgotPasswordRequest;
import com.brarino.utils.AppConstants;
import com.brarino.utils.CustomResponseDialog;
import com.brarino.utils.FontsOverride;
import com.brarino.utils.SessionManager;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class ActivityForgotResetPassword extends AppCompatActivity {

    Context mContext;
    @BindView(R.id.ll_Forgot_password)
    LinearLayout ll_Forgot_password;
    @BindView(R.id.ll_Reset_Password)
    LinearLayout ll_Reset_Password;
    @BindView(R.id.tv_back)
    ImageView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.fet_email_address)
    FormEditText fetEmailAddress;
    @BindView(R.id.btn_forgot_pass)
    Button btn_forgot_pass;

    @BindView(R.id.fet_old_password)
    FormEditText fetOldPassword;
    @BindView(R.id.fet_new_password)
    FormEditText fetNewPassword;
    @BindView(R.id.fet_conf_password)
    FormEditText fetConfPassword;
    @BindView(R.id.btn_reset_pass)
    Button btn_reset_pass;

    CustomResponseDialog customResponseDialog;
    SessionManager sessionManager;
    private boolean flag = true;

    /**
     * Settings.Secure.ANDROID_ID, read in onCreate, saved in the session and sent with both
     * requests.
     */
    private String deviceId;

    private View view;

    /**
     * These fields are shared with the two response tasks. resultObj holds the raw SOAP reply set
     * in onSuccess and responce the extracted result string. Status and msg hold the last parsed
     * status and message, which are read in onPostExecute.
     */
    String resultObj, responce, Status, msg;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_change_password);

        mContext = this;
        // This must follow setContentView, because binding looks up each @BindView id in the
        // inflated layout and fails if one is absent.
        ButterKnife.bind(this);
        sessionManager = new SessionManager(mContext);

        customResponseDialog = new CustomResponseDialog(ActivityForgotResetPassword.this);

        view = findViewById(R.id.ll_Forgot_password);
        FontsOverride.setDefaultFont(mContext, "SERIF", "font/open_sans_regular.ttf");

        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        sessionManager.setUserDeviceID(deviceId);

        // The launching intent must carry a Platform extra, or getStringExtra returns null and
        // this call throws. Only ForgotPassword, in any letter case, shows the forgot panel; every
        // other value shows the reset panel.
        if (getIntent().getStringExtra("Platform").equalsIgnoreCase("ForgotPassword")) {
            tv_title.setText("Forgot Password");
            ll_Forgot_password.setVisibility(View.VISIBLE);
            ll_Reset_Password.setVisibility(View.GONE);
        } else {
            tv_title.setText("Reset Password");
            ll_Forgot_password.setVisibility(View.GONE);
            ll_Reset_Password.setVisibility(View.VISIBLE);
        }

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        btn_forgot_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validate each field in turn, focusing the first invalid one
                FormEditText[] fields = {fetEmailAddress};
                boolean allValid = true;
                for (FormEditText field : fields) {
                    if (!field.testValidity()) {
                        field.requestFocus();
                        allValid = false;
                        break;
                    }
                    allValid = field.testValidity();
                }
                if (allValid) {
                        // Without a connection no request is made and the user only sees a
                        // snackbar.
                        if (sessionManager.isNetworkAvailable()) {
                                // Only the length is checked here: text of fewer than six
                                // characters, for example five digits, shows the snackbar instead
                                // of calling the API.
                                if (fetEmailAddress.getText().length()>=6) {
                                    CallForgotPassAPI();
                                } else {
                                showSnackBar(ActivityForgotResetPassword.this, "Please enter valid mobile number");
                            }
                        } else {
                            showSnackBar(ActivityForgotResetPassword.this, "Please check internet connection");
                        }
                }
            }
        });

        btn_reset_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validate each field in turn, focusing the first invalid one
                FormEditText[] fields = {fetOldPassword, fetNewPassword, fetConfPassword};
                boolean allValid = true;
                for (FormEditText field : fields) {
                    if (!field.testValidity() || !allValid) {
                        field.requestFocus();
                        allValid = false;
                        break;
                    }
                    allValid = field.testValidity() && allValid;
                }
                if (allValid) {
                    if (sessionManager.isNetworkAvailable()) {
                        // This compares the exact strings, case and spaces included. Because of
                        // this check, the confirm field later sent as the new password always
                        // equals the new-password field.
                        if (fetNewPassword.getText().toString().equals(fetConfPassword.getText().toString())) {
                            CallChangePassAPI();
                        }else {
                            showSnackBar(ActivityForgotResetPassword.this, "Password not match.");
                        }
                    } else {
                        showSnackBar(ActivityForgotResetPassword.this, "Please check internet connection");
                    }
                }
            }
        });

    }

    // Call ChangePassword API
    final void CallChangePassAPI() {
        // The progress dialog is hidden on every path: in onError, in onSuccess before parsing
        // starts, and in the catch block if the call itself throws.
        customResponseDialog.showCustomDialog();

        try {
            // Sends the mobile number saved in the session, the old password, the confirmed new
            // password and the device ID; the reply arrives on the callback below.
            SOAPManager.get("http://tempuri.org/",
                    AppConstants.BaseUrl,
                    "ChangePassword",
                    "http://tempuri.org/ChangePassword",
                    new ChangePasswordRequest("YOUR_AUTH_TOKEN",sessionManager.getUserMobile(),
                            fetOldPassword.getText().toString(), fetConfPassword.getText().toString(), deviceId),
                    null,
                    new JSoapCallback() {

                        @Override
                        public void onError(int code) {
                            customResponseDialog.hideCustomeDialog();

                            String response = "Unknown error";
                            // Only codes 0 and 1 get a name, and any other code logs Unknown
                            // error. Errors are only logged, so the user sees the dialog close
                            // with no message.
                            switch (code) {
                                case 0:
                                    response = "Network error";
                                    break;
                                case 1:
                                    response = "Parsing error";
                                    break;
                            }
                            Log.v("JSoapExample", response);
                            return;
                        }

                        @Override
                        public void onSuccess(Object result) {
                            customResponseDialog.hideCustomeDialog();

                            // The raw reply must be stored before the task starts, since the task
                            // reads it from this field rather than taking it as a parameter.
                            resultObj=result.toString();
                            Log.e("Forgot pass Res", resultObj);
                            // Parsing runs off the main thread in the task, whose onPostExecute
                            // then shows the outcome on this activity.
                            new LoadChangePassResponce(ActivityForgotResetPassword.this).execute();
                        }

                        @Override
                        public void onDebugMessage(String key, String value) {
                            super.onDebugMessage(key, value);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }

    final void CallForgotPassAPI() {
        customResponseDialog.showCustomDialog();

        try {
            // The phone number is the picker's country code joined directly to the typed text with
            // no separator; for example, code 91 and digits 12345678 give 9112345678.
            SOAPManager.get("http://tempuri.org/",
                    AppConstants.BaseUrl,
                    "ForgotPassword",
                    "http://tempuri.org/ForgotPassword",
                    new ForgotPasswordRequest("YOUR_AUTH_TOKEN", ccp.getSelectedCountryCode()+ fetEmailAddress.getText().toString(), deviceId),
                    null,
                    new JSoapCallback() {

                        @Override
                        public void onError(int code) {
                            customResponseDialog.hideCustomeDialog();

                            String response = "Unknown error";
                            // This uses the same code-to-text mapping as the change-password call,
                            // and it too only logs.
                            switch (code) {
                                case 0:
                                    response = "Network error";
                                    break;
                                case 1:
                                    response = "Parsing error";
                                    break;
                            }
                            Log.v("JSoapExample", response);
                            return;
                        }

                        @Override
                        public void onSuccess(Object result) {
                            customResponseDialog.hideCustomeDialog();

                            resultObj=result.toString();
                            Log.e("Forgot pass Res", resultObj);
                            // Starts the forgot-password parser, which reads the
                            // ForgotPasswordResult element rather than ChangePasswordResult.
                            new LoadForgotPassResponce(ActivityForgotResetPassword.this).execute();
                        }

                        @Override
                        public void onDebugMessage(String key, String value) {
                            super.onDebugMessage(key, value);
                        }
                    });
        } catch (Exception e) {
            // A failure while building or sending the request only prints the stack trace and
            // closes the dialog, with nothing shown to the user.
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }

    public void showSnackBar(Activity context, String msg) {
        // Attaches to the activity's content view; 2000 is passed as a custom duration in
        // milliseconds.
        Snackbar snackbar = Snackbar.make(context.getWindow().getDecorView().findViewById(android.R.id.content), msg, 2000);
        snackbar.show();
    }

}
