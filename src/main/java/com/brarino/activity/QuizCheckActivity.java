/*
 * Lets the user pick between a mock (offline) quiz and an online quiz, then sign in to the chosen
 * kind before QuizActivity opens. onCreate calls ActiveTestBlock, whose reply decides which panels
 * are visible and then starts ForceLogout, whose reply may clear a stored quiz login. The Offline
 * button uses MockQuizRegistration and the Online button uses VerifyEnrolmentNo followed by
 * ConfirmDialog. Each SOAP call stores its raw reply in resultObj, and an AsyncTask parses it into
 * the shared Status and msg fields off the main thread. Its onPostExecute then updates the views
 * and the SessionManager flags on the main thread.
 */
package com.brarino.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andreabaccega.widget.FormEditText;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hbb20.CountryCodePicker;
import com.brarino.R;
import com.brarino.parser.XMLParser;
import com.brarino.request.CommenRequest;
import com.brarino.request.MockQuizRegistrationRequest;
import com.brarino.request.VerifyEnrolmentNoRequest;
import com.brarino.utils.AppConstants;
import com.brarino.utils.CustomResponseDialog;
import com.brarino.utils.SessionManager;
import com.brarino.utils.eBookXmlModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import de.hdodenhof.circleimageview.CircleImageView;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class QuizCheckActivity extends AppCompatActivity {

    /**
     * activity and mContext both point at this screen; they are set in onCreate and used by the
     * callbacks and tasks below, which outlive the click that started them.
     */
    Activity activity;
    Context mContext;
    /**
     * Replaced by a new instance at the start of every SOAP call, so whichever task finishes hides
     * the dialog that its own call opened.
     */
    CustomResponseDialog customResponseDialog;

    /**
     * Fields shared by each SOAP callback and its parser task. resultObj holds the raw reply,
     * responce the JSON text taken from it, and Status and msg the parsed outcome. ActiveTest and
     * AppLogout hold the server's mode codes, and EnrolmentNo holds the number typed into the
     * online login dialog.
     */
    String resultObj, ActiveTest, EnrolmentNo, Status, msg, responce, AppLogout;

    @BindView(R.id.btn_Online)
    Button btn_Online;

    @BindView(R.id.btn_Offline)
    Button btn_Offline;

    /**
     * ll_Mock and ll_Online are the two panels that LoadActiveTestBlock shows or hides from the
     * ActiveTest code.
     */
    @BindView(R.id.ll_Mock)
    LinearLayout ll_Mock;

    @BindView(R.id.ll_Online)
    LinearLayout ll_Online;

    private String ResponceData;
    private String deviceId;
    /**
     * Set to the number that MockQuizRegistration is called with.
     */
    private String mobile;

    SessionManager sessionManager;
    /**
     * Assigned only in ConfirmDialog, so LoadProfile, which draws into it, must run after that
     * dialog has been built.
     */
    CircleImageView profile_image;

    @BindView(R.id.tv_title)
    TextView tv_title;

    ProgressDialog pDialog;

    /**
     * Leaves to ActivityHomeScreen with the extras id "0" and Flow "Push". The back arrow in the
     * title bar is wired to this method, so both exits behave the same.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_check);
        // Binding has to happen before any @BindView field is touched, such as tv_title on the
        // next lines and the buttons further down.
        ButterKnife.bind(this);
        mContext = this;
        activity = this;

        sessionManager = new SessionManager(mContext);

        tv_title.setText("Test");

        ImageView img_back = findViewById(R.id.img_back);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Starts the chain of server calls: ActiveTestBlock, and then ForceLogout once its reply
        // has been handled.
        ActiveTestBlock();


        // Offline flow. It marks the quiz as offline (setQuizType false) and copies the user photo
        // into the online photo slot. A stored mock registration sends the user straight to the
        // quiz. Otherwise a logged-in user is registered with the app account's name and mobile,
        // and a guest is asked for both in a dialog.
        btn_Offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sessionManager.setQuizType(false);
                sessionManager.setPhotoOnline(sessionManager.getUserPhoto());
                if (sessionManager.getLogin()) {
                    sessionManager.setMobile(sessionManager.getUserMobile());
                    sessionManager.setName(sessionManager.getUserName());
                    // When a mock registration is already stored, the offline name and mobile
                    // replace the account values set just above, so the quiz shows the registered
                    // identity.
                    if(sessionManager.getQuizOfflineLogin()) {
                        sessionManager.setMobile(sessionManager.getMobileOffline());
                        sessionManager.setName(sessionManager.getNameOffline());
                        Intent intent = new Intent(mContext, QuizActivity.class);
                        startActivity(intent);
                    } else {
                        // The account holder registers without a dialog, using the values copied
                        // from the account on the lines above.
                        MockQuizRegistration(sessionManager.getUserName(), sessionManager.getMobile());
                    }
                } else {
                    if (sessionManager.getQuizOfflineLogin()) {
                        sessionManager.setMobile(sessionManager.getMobileOffline());
                        sessionManager.setName(sessionManager.getNameOffline());
                        Intent intent = new Intent(mContext, QuizActivity.class);
                        startActivity(intent);
                    } else {
                        final Dialog dialog = new Dialog(mContext);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_mock_login);
                        dialog.setCancelable(true);
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(dialog.getWindow().getAttributes());
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.gravity = Gravity.CENTER;
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.getWindow().setAttributes(lp);
                        dialog.show();

                        final com.andreabaccega.widget.FormEditText fetName = dialog.findViewById(R.id.fetName);
                        final com.andreabaccega.widget.FormEditText fetMobile = dialog.findViewById(R.id.fetMobile);
                        final CountryCodePicker ccpLogin = dialog.findViewById(R.id.ccpLogin);

                        TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
                        TextView txt_submit = dialog.findViewById(R.id.txt_submit);

                        txt_submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The right-hand side is evaluated first, so testValidity runs on
                                // each field the loop reaches. The loop stops at the first invalid
                                // field, for example an empty name, and focuses it, so the mobile
                                // field is not checked on that tap.
                                com.andreabaccega.widget.FormEditText[] allFields = {fetName, fetMobile};
                                boolean allValid = true;
                                for (com.andreabaccega.widget.FormEditText field : allFields) {
                                    allValid = field.testValidity() && allValid;
                                    if (!allValid) {
                                        field.requestFocus();
                                        break;
                                    }
                                }
                                if (allValid) {
                                    // A second check after the field validator. A five-digit entry
                                    // such as "12345" is rejected with a toast and the dialog
                                    // stays open for correction.
                                    if (fetMobile.getText().length() >= 6) {
                                        dialog.cancel();
                                        sessionManager.setNameOffline(fetName.getText().toString());
                                        // The country code is prefixed with no separator, so code
                                        // "91" and number "123456" are stored as "91123456". The
                                        // same joined string is sent to MockQuizRegistration
                                        // below.
                                        sessionManager.setMobileOffline(ccpLogin.getSelectedCountryCode() + fetMobile.getText().toString());
                                        sessionManager.setName(fetName.getText().toString());
                                        sessionManager.setMobile(ccpLogin.getSelectedCountryCode() + fetMobile.getText().toString());
                                        MockQuizRegistration(fetName.getText().toString(), ccpLogin.getSelectedCountryCode() + fetMobile.getText().toString());
                                    } else {
                                        Toast.makeText(mContext, "Enter valid mobile number", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });

                        txt_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.cancel();
                            }
                        });

                    }
                }
            }
        });

        // Online flow. The quiz is marked as online first. A stored online login reuses the saved
        // name and enrolment number; otherwise a dialog asks for the enrolment number, which is
        // then checked by VerifyEnrolmentNo.
        btn_Online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sessionManager.setQuizType(true);
                if (sessionManager.getQuizOnlineLogin()) {
                    // The flag is already true in this branch; setting it again, together with the
                    // quiz type, leaves the session in the same state that ConfirmDialog's submit
                    // writes.
                    sessionManager.setQuizOnlineLogin(true);
                    sessionManager.setQuizType(true);
                    sessionManager.setName(sessionManager.getNameOnline());
                    sessionManager.setMobile(sessionManager.getMobileOnline());
                    Intent intent = new Intent(mContext, QuizActivity.class);
                    startActivity(intent);
                } else {
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_quiz_login);
                    dialog.setCancelable(true);
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.gravity = Gravity.CENTER;
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setAttributes(lp);
                    dialog.show();

                    final com.andreabaccega.widget.FormEditText fetMobile = dialog.findViewById(R.id.fetMobile);

                    TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
                    TextView txt_submit = dialog.findViewById(R.id.txt_submit);

                    txt_submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only one field is checked here, so the loop either passes or focuses
                            // the enrolment number field.
                            com.andreabaccega.widget.FormEditText[] allFields = {fetMobile};
                            boolean allValid = true;
                            for (com.andreabaccega.widget.FormEditText field : allFields) {
                                allValid = field.testValidity() && allValid;
                                if (!allValid) {
                                    field.requestFocus();
                                    break;
                                }
                            }
                            if (allValid) {
                                dialog.cancel();
                                // VerifyEnrolmentNo reads this field when it builds its request,
                                // so it has to be assigned before the call.
                                EnrolmentNo = fetMobile.getText().toString();
                                VerifyEnrolmentNo();
                            }
                        }
                    });

                    txt_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }
                    });

                }
            }
        });

    }

    /**
     * Shows the progress dialog and asks the server which quiz modes are open. The dialog stays
     * visible until either onError or LoadActiveTestBlock's onPostExecute hides it.
     */
    private void ActiveTestBlock() {

        customResponseDialog = new CustomResponseDialog(mContext);
        customResponseDialog.showCustomDialog();
        String deviceId = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID);
        try {
            SOAPManager.get("http://tempuri.org/",
                    AppConstants.BaseUrl,
                    "ActiveTestBlock",
                    "http://tempuri.org/ActiveTestBlock", new CommenRequest("YOUR_API_KEY"), null, new JSoapCallback() {
                        @Override
                        public void onDebugMessage(String tag, String message) {
                            super.onDebugMessage(tag, message);
                        }

                        @Override
                        public void onError(int errorCode) {
                            // On a failed call the chain stops here: the dialog is hidden and
                            // ForceLogout is not started.
                            customResponseDialog.hideCustomeDialog();
                            showSnackBar(activity, "Something went wrong!");
                            String msg = "Unknown error";
                            // Code 0 maps to a network message and code 1 to a parsing message;
                            // any other code keeps "Unknown error". The text goes only to the log,
                            // and the user always sees the generic snackbar.
                            switch (errorCode) {
                                case 0:
                                    msg = "Network error";
                                    break;
                                case 1:
                                    msg = "Parsing error";
                                    break;
                            }
                            Log.v("JSoapExample", msg);
                        }

                        @Override
                        public void onSuccess(Object response) {
                            // The raw SOAP reply is kept in the shared field because the AsyncTask
                            // started on the next line reads it from there rather than taking a
                            // parameter.
                            resultObj = response.toString();
                            System.out.println("There!");
                            new QuizCheckActivity.LoadActiveTestBlock().execute();
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pulls the ActiveTestBlockResult element out of the XML reply, reads it as a JSON array of
     * objects with Status, ResponseMessage and, on success, ActiveTest, and then sets the panels
     * on the main thread.
     */
    public class LoadActiveTestBlock extends AsyncTask<Context, Void, Void> {

        @Override
        protected Void doInBackground(Context... contexts) {
            eBookXmlModel boomMyMarkList = XMLParser.parseFeed(resultObj, "ActiveTestBlockResult");
            responce = boomMyMarkList.getResult();
            Log.e("ActiveTestBlock--->", responce);
            // A reply that does not parse, or holds no entry, is a failure.
            Status = "";
            msg = "Something went wrong!";
            try {
                JSONArray posts = new JSONArray(responce);
                // Each element overwrites Status and msg, so when the array has several entries
                // the last one decides the outcome. If parsing throws, the reply is a failure.
                for (int i = 0; i < posts.length(); i++) {
                    JSONObject post = posts.getJSONObject(i);
                    Status = post.getString("Status");
                    msg = post.getString("ResponseMessage");
                    if (post.getString("Status").equalsIgnoreCase("success")) {
                        ActiveTest = post.getString("ActiveTest");
                    }
                }
            } catch (JSONException e) {
                Status = "";
                msg = "Something went wrong!";
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            customResponseDialog.hideCustomeDialog();
            // ActiveTest "0" shows both panels, "1" only the mock panel and "2" only the online
            // panel. Any other value leaves both panels as the layout defines them.
            if (Status.equalsIgnoreCase("success")) {
                if (ActiveTest.equalsIgnoreCase("0")) {
                    ll_Mock.setVisibility(View.VISIBLE);
                    ll_Online.setVisibility(View.VISIBLE);
                } else if (ActiveTest.equalsIgnoreCase("1")) {
                    ll_Mock.setVisibility(View.VISIBLE);
                    ll_Online.setVisibility(View.GONE);
                } else if (ActiveTest.equalsIgnoreCase("2")) {
                    ll_Mock.setVisibility(View.GONE);
                    ll_Online.setVisibility(View.VISIBLE);
                }
            } else {
                // On failure msg holds either the server's ResponseMessage or the default text set
                // before parsing.
                showSnackBar(activity, msg);
            }
            // Runs after every parsed reply, whether it succeeded or not, so the two calls happen
            // one after the other and never write resultObj at the same time.
            ForceLogout();
        }
    }

    /**
     * Asks the server whether a stored quiz login has to be dropped. It uses the same request,
     * progress dialog and error handling as ActiveTestBlock, and its reply is parsed by
     * LoadForceLogout.
     */
    final void ForceLogout() {

        customResponseDialog = new CustomResponseDialog(mContext);
        customResponseDialog.showCustomDialog();
        String deviceId = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID);
        try {
            SOAPManager.get("http://tempuri.org/",
                    AppConstants.BaseUrl,
                    "ForceLogout",
                    "http://tempuri.org/ForceLogout", new CommenRequest("YOUR_API_KEY"), null, new JSoapCallback() {
                        @Override
                        public void onDebugMessage(String tag, String message) {
                            super.onDebugMessage(tag, message);
                        }

                        @Override
                        public void onError(int errorCode) {
                            customResponseDialog.hideCustomeDialog();
                            showSnackBar(activity, "Something went wrong!");
                            String msg = "Unknown error";
                            switch (errorCode) {
                                case 0:
                                    msg = "Network error";
                                    break;
                                case 1:
                                    msg = "Parsing error";
                                    break;
                            }
                            Log.v("JSoapExample", msg);
                        }

                        @Override
                        public void onSuccess(Object response) {
                            // Stored in the shared field for LoadForceLogout, which parses the
                            // ForceLogoutResult element.
                            resultObj = response.toString();
                            System.out.println("There!");
                            new QuizCheckActivity.LoadForceLogout().execute();
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads Status, ResponseMessage and, on success, AppLogout from the ForceLogoutResult JSON
     * array, then applies the logout code on the main thread.
     */
    public class LoadForceLogout extends AsyncTask<Context, Void, Void> {

        @Override
        protected Void doInBackground(Context... contexts) {
            eBookXmlModel boomMyMarkList = XMLParser.parseFeed(resultObj, "ForceLogoutResult");
            responce = boomMyMarkList.getResult();
            Log.e("ActiveTestBlock--->", responce);
            // A reply that does not parse, or holds no entry, is a failure.
            Status = "";
            msg = "Something went wrong!";
            try {
                JSONArray posts = new JSONArray(responce);
                for (int i = 0; i < posts.length(); i++) {
                    JSONObject post = posts.getJSONObject(i);
                    Status = post.getString("Status");
                    msg = post.getString("ResponseMessage");
                    if (post.getString("Status").equalsIgnoreCase("success")) {
                        AppLogout = post.getString("AppLogout");
                    }
                }
            } catch (JSONException e) {
                Status = "";
                msg = "Something went wrong!";
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            customResponseDialog.hideCustomeDialog();
            if (Status.equalsIgnoreCase("success")) {
                // AppLogout "0" keeps both logins. "1" clears the mock registration, so the next
                // Offline tap registers again. "2" clears the online login, so the next Online tap
                // asks for the enrolment number again.
                if (AppLogout.equalsIgnoreCase("0")) {

                } else if (AppLogout.equalsIgnoreCase("1")) {
                    sessionManager.setQuizOfflineLogin(false);
                } else if (AppLogout.equalsIgnoreCase("2")) {
                    sessionManager.setQuizOnlineLogin(false);
                }
            } else {
                showSnackBar(activity, msg);
            }
        }
    }

    /**
     * Registers a name and mobile for the mock quiz, sending them with the device's ANDROID_ID.
     * LoadMockQuizRegistration opens the quiz when the server answers with success.
     */
    final void MockQuizRegistration(String name, String mob) {
        mobile = mob;
        customResponseDialog = new CustomResponseDialog(mContext);
        customResponseDialog.showCustomDialog();
        String deviceId = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID);
        try {
            SOAPManager.get("http://tempuri.org/",
                    AppConstants.BaseUrl,
                    "MockQuizRegistration",
                    "http://tempuri.org/MockQuizRegistration", new MockQuizRegistrationRequest("YOUR_API_KEY", name, mob, deviceId), null, new JSoapCallback() {
                        @Override
                        public void onDebugMessage(String tag, String message) {
                            super.onDebugMessage(tag, message);
                        }

                        @Override
                        public void onError(int errorCode) {
                            customResponseDialog.hideCustomeDialog();
                            showSnackBar(activity, "Something went wrong!");
                            String msg = "Unknown error";
                            switch (errorCode) {
                                case 0:
                                    msg = "Network error";
                                    break;
                                case 1:
                                    msg = "Parsing error";
                                    break;
                            }
                            Log.v("JSoapExample", msg);
                        }

                        @Override
                        public void onSuccess(Object response) {
                            resultObj = response.toString();
                            System.out.println("There!");
                            // LoadMockQuizRegistration reads this reply through resultObj, just as
                            // the other parser tasks do.
                            new QuizCheckActivity.LoadMockQuizRegistration().execute();
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only Status and ResponseMessage are read from the MockQuizRegistrationResult array; the name
     * and mobile were already stored before the call was made.
     */
    public class LoadMockQuizRegistration extends AsyncTask<Context, Void, Void> {

        @Override
        protected Void doInBackground(Context... contexts) {
            eBookXmlModel boomMyMarkList = XMLParser.parseFeed(resultObj, "MockQuizRegistrationResult");
            responce = boomMyMarkList.getResult();
            Log.e("QuizRegistration--->", responce);
            // A reply that does not parse, or holds no entry, is a failure.
            Status = "";
            msg = "Something went wrong!";
            try {
                JSONArray posts = new JSONArray(responce);
                for (int i = 0; i < posts.length(); i++) {
                    JSONObject post = posts.getJSONObject(i);
                    Status = post.getString("Status");
                    msg = post.getString("ResponseMessage");

                }
            } catch (JSONException e) {
                Status = "";
                msg = "Something went wrong!";
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            customResponseDialog.hideCustomeDialog();
            if (Status.equalsIgnoreCase("success")) {
                sessionManager.setQuizType(false);
                // Storing the registration flag lets later Offline taps skip both the dialog and
                // this call.
                sessionManager.setQuizOfflineLogin(true);
                Intent intent = new Intent(mContext, QuizActivity.class);
                startActivity(intent);

            } else {
                showSnackBar(activity, msg);
            }
        }
    }


    /**
     * Sends the EnrolmentNo field to the server. On success, LoadVerifyEnrolmentNo stores the
     * student's details and opens ConfirmDialog so the user can accept the profile.
     */
    final void VerifyEnrolmentNo() {
        customResponseDialog = new CustomResponseDialog(mContext);
        customResponseDialog.showCustomDialog();
        String deviceId = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID);
        try {
            SOAPManager.get("http://tempuri.org/",
                    AppConstants.BaseUrl,
                    "VerifyEnrolmentNo",
                    "http://tempuri.org/VerifyEnrolmentNo", new VerifyEnrolmentNoRequest("YOUR_API_KEY", EnrolmentNo), null, new JSoapCallback() {
                        @Override
                        public void onDebugMessage(String tag, String message) {
                            super.onDebugMessage(tag, message);
                        }

                        @Override
                        public void onError(int errorCode) {
                            customResponseDialog.hideCustomeDialog();
                            showSnackBar(activity, "Something went wrong!");
                            String msg = "Unknown error";
                            switch (errorCode) {
                                case 0:
                                    msg = "Network error";
                                    break;
                                case 1:
                                    msg = "Parsing error";
                                    break;
                            }
                            Log.v("JSoapExample", msg);
                        }

                        @Override
                        public void onSuccess(Object response) {
                            resultObj = response.toString();
                            System.out.println("There!");
                            new QuizCheckActivity.LoadVerifyEnrolmentNo().execute();
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the VerifyEnrolmentNoResult array. For each entry with Status success it saves
     * FullName, EnrolmentNo and Photo as the online name, online mobile and online photo.
     */
    public class LoadVerifyEnrolmentNo extends AsyncTask<Context, Void, Void> {

        @Override
        protected Void doInBackground(Context... contexts) {
            eBookXmlModel boomMyMarkList = XMLParser.parseFeed(resultObj, "VerifyEnrolmentNoResult");
            responce = boomMyMarkList.getResult();
            Log.e("VerifyEnrolmentNo--->", responce);
            // A reply that does not parse, or holds no entry, is a failure.
            Status = "";
            msg = "Something went wrong!";
            try {
                JSONArray posts = new JSONArray(responce);
                for (int i = 0; i < posts.length(); i++) {
                    JSONObject post = posts.getJSONObject(i);
                    Status = post.getString("Status");
                    msg = post.getString("ResponseMessage");
                    if (post.getString("Status").equalsIgnoreCase("success")) {
                        // These session writes run on the background thread inside the loop, so
                        // they are done before onPostExecute reads them back.
                        sessionManager.setNameOnline(post.getString("FullName"));
                        sessionManager.setMobileOnline(post.getString("EnrolmentNo"));
                        sessionManager.setPhotoOnline(post.getString("Photo"));
                    }
                }
            } catch (JSONException e) {
                Status = "";
                msg = "Something went wrong!";
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            customResponseDialog.hideCustomeDialog();
            if (Status.equalsIgnoreCase("success")) {
                // The online values become the current name and mobile that ConfirmDialog
                // displays.
                sessionManager.setName(sessionManager.getNameOnline());
                sessionManager.setMobile(sessionManager.getMobileOnline());
                // The dialog is built before the toast, so it shows the verified profile while the
                // server's message appears briefly.
                ConfirmDialog();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            } else {
                showSnackBar(activity, msg);
            }

        }
    }

    /**
     * Shows the verified name, enrolment number and photo. Submit stores the online login and
     * opens the quiz; cancel clears the flag, so the next Online tap asks for the number again.
     */
    final void ConfirmDialog() {

        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_online_profile);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(lp);
        dialog.show();


        // This assignment has to come before the LoadProfile call below, because LoadProfile draws
        // into profile_image.
        profile_image = dialog.findViewById(R.id.profile_image);
        TextView tv_name = dialog.findViewById(R.id.tv_name);
        TextView tv_mob = dialog.findViewById(R.id.tv_mob);
        TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        TextView txt_submit = dialog.findViewById(R.id.txt_submit);

        LoadProfile();
        tv_name.setText("Name - " + sessionManager.getName());
        // The "mobile" slot holds the enrolment number at this point, copied there from the online
        // values in LoadVerifyEnrolmentNo.
        tv_mob.setText("Enrolment No - " + sessionManager.getMobile());

        txt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // The same state the Online button checks, so a later tap goes straight to
                // QuizActivity with the stored online name and number.
                sessionManager.setQuizOnlineLogin(true);
                sessionManager.setQuizType(true);
                sessionManager.setName(sessionManager.getNameOnline());
                sessionManager.setMobile(sessionManager.getMobileOnline());
                Intent intent = new Intent(mContext, QuizActivity.class);
                startActivity(intent);
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                sessionManager.setQuizOnlineLogin(false);
            }
        });

        // Reload the photo a few times in case it was not yet available
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadProfile();
            }
        }, 500);

        // A second reload 1500 ms after the dialog appears. Both handlers are created on the main
        // thread, so LoadProfile runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadProfile();
            }
        }, 1500);

    }

    /**
     * Glide loads the stored online photo URL into profile_image, showing R.drawable.profile until
     * the image arrives. DiskCacheStrategy.ALL keeps the image on disk, so the delayed reloads can
     * be served from the cache once it has been fetched.
     */
    public void LoadProfile() {
        Glide.with(mContext)
                .load(sessionManager.getPhotoOnline())
                .placeholder(R.drawable.profile)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(profile_image);
    }

    /**
     * Attaches the snackbar to the activity's content view and passes 2000 as a custom duration in
     * milliseconds.
     */
    public void showSnackBar(Activity activity, String msg) {
        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(view, msg, 2000);
        snackbar.show();
    }

}
