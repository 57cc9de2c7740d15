/*
 * A splash screen that registers the device with the server and, after two seconds, opens the home
 * screen when online or the offline screen when not. onCreate prepares the session and font,
 * starts the token service and reads the Firebase token and the device's ANDROID_ID. onResume then
 * calls getCall when all permissions are granted. Otherwise, when online, it asks for them and
 * registers, and a granted result calls getCall. registerSent makes CallRegisterAPI send once.
 * nextScreenOpened, set by getCall, makes later resumes do nothing. The registration reply is
 * parsed in LoadRegistrationResponce and only logged.
 */
package com.brarino.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.brarino.R;
import com.brarino.parser.XMLParser;
import com.brarino.request.DeviceRegisterRequest;
import com.brarino.services.MyFirebaseInstanceIDService;
import com.brarino.utils.AppConstants;
import com.brarino.utils.FontsOverride;
import com.brarino.utils.SessionManager;
import com.brarino.utils.eBookXmlModel;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class ActivitySplashScreen extends AppCompatActivity {

    /**
     * Both ids are sent on registration; the Firebase token is null until one has been issued.
     */
    private String deviceId, Firebase_deviceId;
    private SessionManager sessionManager;
    String resultObj, responce;
    private ProgressBar customResponseDialog;
    private Context mContext;
    /**
     * Checked in onResume and requested with request code 102.
     */
    private String AppPermissions[] = { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
           , Manifest.permission.READ_EXTERNAL_STORAGE};
    @BindView(R.id.tv_Version)
    TextView tv_Version;
    /**
     * The device is registered once, and the next screen opened once, however often the screen
     * resumes.
     */
    private boolean registerSent, nextScreenOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        try {
            mContext = this;
            sessionManager = new SessionManager(mContext);
            customResponseDialog = findViewById(R.id.customResponseDialog);
            FontsOverride.setDefaultFont(mContext, "SERIF", "font/open_sans_regular.ttf");

            Intent intent = new Intent(this, MyFirebaseInstanceIDService.class);
            // The token service is started before the token is read below.
            this.startService(intent);

            Firebase_deviceId = FirebaseInstanceId.getInstance().getToken();
            deviceId = Settings.Secure.getString(mContext.getContentResolver(),Settings.Secure.ANDROID_ID);

            Configuration config = mContext.getResources().getConfiguration();
            String country = config.locale.getDisplayCountry();
            tv_Version.setText("Version 2.2.6");
        } catch (Exception e) {
            // Any failure during setup skips straight to getCall; that sets nextScreenOpened, so
            // later resumes do nothing.
            getCall();
        }
    }



    /**
     * Shows the progress bar and sends InsertAppRegistration. registerSent is set before the
     * request, so a failed request is not sent again by this screen.
     */
    private void CallRegisterAPI() {
        if (registerSent) {
            return;
        }
        registerSent = true;
        customResponseDialog.setVisibility(View.VISIBLE);
        try {
            Log.e("Exception", "deviceId->" + deviceId + "  Firebase_deviceId-->" + Firebase_deviceId);
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "InsertAppRegistration",
                    "http://tempuri.org/InsertAppRegistration", new DeviceRegisterRequest("SOAP_SECURITY_KEY", deviceId, Firebase_deviceId,"1"), null, new JSoapCallback() {
                        @Override
                        public void onDebugMessage(String string, String string2) {
                            super.onDebugMessage(string, string2);
                        }

                        @Override
                        public void onError(int errorCode) {
                            String errorMessage = null;
                            // Errors are only logged; the timer started in getCall still moves to
                            // the next screen.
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
                            resultObj = result.toString();
                            new LoadRegistrationResponce().execute();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns false at the first permission not granted. It returns true below Android M, where
     * permissions are granted at install, and also when the context or list is null.
     */
    boolean checkAppPermissions(Context context, String permissions[]) {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (context != null) && (permissions != null)) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 102) {

            try {
                // Only the first result, the camera permission, decides: granting it calls
                // getCall, while a denial is only logged.
                if (grantResults.length == 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Log.e("Deny------>", "111111");
                } else { Log.e("Allow------>", "0000000");
                    getCall();
                }
            }catch (Exception e){
                // If reading the results throws, the permissions are asked for again and the
                // screen moves on anyway.
                ActivityCompat.requestPermissions(this, AppPermissions, 102);
                getCall();
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once the next screen is on its way, a resume asks nothing again.
        if (nextScreenOpened) {
            return;
        }
        // All permissions granted goes straight to getCall; otherwise a network check comes first,
        // so an offline device only sees a snackbar.
        if(checkAppPermissions(mContext,AppPermissions)) {

            getCall();
        } else {
            if (sessionManager.isNetworkAvailable()) {
                ActivityCompat.requestPermissions(ActivitySplashScreen.this, AppPermissions, 102);
                // Registration is sent while the permission prompt is showing; registerSent keeps
                // the later getCall from sending it again.
                CallRegisterAPI();
            } else {
                showSnackBar(this, "Please check internet connection.");
            }
        }
    }

    public void showSnackBar(Activity activity, String msg) {

        // Anchored to the content view and shown for 2000 ms.
        Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), msg, 2000).show();
    }

    /*
       --------Parsing Data use AsyncTask --------
     */
    public class LoadRegistrationResponce extends AsyncTask<Context, Void, Void> {

        @Override
        protected Void doInBackground(Context... params) {
            // Extracts the text of the InsertAppRegistrationResult element; the result is only
            // logged, and any failure while logging is ignored.
            eBookXmlModel result = XMLParser.parseFeed(resultObj, "InsertAppRegistrationResult");
            responce = result.getResult();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                Log.e("Register Device--->", responce);
            } catch (Exception e) {
            }
        }
    }



    /**
     * Sets nextScreenOpened before anything else, so resumes after this do nothing. Online, it
     * registers (a no-op if already sent) and opens ActivityHomeScreen after 2000 ms with id "0"
     * and Flow "Push". Offline, it shows a snackbar and opens ActivityOffline after 2000 ms. It
     * always returns null.
     */
    public String getCall() {
        nextScreenOpened = true;
        try {

            if (sessionManager.isNetworkAvailable()) {
                Log.e("user Id", sessionManager.getUserId());
                CallRegisterAPI();
                // The Handler uses the looper of the calling main thread, so the delayed start and
                // finish run on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent homeScreen = new Intent(getBaseContext(), ActivityHomeScreen.class);
                        homeScreen.putExtra("id", "0");
                            homeScreen.putExtra("Flow", "Push");

                        startActivity(homeScreen);
                        finish();
                    }
                }, 2000);
            } else {
                showSnackBar(this, "Please check internet connection.");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent homeScreen = new Intent(getBaseContext(), ActivityOffline.class);
                        startActivity(homeScreen);
                        finish();
                    }
                }, 2000);
            }

        } catch (Exception ex) {

            Log.e("Exception", ex.toString());
        }
        return null;
    }

}
