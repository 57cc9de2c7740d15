/*
 * Runs one screen that switches between a login form and a registration form, and sends login,
 * registration, device-change and plan-list requests to a SOAP service through SOAPManager. Each
 * call shows a progress dialog, and its callbacks hide the dialog and turn the server's text reply
 * into a toast or a screen change. A successful login stores the first JSON object of the reply in
 * SessionManager and opens the home screen. A "DeviceChanged" reply stores the entered mobile and
 * opens a Yes/No dialog whose Yes starts the device-change call. Registration can carry a profile
 * photo: the picker needs camera and storage permissions, and the camera or gallery result goes
 * through onActivityResult into decodeFile, which fills the shared Base64Image field that the
 * registration request sends.
 */
package com.brarino.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andreabaccega.widget.FormEditText;
import com.google.firebase.iid.FirebaseInstanceId;
import com.hbb20.CountryCodePicker;
import com.brarino.R;
import com.brarino.adapter.AdapterArea;
import com.brarino.ccavenue.ui.WebViewActivity;
import com.brarino.ccavenue.utility.ServiceUtility;
import com.brarino.model.AreaModel;
import com.brarino.model.PlanListModel;
import com.brarino.request.ChangeDeviceRequest;
import com.brarino.request.CommenRequest;
import com.brarino.request.LoginRequest;
import com.brarino.request.RegistrationRequest;
import com.brarino.services.MyFirebaseInstanceIDService;
import com.brarino.utils.AppConstants;
import com.brarino.utils.CustomResponseDialog;
import com.brarino.utils.FontsOverride;
import com.brarino.utils.ImageFilePath;
import com.brarino.utils.SessionManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import es.dmoral.toasty.Toasty;
import pt.joaocruz04.lib.SOAPManager;

/**
 * ButterKnife fills the annotated view fields only when bind runs in onCreate, after
 * setContentView; until then every one of them is null.
 */
public class ActivityLogin extends AppCompatActivity {
    @BindView(R.id.tv_Login)
    TextView tv_Login;
    @BindView(R.id.tv_Register)
    TextView tv_Register;
    @BindView(R.id.fetConfirmPasswordReg)
    FormEditText fetConfirmPasswordReg;
    @BindView(R.id.fetPassworldReg)
    FormEditText fetPassworldReg;
    @BindView(R.id.fetCityReg)
    FormEditText fetCityReg;
    @BindView(R.id.fetEmailAddressReg)
    FormEditText fetEmailAddressReg;
    @BindView(R.id.fetFullNameReg)
    FormEditText fetFullNameReg;
    @BindView(R.id.fetMobileReg)
    FormEditText fetMobileReg;
    @BindView(R.id.fetEmailAddressLogin)
    FormEditText fetEmailAddressLogin;
    @BindView(R.id.fetPasswordLogin)
    FormEditText fetPasswordLogin;
    @BindView(R.id.ll_Registration)
    LinearLayout ll_Registration;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.tv_policy)
    TextView tv_policy;
    @BindView(R.id.uploadImage)
    ImageView uploadImage;
    @BindView(R.id.fileName)
    TextView fileName;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.forgot_pass)
    TextView forgot_pass;
    @BindView(R.id.rg_Payment_mode)
    RadioGroup rg_Payment_mode;
    @BindView(R.id.rg_Card_member)
    RadioGroup rg_Card_member;
    @BindView(R.id.ll_Card_number)
    LinearLayout ll_Card_number;
    @BindView(R.id.ll_Coupon_number)
    LinearLayout ll_Coupon_number;
    @BindView(R.id.ll_Amount)
    LinearLayout ll_Amount;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.tv_back)
    ImageView tv_back;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.ccp_login)
    CountryCodePicker ccp_login;
    @BindView(R.id.rd_group)
    RadioGroup rd_group;
    @BindView(R.id.rb_Online)
    RadioButton rb_Online;
    @BindView(R.id.rb_Offline)
    RadioButton rb_Offline;
    @BindView(R.id.rb_Card_member)
    RadioButton rb_Card_member;
    @BindView(R.id.rb_Non_card_member)
    RadioButton rb_Non_card_member;
    @BindView(R.id.fetCard_No)
    FormEditText fetCard_No;
    @BindView(R.id.fetCoupon_No)
    FormEditText fetCoupon_No;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_ms)
    RadioButton tv_ms;
    @BindView(R.id.tv_mrs)
    RadioButton tv_mrs;
    @BindView(R.id.tv_mr)
    RadioButton tv_mr;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_final_amount)
    TextView tv_final_amount;
    @BindView(R.id.ll_attachment_path)
    LinearLayout ll_attachment_path;
    @BindView(R.id.change_device)
    TextView change_device;

    /**
     * Set to this activity in onCreate and used as the context for dialogs, toasts and intents, so
     * it is null before onCreate runs.
     */
    Context mContext;
    SessionManager sessionManager;
    /**
     * Login, registration and device-change each replace this with a new dialog before showing it,
     * while the plan-list call reuses whichever instance is current.
     */
    CustomResponseDialog customResponseDialog;

    private View v;
    /**
     * Holds the file URI of the camera target chosen in the chooser, because onActivityResult uses
     * it as the image for the camera request code.
     */
    Uri imageUri;
    /**
     * Holds the photo chooser dialog so that each option can dismiss it before starting its own
     * activity.
     */
    public AlertDialog alertMantra;
    /**
     * Request code for a gallery pick, matched in onActivityResult.
     */
    private final static int PICK_IMAGE = 1;
    /**
     * Request code for a camera capture; it must differ from PICK_IMAGE so onActivityResult can
     * tell the two apart.
     */
    private final static int PICK_Camera_IMAGE = 2;
    /**
     * Set by onActivityResult for a successful capture and cleared once decodeFile has run, so a
     * later gallery result does not decode the old camera file.
     */
    private boolean flagCammera = false;
    /**
     * Set for a successful gallery pick and cleared after processGalleryPickedImage, in the same
     * way as the camera flag.
     */
    private boolean flagGallery = false;
    /**
     * Written by decodeFile and read right after by processGalleryPickedImage, so that method
     * depends on decodeFile running first.
     */
    private Bitmap bitmap;
    /**
     * Raw list of AreaModel state entries built in onCreate for AdapterArea.
     */
    private ArrayList stateList;
    private AreaModel modelState;
    private static final int RES_CODE_SIGN_IN = 1001;

    private ArrayList<PlanListModel> planlistArray;

    ArrayList<PlanListModel> planlistCardArray;
    ArrayList<PlanListModel> planlistNonCardArray;
    PlanListModel planListModel;

    /**
     * Sent as the plan field of every RegistrationRequest; this file assigns it only here.
     */
    private String Selected_Plan_ID = "1";
    /**
     * Base64 JPEG of the chosen photo, or empty when none is attached; the close button resets it
     * to empty and both decode paths overwrite it.
     */
    private String Base64Image = "";
    String Sfilename = "";
    /**
     * Sent with the registration request; empty means no card number.
     */
    String Card_Number = "";
    /**
     * Sent with the registration request; empty means no coupon.
     */
    String Coupon_Number = "";
    private String Sstate = "";
    /**
     * Tracks the payment-mode radio group: true for online and false for offline.
     */
    boolean FlagOnline = true;
    /**
     * Tracks the card-member radio group; it starts false, matching a non-card member.
     */
    boolean FlagCardMember = false;

    private static final String TAG = "LogActivityLogin";
    /**
     * Keeps the raw text of the last login reply that reached the success branch.
     */
    String resultObj;

    /**
     * Prefills the full-name field when the user answers Yes in the change-device dialog.
     */
    private String TempFirstName = "";
    private String TempLastName = "";
    /**
     * Prefills the registration email; both places that use it turn null into empty first.
     */
    private String TempEmail = "";
    private String Password = "";
    private String modelNo = "";
    private String contactNo = "";
    /**
     * The device's ANDROID_ID, read in onCreate and sent with the login, registration and
     * device-change requests.
     */
    private String deviceId = "";
    private String dob = "";
    private String gcmId = "";
    private String gender = "Mr";
    private String loginFrom = "";
    private String profileImage = "";
    /**
     * Set to "true" on each login button press.
     */
    private String isLogin = "true";
    /**
     * Firebase instance token read in onCreate and sent with login and registration; getToken can
     * return null when no token has been issued yet.
     */
    private String FirebasedeviceId;

    private static final String EMAIL = "email";
    private ArrayList areaList;
    /**
     * Sent as the order id to the payment page, passed through ServiceUtility.chkNull.
     */
    String ORDER_ID;
    String responce;
    String msg;

    String Status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because bind looks the annotated views
        // up in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Any exception inside this block is caught and ignored at its end, so listeners that come
        // after the failing step are never attached.
        try {
            mContext = this;
            ButterKnife.bind(this);

            sessionManager = new SessionManager(mContext);
            customResponseDialog = new CustomResponseDialog(mContext);
            // The relSearch view is kept in the field v.
            v = findViewById(R.id.relSearch);
            // The screen opens on the login panel, so the title starts as Login.
            tv_title.setText("Login");

            FontsOverride.setDefaultFont(mContext, "SERIF", "font/open_sans_regular.ttf");
            // The instance-ID service is started before the token is read; the token read here is
            // whatever Firebase already holds at this point.
            startService(new Intent(this, MyFirebaseInstanceIDService.class));
            FirebasedeviceId = FirebaseInstanceId.getInstance().getToken();
            // ANDROID_ID is a per-device string from the secure settings.
            deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Each state gets its own new AreaModel, because the list stores references: reusing
            // one object would leave all 36 entries showing the last title set.
            stateList = new ArrayList();
            modelState = new AreaModel();
            modelState.setTitle("Andaman and Nicobar");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Andhra Pradesh");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Arunachal Pradesh");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Assam");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Bihar");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Chandigarh");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Chhattisgarh");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Dadra and Nagar Haveli");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Daman and Diu");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Delhi");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Goa");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Gujrat");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Haryana");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Himachal Pradesh");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Jammu and Kashmir");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Jharkhand");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Karnataka");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Kerala");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Lakshadweep");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Madhya Pradesh");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Maharashtra");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Manipur");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Meghalaya");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Mizoram");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Nagaland");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Odisha");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Puducherry");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Punjab");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Rajasthan");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Sikkim");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Tamil Nadu");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Telangana");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Tripura");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Uttar Pradesh");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("Uttarakhand");
            stateList.add(modelState);
            modelState = new AreaModel();
            modelState.setTitle("West Bengal");
            stateList.add(modelState);
            // The adapter is built over the state list with the custom_state_row layout and its
            // TvAreaName text view.
            AdapterArea adapterArea = new AdapterArea(this,
                    R.layout.custom_state_row, R.id.TvAreaName, stateList);


            // The SDK name comes from indexing the public fields of VERSION_CODES with SDK_INT, so
            // it depends on the order and count of those fields. A release with fewer fields
            // leaves the model name empty, and the listeners below are still attached.
            try {
                modelNo = Build.MANUFACTURER
                        + " " + Build.MODEL + " " + Build.VERSION.RELEASE
                        + " " + Build.VERSION_CODES.class.getFields()[android.os.Build.VERSION.SDK_INT].getName();
            } catch (IndexOutOfBoundsException e) {
                modelNo = "";
            }
            // Shows the login panel, hides registration, and sets the title back to Login.
            tv_Login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ll_Registration.setVisibility(View.GONE);
                    ll_login.setVisibility(View.VISIBLE);
                    tv_title.setText("Login");
                }
            });
            // Switches to the registration panel, clears the name field and prefills the email
            // from TempEmail; a null TempEmail is first turned into an empty string.
            tv_Register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ll_Registration.setVisibility(View.VISIBLE);
                    ll_login.setVisibility(View.GONE);
                    tv_title.setText("SignUp");
                    if (TempEmail == null) {
                        TempEmail = "";
                    }
                    fetFullNameReg.setText("");
                    fetEmailAddressReg.setText(TempEmail);
                }
            });
            // Opens the terms screen without closing this one, so back returns here.
            tv_policy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(mContext, ActivityTermsCondition.class));
                }
            });
            // Opens the password screen with Platform set to ForgotPassword in the intent.
            forgot_pass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(mContext, ActivityForgotResetPassword.class).putExtra("Platform", "ForgotPassword"));
                }
            });
            // With every permission in AppPermissions held, the chooser opens at once; otherwise
            // all three are requested with code 102, and onRequestPermissionsResult opens the
            // chooser later.
            uploadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean permissionStatus = checkAppPermissions(mContext, AppPermissions);
                    if (permissionStatus)
                        alertBoxSelectPhoto(ActivityLogin.this);
                    else
                        ActivityCompat.requestPermissions(ActivityLogin.this, AppPermissions, 102);
                }
            });
            // Removing the attachment empties Base64Image, so a registration sent afterwards
            // carries no image, and it hides the attachment row.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fileName.setText("");
                    Base64Image = "";
                    ll_attachment_path.setVisibility(View.GONE);
                }
            });
            // Online shows the card-member group again but none of its sub-rows; those come back
            // only through the card-member listener. Offline hides the group and all three rows it
            // controls.
            rg_Payment_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_Online:
                            FlagOnline = true;
                            rg_Card_member.setVisibility(View.VISIBLE);
                            break;
                        case R.id.rb_Offline:
                            FlagOnline = false;
                            ll_Card_number.setVisibility(View.GONE);
                            ll_Coupon_number.setVisibility(View.GONE);
                            ll_Amount.setVisibility(View.GONE);
                            rg_Card_member.setVisibility(View.GONE);
                            break;
                    }
                }
            });

            // A card member sees the card-number and amount rows. A non-card member loses the card
            // and coupon rows, while the amount row keeps whatever visibility it had.
            rg_Card_member.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_Card_member:
                            FlagCardMember = true;
                            ll_Card_number.setVisibility(View.VISIBLE);
                            ll_Amount.setVisibility(View.VISIBLE);
                            break;
                        case R.id.rb_Non_card_member:
                            FlagCardMember = false;
                            ll_Card_number.setVisibility(View.GONE);
                            ll_Coupon_number.setVisibility(View.GONE);
                            break;
                    }
                }
            });

            // The progress dialog is shown and then hidden on every branch, so the only dialog
            // still up during the request is the one CallLoginAPI shows.
            btn_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customResponseDialog.showCustomDialog();
                    isLogin = "true";
                    // fetEmailAddressLogin holds the mobile number: the prompt asks for one, and
                    // CallLoginAPI puts the country code in front of it.
                    if((fetEmailAddressLogin.getText().toString()).equals(""))
                    {
                        showSnackBar(ActivityLogin.this,"Please enter mobile number");
                        customResponseDialog.hideCustomeDialog();
                    }
                    else if((fetPasswordLogin.getText().toString()).equals(""))
                    {
                        showSnackBar(ActivityLogin.this,"Please enter your password");
                        customResponseDialog.hideCustomeDialog();
                    }
                    else {
                        customResponseDialog.hideCustomeDialog();
                        CallLoginAPI();
                    }
                }
            });

            // The && chain stops at the first field that fails testValidity, so the fields after
            // it are not checked on that press.
            btn_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (fetFullNameReg.testValidity() && fetCityReg.testValidity() && fetMobileReg.testValidity()
                            && fetEmailAddressReg.testValidity() && fetPassworldReg.testValidity() && fetConfirmPasswordReg.testValidity()) {
                        // The confirmation is the password sent, so the two must match.
                        if (fetPassworldReg.getText().toString().equals(fetConfirmPasswordReg.getText().toString())) {
                            CallRegistrationAPI();
                        } else {
                            showSnackBar(ActivityLogin.this, "Password not match.");
                        }
                    }
                }
            });

            // The header back icon takes the same path as the system back key.
            tv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Going back does not return to an earlier screen: it opens the home screen with id "0" and
     * Flow "Push", the same extras a successful login uses, and finishes this activity.
     */
    @Override
    public void onBackPressed() {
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

    /**
     * Builds the registration request from the form and sends it. The mobile is the picker's
     * country code joined to the typed number with no separator, e.g. "91" + "9876543210" gives
     * "919876543210".
     */
    final void CallRegistrationAPI() {
        // A fresh dialog is made for each call, and both callbacks hide this instance.
        customResponseDialog = new CustomResponseDialog(mContext);
        customResponseDialog.showCustomDialog();
        try {
            SOAPManager.get(
                    "http://tempuri.org/",                              // WS URL Space
                    AppConstants.BaseUrl,      // WS Address
                    "InsertRegistration",                                      // WS Method Name
                    "http://tempuri.org/InsertRegistration",                   // WS Method URL
                    new RegistrationRequest("API_KEY_PLACEHOLDER", fetFullNameReg.getText().toString(), fetCityReg.getText().toString(),
                            ccp.getSelectedCountryCode() + fetMobileReg.getText().toString(), fetEmailAddressReg.getText().toString(),
                            fetConfirmPasswordReg.getText().toString(), deviceId, Base64Image, Selected_Plan_ID, FirebasedeviceId,
                            Coupon_Number, Card_Number, tv_final_amount.getText().toString(), 3),// WS Contract
                    null,                                               // Extra data for the WS
                    new SOAPManager.ISOAPManagerProtocol() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(Object pData) {
                            customResponseDialog.hideCustomeDialog();
                            // The reply is checked as plain text, and the first branch whose
                            // substring matches wins, so the order of these checks decides which
                            // message is shown.
                            String result = pData.toString();

                            if ((result.trim()).contains("Plan expired")) {
                                Toasty.warning(mContext, "Plan expired", Toast.LENGTH_LONG, true).show();
                            } else if ((result.trim()).contains("Duplicate record credentials mismatch")) {
                                Toasty.warning(mContext, "already available", Toast.LENGTH_LONG, true).show();
                            } else if ((result.trim()).contains("Coupon already used")) {
                                Toasty.warning(mContext, "coupon used", Toast.LENGTH_LONG, true).show();
                            } else if ((result.trim()).contains("Duplicate coupon code credentials mismatch")
                                    || (result.trim()).contains("Duplicate record credentials mismatch")) {
                                Toasty.warning(mContext, "coupon exists", Toast.LENGTH_LONG, true).show();
                            } else if ((result.trim()).contains("Coupon expired")) {
                                Toasty.warning(mContext, "coupon expired", Toast.LENGTH_LONG, true).show();
                            } else if ((result.trim()).contains("Coupon not available")) {
                                Toasty.warning(mContext, "coupon", Toast.LENGTH_LONG, true).show();
                            } else if ((result.trim()).contains("Successfully Transaction Completed") || (result.trim()).contains("Successfully Transaction Registration")) {
                                // completed transactions need no message
                            } else if (result.trim().equals("1")) {
                                Toasty.success(mContext, "Register sucessfully", Toast.LENGTH_LONG, true).show();
                                // The new mobile number is verified next; the OTP screen reads it
                                // from the session.
                                sessionManager.setMobile(fetMobileReg.getText().toString());
                                startActivity(new Intent(mContext, ActivityOTPVerified.class));
                            } else {
                                // Any reply that none of the checks recognise is shown to the user
                                // as it was received.
                                Toasty.error(mContext, result, Toast.LENGTH_LONG, true).show();
                            }
                        }

                        @Override
                        public void onFailure(Throwable ex) {
                            customResponseDialog.hideCustomeDialog();
                            // A transport or SOAP failure shows the exception's toString in the
                            // toast.
                            Toasty.error(mContext, ex.toString(), Toast.LENGTH_LONG, true).show();
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the country code joined to the typed mobile, the password, ANDROID_ID and the Firebase
     * token, then routes on the text reply.
     */
    final void CallLoginAPI() {
        customResponseDialog = new CustomResponseDialog(mContext);
        customResponseDialog.showCustomDialog();
        try {
            SOAPManager.get(
                    "http://tempuri.org/",                              // WS URL Space
                    AppConstants.BaseUrl,      // WS Address
                    "Login",                                      // WS Method Name
                    "http://tempuri.org/Login",                   // WS Method URL
                    new LoginRequest("API_KEY_PLACEHOLDER",ccp_login.getSelectedCountryCode() + fetEmailAddressLogin.getText().toString(), fetPasswordLogin.getText().toString(),deviceId,FirebasedeviceId),// WS Contract
                    null,                                               // Extra data for the WS
                    new SOAPManager.ISOAPManagerProtocol() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(Object pData) {
                            customResponseDialog.hideCustomeDialog();
                            String result = pData.toString();
                            // This comparison is exact and untrimmed, so it matches only a reply
                            // that is the word with its surrounding double quotes.
                            if (result.equals("\"DeviceChanged\"")) {
                                // The change-device call sends the session's mobile.
                                sessionManager.setUserMobile(ccp_login.getSelectedCountryCode() + fetEmailAddressLogin.getText().toString());
                                Login("Would you like to change your existing device?");
                            } else if ((result.trim()).contains("Password Wrong")) {
                                Toasty.warning(mContext, "Wrong password", Toast.LENGTH_LONG, true).show();
                            } else if ((result.trim()).contains("Mobile No not Exist")) {
                                Toasty.warning(mContext, "Wrong mobile number", Toast.LENGTH_LONG, true).show();
                            } else if ((result.trim()).contains("Plan Expired")) {
                                Toasty.warning(mContext, "Plan expired", Toast.LENGTH_LONG, true).show();
                            } else {
                                resultObj = result;
                                // The success toast is shown before the reply is parsed, so a
                                // reply that is not a JSON array still shows it, but a
                                // JSONException leaves the user on this screen with no session
                                // set.
                                Toasty.success(mContext, "Login successfully", Toast.LENGTH_LONG, true).show();
                                // The reply names the user: keep it and go home logged in.
                                try {
                                    // Only the first object of the reply array is stored as the
                                    // user.
                                    sessionManager.setUser(new JSONArray(result).getJSONObject(0));
                                    // The login flag is set only after the user object has been
                                    // stored, so the flag never stands without user data.
                                    sessionManager.setLogin(true);
                                    Intent intent = new Intent(getBaseContext(), ActivityHomeScreen.class);
                                    intent.putExtra("id", "0");
                                    intent.putExtra("Flow", "Push");
                                    startActivity(intent);
                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable ex) {
                            customResponseDialog.hideCustomeDialog();
                            // Every failure of the call itself gets this same fixed message,
                            // whatever the cause.
                            Toast.makeText(mContext, "Incorrect Password", Toast.LENGTH_LONG).show();
                        }
                    }
            );
        } catch (Exception e) {
        }
    }

    /**
     * Asks for the plan list and turns each reply object that has a Planid into a PlanListModel in
     * planlistArray.
     */
    final void CallPlanListAPI() {
        // Unlike the other calls, this one reuses the current dialog instance instead of creating
        // a new one.
        customResponseDialog.showCustomDialog();
        try {
            SOAPManager.get(
                    "http://tempuri.org/",                              // WS URL Space
                    AppConstants.BaseUrl,      // WS Address
                    "GetPlanList",                                      // WS Method Name
                    "http://tempuri.org/GetPlanList",                   // WS Method URL
                    new CommenRequest("API_KEY_PLACEHOLDER"),
                    // WS Contract
                    null,                                               // Extra data for the WS
                    new SOAPManager.ISOAPManagerProtocol() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(Object pData) {
                            customResponseDialog.hideCustomeDialog();
                            String result = pData.toString();
                            // matches("") is true only for an empty string, so a blank or
                            // all-whitespace reply sets the list to null rather than empty.
                            if ((result.trim()).matches("")) {
                                planlistArray = null;
                            } else {
                                try {
                                    // The lists are rebuilt on every successful reply, so plans
                                    // from an earlier call do not pile up.
                                    planlistArray = new ArrayList<>();
                                    planlistCardArray = new ArrayList<>();
                                    planlistNonCardArray = new ArrayList<>();
                                    JSONArray dataArray = new JSONArray(result);
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject jsonobject = dataArray.getJSONObject(i);
                                        // Objects without a Planid are skipped. The opt getters
                                        // return 0 or "" for missing keys, so a partial object
                                        // still becomes a plan.
                                        if (jsonobject.has("Planid")) {
                                            planListModel = new PlanListModel();
                                            planListModel.setPlanid(jsonobject.optInt("Planid"));
                                            planListModel.setPlanName(jsonobject.optString("PlanName"));
                                            planListModel.setPlanAmt(jsonobject.optString("PlanAmt"));
                                            planListModel.setPlanValid(jsonobject.optString("Planvalid"));
                                            planListModel.setPlanCardId(jsonobject.optString("PlanCardId"));
                                            planListModel.setDuration(jsonobject.optString("Duration"));

                                            if (planListModel.getPlanCardId().contains(" ")) {
                                                planlistArray.add(planListModel);
                                            } else {
                                                planlistArray.add(planListModel);
                                            }
                                        }
                                    }

                                    // When at least one plan was parsed, the card-member radio
                                    // button is unchecked.
                                    if (planlistArray.size() != 0) {
                                        rb_Card_member.setChecked(false);
                                    }

                                } catch (JSONException e) {
                                    // A parse error leaves the lists holding whatever was added
                                    // before the failing element.
                                    e.printStackTrace();
                                    Log.e("JSONARRAY Error--->", e.toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable ex) {
                            customResponseDialog.hideCustomeDialog();
                            ex.printStackTrace();
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the server to move the account to this device, using the mobile the login callback
     * saved in the session and this device's ANDROID_ID.
     */
    final void CallChangeDeviceAPI() {
        customResponseDialog = new CustomResponseDialog(mContext);
        customResponseDialog.showCustomDialog();
        try {
            SOAPManager.get(
                    "http://tempuri.org/",                              // WS URL Space
                    AppConstants.BaseUrl,      // WS Address
                    "CheckIsDeviceChanged",                                      // WS Method Name
                    "http://tempuri.org/CheckIsDeviceChanged",                   // WS Method URL
                    new ChangeDeviceRequest("API_KEY_PLACEHOLDER", sessionManager.getUserMobile(),deviceId),
                    // WS Contract
                    null,                                               // Extra data for the WS
                    new SOAPManager.ISOAPManagerProtocol() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(Object pData) {
                            customResponseDialog.hideCustomeDialog();
                            String result = pData.toString();
                            // matches("true") works as an exact, case-sensitive comparison with
                            // the word true, applied after trimming.
                            if (result.trim().matches("true")) {
                                Toasty.success(mContext, "Changed device successfully", Toast.LENGTH_LONG, true).show();
                            } else if ((result.trim()).contains("not Exist")) {
                                Toasty.error(mContext, "Wrong mobile enterd", Toast.LENGTH_LONG, true).show();
                            } else {
                                Toasty.error(mContext, result, Toast.LENGTH_LONG, true).show();
                            }
                        }

                        @Override
                        public void onFailure(Throwable ex) {
                            customResponseDialog.hideCustomeDialog();
                            Toasty.error(mContext, ex.toString(), Toast.LENGTH_LONG, true).show();
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the login call, a failure while building the request also hides the dialog
            // here, so it does not stay on screen.
            customResponseDialog.hideCustomeDialog();
        }
    }

    /**
     * Shows a Yes/No dialog with the given message. The dialog cannot be cancelled, so only the
     * two buttons close it; the msg parameter hides the field of the same name.
     */
    public void Login(String msg) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete_answer);
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window's current attributes are copied first, so only the width and gravity change
        // from the defaults.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        // A transparent window background lets the layout's own background show at full width.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

        TextView no = dialog.findViewById(R.id.no);
        TextView title = dialog.findViewById(R.id.tv_title);
        TextView msgchange = dialog.findViewById(R.id.msgchange);
        TextView yes = dialog.findViewById(R.id.yes);


        title.setText("Change Device");
        msgchange.setText(msg);
        yes.setText("Yes");
        no.setText("No");
        // Yes moves the user to the registration panel, prefilled from TempFirstName and
        // TempEmail, and starts the device-change call; its result arrives later as a toast.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_Registration.setVisibility(View.VISIBLE);
                ll_login.setVisibility(View.GONE);
                tv_title.setText("SignUp");
                if (TempEmail == null) {
                    TempEmail = "";
                }
                fetFullNameReg.setText(TempFirstName);
                fetEmailAddressReg.setText(TempEmail);
                CallChangeDeviceAPI();
                dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the camera/gallery chooser. alertMantra is assigned after the listeners are attached
     * but before the dialog is shown, so it is already set when either option calls dismiss.
     */
    public void alertBoxSelectPhoto(Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View prompt = inflater.inflate(R.layout.alert_box_take_photo, null);
        LinearLayout layoutCamera = prompt.findViewById(R.id.layoutCamera);
        LinearLayout layoutGallery = prompt.findViewById(R.id.LayoutGallery);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(prompt);

        layoutCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertMantra.dismiss();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Every capture targets the same profile.jpg in the external storage root, so each
                // new photo overwrites the last one. The camera gets a content:// URI for it, while
                // imageUri keeps the file's own URI because onActivityResult reads it back for the
                // camera case.
                File photo = new File(Environment.getExternalStorageDirectory(), "profile.jpg");
                imageUri = Uri.fromFile(photo);
                // The authority must be the package name plus ".fileprovider" to match the
                // FileProvider declared for this app, or getUriForFile throws.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(ActivityLogin.this, getPackageName() + ".fileprovider", photo));
                // The write grant lets the camera app save into the URI it was handed.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, PICK_Camera_IMAGE);
            }
        });

        layoutGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertMantra.dismiss();
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
        alertMantra = builder.create();
        alertMantra.show();
    }

    /**
     * The order matters: onRequestPermissionsResult looks only at the first result, which is
     * CAMERA.
     */
    String[] AppPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Returns true when every permission is granted. It also returns true below Android M, where
     * permissions are granted at install, and when either argument is null. It stops at the first
     * permission not granted.
     */
    boolean checkAppPermissions(Context context, String[] appPerms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (context == null || appPerms == null)) {
            return true;
        }
        for (String perm : appPerms) {
            if (ActivityCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 102 is handled; when the user refuses, the chooser simply does not open and no
        // message is shown.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 102:
                // The chooser opens here only when every permission asked for has a result and the
                // first is granted.
                if (grantResults.length == AppPermissions.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    alertBoxSelectPhoto(ActivityLogin.this);
                }
        }
    }

    /**
     * Works out the picked image URI from the request code, derives a file path and a display
     * name, then hands the image to the decoder that matches its source.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri selectedImageUri = null;
        switch (requestCode) {
            case PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    // For a gallery pick the image URI comes from the returned intent; a cancelled
                    // pick leaves it null with no message.
                    selectedImageUri = data.getData();
                    flagGallery = true;
                }
                break;
            case PICK_Camera_IMAGE:
                if (resultCode == RESULT_OK) {
                    // For the camera, the URI comes from the field set before launch, not from the
                    // intent.
                    selectedImageUri = imageUri;
                    flagCammera = true;
                } else {
                    Toast.makeText(this, "Picture was not taken", Toast.LENGTH_SHORT).show();
                }
                break;
        }

        if (selectedImageUri != null) {
            try {
                String selectedImagePath = selectedImageUri.getPath();
                // The path is looked up through the MediaStore DATA column first, with the URI's
                // own path as the fallback. If both are null, a later call on the null path
                // throws, and the catch reports Internal error.
                String filePath = getPath(selectedImageUri);
                if (filePath == null && selectedImagePath != null) {
                    filePath = selectedImagePath;
                } else if (filePath == null) {
                    Toast.makeText(getApplicationContext(), "Unknown path", Toast.LENGTH_LONG).show();
                    Log.e("Bitmap", "Unknown path");
                }
                Log.e("File Path---->", filePath);

                // The name is the text after the last slash, e.g.
                // "/storage/emulated/0/profile.jpg" gives "profile.jpg"; with no slash,
                // lastIndexOf gives -1 and the whole path is kept.
                Sfilename = filePath.substring(filePath.lastIndexOf("/") + 1);
                ll_attachment_path.setVisibility(View.VISIBLE);
                fileName.setText(Sfilename);

                if (flagCammera == true) {

                    // The camera branch decodes the resolved file path directly and clears its
                    // flag afterwards.
                    decodeFile(filePath);
                    flagCammera = false;
                }
                if (flagGallery == true) {
                    // The gallery branch works out the path again from the intent through
                    // ImageFilePath and overwrites the file name shown.
                    processGalleryPickedImage(data);
                    flagGallery = false;
                }
            } catch (Exception e) {
                Toast toast = Toast.makeText(getApplicationContext(), "Internal error", Toast.LENGTH_LONG);
                toast.show();
                Log.e("Internal error--->", e.getMessage(), e);
            }
        }
    }

    /**
     * The gallery path is decoded down-sampled by decodeFile, and it uses the platform Base64
     * encoder with DEFAULT flags. The camera path uses the utils Base64 encoder instead. If
     * decoding returns null, compress throws, the exception is printed, and Base64Image keeps its
     * previous value.
     */
    private void processGalleryPickedImage(Intent data) {
        if (data != null) {
            // A null path from ImageFilePath makes the log call or substring throw here; that
            // exception escapes this method's inner try and is caught in onActivityResult.
            String filePath = ImageFilePath.getPath(ActivityLogin.this, data.getData());
            Log.e("Gallary Path-->", filePath);
            fileName.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
            try {
                // Down-sampled as the camera photo is, so a large photo fits in memory.
                decodeFile(filePath);
                Bitmap bitmap = ActivityLogin.this.bitmap;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                byte[] byteArray = baos.toByteArray();
                Base64Image = android.util.Base64.encodeToString(byteArray, android.util.Base64.DEFAULT);
                Log.e("Base64Image", Base64Image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showSnackBar(this, "Error occurred in selecting image, try again");
            fileName.setText("");
        }
    }

    /**
     * Decodes the image at filePath at a reduced size, stores it in bitmap, and sets Base64Image
     * to its JPEG bytes encoded with the utils Base64 encoder.
     */
    public void decodeFile(String filePath) {
        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        // The first pass reads only the width and height, allocating no pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, o);
        // The new size we want to scale to
        final int REQUIRED_SIZE = 1024;
        // Find the correct scale value. It should be the power of 2.
        int width_tmp = o.outWidth, height_tmp = o.outHeight;
        int scale = 1;
        // The loop halves both sides until each is under 1024 and doubles the scale each time. For
        // 4000x3000: 2000x1500 with scale 2, then 1000x750 with scale 4, then it stops. Because of
        // >=, 1024x768 still halves once, to scale 2.
        while (width_tmp >= REQUIRED_SIZE || height_tmp >= REQUIRED_SIZE) {
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }
        // Decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        // If the bounds pass could not read the file, the width and height are -1, so the scale
        // stays 1, this decode returns null, and compress throws to the caller.
        o2.inSampleSize = scale;
        bitmap = BitmapFactory.decodeFile(filePath, o2);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 90 JPEG; the size of the Base64 string follows from the down-sampled pixel
        // count.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        byte[] byteArray = baos.toByteArray();
        Base64Image = com.brarino.utils.Base64.encodeBytes(byteArray);
        Log.e("Base64Image", Base64Image);
    }

    /**
     * Returns the DATA column of the first row the MediaStore query returns, or null when there is
     * no cursor. An empty cursor makes getString throw, and onActivityResult catches that.
     * managedQuery leaves closing the cursor to the activity.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (null != cursor) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } else return null;
    }

    /**
     * Saves the shown duration in the session, checks that the access code, merchant id, currency
     * and amount strings are non-empty after trimming, then opens the payment WebViewActivity. The
     * billing name, phone, email and city are read from the session.
     */
    private void CallCcavenuePage() {
        sessionManager.setDuration(tv_duration.getText().toString());
        String accessCode = ServiceUtility.chkNull("ACCESS_CODE_PLACEHOLDER").toString().trim();
        String merchentId = ServiceUtility.chkNull("MERCHANT_ID_PLACEHOLDER").toString().trim();
        String currency = ServiceUtility.chkNull("INR").toString().trim();
        String amount = ServiceUtility.chkNull("200").toString().trim();

        // If any of the four strings is empty, no payment screen opens and a snackbar asks for all
        // parameters.
        if (!accessCode.equals("") && !merchentId.equals("") && !currency.equals("") && !amount.equals("")) {
            Intent intent = new Intent(ActivityLogin.this, WebViewActivity.class);

            intent.putExtra("access_code", ServiceUtility.chkNull("ACCESS_CODE_PLACEHOLDER").toString().trim());
            intent.putExtra("merchant_id", ServiceUtility.chkNull("MERCHANT_ID_PLACEHOLDER").toString().trim());
            intent.putExtra("order_id", ServiceUtility.chkNull(ORDER_ID).toString().trim());
            intent.putExtra("currency", String.valueOf(ServiceUtility.chkNull("INR")));
            intent.putExtra("amount", ServiceUtility.chkNull(tv_final_amount.getText().toString()).toString().trim());
            intent.putExtra("billing_name", sessionManager.getUserName());
            intent.putExtra("billing_tel", sessionManager.getUserMobile());
            intent.putExtra("billing_email", sessionManager.getUserEmail());
            intent.putExtra("billing_city", sessionManager.getUserCity());
            intent.putExtra("billing_state", "");
            intent.putExtra("billing_country", "India");

            intent.putExtra("redirect_url", ServiceUtility.chkNull("https://secure.ccavenue.com/jsp/ccavResponseHandler.jsp").toString().trim());
            intent.putExtra("cancel_url", ServiceUtility.chkNull("https://secure.ccavenue.com/jsp/ccavResponseFailure.jsp").toString().trim());

            startActivity(intent);

        } else {
            showSnackBar(ActivityLogin.this, "All parameters are mandatory.");
        }
    }

    public void showSnackBar(Activity activity, String message) {
        // The snackbar is anchored to the activity's content root, so it can be shown whichever
        // panel is visible.
        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // The 2000 passed as the duration is read as milliseconds rather than as one of the LENGTH
        // constants.
        Snackbar.make(view, message, 2000).show();
    }
}
