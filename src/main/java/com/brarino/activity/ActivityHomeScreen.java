/*
 * Hosts the app's main screen: a five-tab bottom bar swaps fragments into one container, and the
 * launching intent's "Flow" extra picks the first screen. On a plain launch with a logged-in
 * session and a network, a SOAP call asks for the subscription status. Its callback stores the raw
 * reply in resultObj and starts an AsyncTask that parses it off the UI thread and then either
 * shows the home fragment or logs the user out and moves on after three seconds. The quiz tab
 * follows the same call-then-task path for a version check. Both paths share resultObj, so each
 * task reads whatever reply was stored last.
 */
package com.brarino.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.brarino.R;
import com.brarino.fragment.FragmentAnnouncementDetails;
import com.brarino.fragment.FragmentBookDetail;
import com.brarino.fragment.FragmentHome;
import com.brarino.fragment.FragmentLibrary;
import com.brarino.fragment.FragmentSettings;
import com.brarino.fragment.MainBookStoreFragment;
import com.brarino.model.QuestionListModel;
import com.brarino.parser.JsonParser;
import com.brarino.parser.XMLParser;
import com.brarino.request.ChangeDeviceRequest;
import com.brarino.request.CheckAppVersionRequest;
import com.brarino.utils.AppConstants;
import com.brarino.utils.CustomResponseDialog;
import com.brarino.utils.FontsOverride;
import com.brarino.utils.SessionManager;
import com.brarino.utils.eBookXmlModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class ActivityHomeScreen extends AppCompatActivity {

    /**
     * Set by the subscription task from the reply rows and compared case-insensitively with
     * "success" in its onPostExecute.
     */
    String Status;
    String msg;
    private String ResponceData;
    private boolean Backflag = false;


   /**
    * Raw SOAP reply text from the latest successful call, written in the callback before the
    * parsing task that reads it is started.
    */
   String resultObj;
    /**
     * Secure Android ID, read in onCreate and again just before each subscription request so the
     * payload carries the current value.
     */
    private String deviceId;




    /**
     * Filled by ButterKnife.bind in onCreate through the generated binding class, so it is null
     * before that call.
     */
    @BindView(R.id.fragment_container)
    LinearLayout fragment_container;

    @BindView(R.id.bottom_navigation)
    AHBottomNavigation bottomNavigation;

    private LinearLayout layoutFabSave;
    /**
     * JSON text taken from the subscription reply's result element.
     */
    String responce;

    Context mContext;
    Activity activity;
    /**
     * Loading dialog shown around network calls; CheckAppVersion replaces it with a fresh instance
     * before showing it.
     */
    CustomResponseDialog customResponseDialog;
    SessionManager sessionManager;

    private boolean FlagAPICall=true;
    private boolean FlagProfile=false;
    private boolean FlagAllData=false;
    private String mobile;
    /**
     * IsRenewal value from the reply; "0", "1" or anything else picks where a failed status check
     * sends the user.
     */
    String remark ="";
    /**
     * Filled by the version-check task; only element 0 is read.
     */
    ArrayList<QuestionListModel> questionListModels;



    private int Count=0;
    boolean doubleBackToExitPressedOnce = false;
    boolean fabExpanded=false;



    /**
     * Shows the loading dialog and sends GetSubscriptionStatus with the stored mobile number and
     * the device ID. On error the dialog is hidden and the error only goes to the log, so the
     * screen keeps whatever fragment it had. On success the reply must be stored in resultObj
     * before LoadSubscriptionStatusResponce starts, because that task reads the field rather than
     * taking the reply as an argument.
     */
    private void CallSubscriptionStatusAPI() {


        customResponseDialog.showCustomDialog();
        deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

        Log.e("GetSubscriptionStatus", "Mob-" + sessionManager.getUserMobile());
        try {
            SOAPManager
                    .get(
                            "http://tempuri.org/",
                            AppConstants.BaseUrl, // Endpoint (WSDL)
                            "GetSubscriptionStatus", // Method Name
                            "http://tempuri.org/GetSubscriptionStatus", // SOAP Action (optional)
                            new ChangeDeviceRequest("API_TOKEN_PLACEHOLDER", sessionManager.getUserMobile(),deviceId), // SOAP Payload
                            null,
                            new JSoapCallback() {
                                @Override
                                public void onError(int errorType) {
                                    customResponseDialog.hideCustomeDialog();
                                    String errorMessage = "";
                                    // Maps the library's error code to text: 0 is network, 1 is
                                    // parsing, any other value is unknown; the text is only
                                    // logged.
                                    switch (errorType) {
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
                                    customResponseDialog.hideCustomeDialog();
                                    new LoadSubscriptionStatusResponce(ActivityHomeScreen.this).execute();

                                }

                                @Override
                                public void onDebugMessage(String tag, String message) {
                                    super.onDebugMessage(tag, message);

                                }
                            });
        } catch (Exception e) {
            e.printStackTrace();
        }



    }


    /**
     * Runs when the quiz tab is picked. It creates a new dialog and asks the server whether the
     * version values written into the request are still accepted. The reply starts
     * LoadCheckAppVersionSuccess, which either opens the quiz or sends the user to the store page.
     * Unlike the subscription call, an error here also shows a snackbar.
     */
    final void CheckAppVersion() {

        customResponseDialog = new CustomResponseDialog(mContext);
        customResponseDialog.showCustomDialog();
        try {
            SOAPManager
                    .get(
                            "http://tempuri.org/",
                            AppConstants.BaseUrl, // Endpoint (WSDL)
                            "CheckAppVersion", // Method Name
                            "http://tempuri.org/CheckAppVersion", // SOAP Action (optional)
                            new CheckAppVersionRequest("API_TOKEN_PLACEHOLDER", "1", "2.2.6"), // SOAP Payload
                            null,
                            new JSoapCallback() {
                                @Override
                                public void onError(int errorType) {
                                    customResponseDialog.hideCustomeDialog();
                                    showSnackBar(activity, "Something went wrong!");
                                    String errorMessage = "";
                                    switch (errorType) {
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
                                    // The dialog stays open here; the task hides it in
                                    // onPostExecute once parsing is done.
                                    resultObj = result.toString();
                                    System.out.println("There!");
                                    new LoadCheckAppVersionSuccess(ActivityHomeScreen.this).execute();
                                }

                                @Override
                                public void onDebugMessage(String tag, String message) {
                                    super.onDebugMessage(tag, message);
                                }
                            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    /**
     * Builds the five-tab bar and its listener, then picks the first screen from the intent's Flow
     * extra. BOOK and ANNOUNCEMENT open a detail fragment for the given id, on the back stack.
     * RENEWAL jumps to the subscription screen with Flag "1" and closes this one. Any other value
     * clears the session back state and then starts the subscription check (logged in and online),
     * opens the offline screen (logged in, no network) or shows home (not logged in).
     */
    private void Show() {

        // Create items
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(R.string.Home, R.drawable.ic_home, R.color.colorPrimary);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(R.string.My_Library, R.drawable.ic_library, R.color.colorPrimary);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(R.string.Book_Store, R.drawable.ic_book_store, R.color.colorPrimary);
        AHBottomNavigationItem item4 = new AHBottomNavigationItem(R.string.Quiz, R.drawable.ic_quiz, R.color.colorPrimary);
        AHBottomNavigationItem item5 = new AHBottomNavigationItem(R.string.Settings, R.drawable.ic_setting, R.color.colorPrimary);

        // Add items
        bottomNavigation.addItem(item1);
        bottomNavigation.addItem(item2);
        bottomNavigation.addItem(item3);
        bottomNavigation.addItem(item4);
        bottomNavigation.addItem(item5);

        // Background, accent and inactive colours come from app resources; the accent marks the
        // selected tab.
        bottomNavigation.setDefaultBackgroundColor(getResources().getColor(R.color.colorBackground));
        bottomNavigation.setBehaviorTranslationEnabled(true);

        // Forces the bar to be shown, without animation, in case hide-on-scroll had moved it off
        // screen.
        bottomNavigation.restoreBottomNavigation(false);

        bottomNavigation.setAccentColor(getResources().getColor(R.color.ColorNavigation));
        bottomNavigation.setInactiveColor(getResources().getColor(R.color.colorPrimary));
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setTranslucentNavigationEnabled(true);

        // Tab index follows the order the items were added: 0 home, 1 library, 2 store, 3 quiz, 4
        // settings. Only home goes on the back stack, and it also turns off hide-on-scroll so the
        // bar stays fixed there. Returning true lets the bar mark the tab as selected.
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                if (position == 0) {
                    bottomNavigation.setBehaviorTranslationEnabled(false);
                    bottomNavigation.restoreBottomNavigation(false);
                    changeFragment(R.id.fragment_container, new FragmentHome(), true);

                } else if (position == 1) {
                    bottomNavigation.setBehaviorTranslationEnabled(true);
                    bottomNavigation.restoreBottomNavigation(false);
                    FragmentLibrary mfragment = new FragmentLibrary();
                    Bundle args = new Bundle();
                    // Tells the library fragment it was opened from the tab rather than from
                    // another flow.
                    args.putString("Flow", "Normal");
                    mfragment.setArguments(args);
                    changeFragment(R.id.fragment_container, mfragment, false);

                } else if (position == 2) {
                    bottomNavigation.setBehaviorTranslationEnabled(true);
                    changeFragment(R.id.fragment_container, new MainBookStoreFragment(), false);


                } else if (position == 3) {

                    // No fragment is swapped here; the current screen stays until the
                    // version-check reply decides what happens.
                    CheckAppVersion();

                } else if (position == 4) {
                    bottomNavigation.setBehaviorTranslationEnabled(true);
                    changeFragment(R.id.fragment_container, new FragmentSettings(), false);

                }
                return true;
            }
        });

        bottomNavigation.restoreBottomNavigation(false);

        // The launching intent is expected to carry a Flow extra, which is compared
        // case-insensitively in each branch.
        if (getIntent().getStringExtra("Flow").equalsIgnoreCase("BOOK")) {
            // Stored in the session before the detail fragment is shown; the plain launch path
            // resets it to false.
            sessionManager.setBack(true);
            FragmentBookDetail mfragment = new FragmentBookDetail();
            Bundle args = new Bundle();
            args.putString("Book_ID", getIntent().getStringExtra("id"));
            mfragment.setArguments(args);
            changeFragment(R.id.fragment_container, mfragment, true);
        } else if (getIntent().getStringExtra("Flow").equalsIgnoreCase("ANNOUNCEMENT")) {
            sessionManager.setBack(true);
            FragmentAnnouncementDetails mfragment = new FragmentAnnouncementDetails();
            Bundle args = new Bundle();
            args.putString("id", getIntent().getStringExtra("id"));
            mfragment.setArguments(args);
            changeFragment(R.id.fragment_container, mfragment, true);
        } else if (getIntent().getStringExtra("Flow").equalsIgnoreCase("RENEWAL")) {
            Intent i = new Intent(getBaseContext(), ActivitySubscription.class);
            i.putExtra("Flag", "1");
            startActivity(i);
            // Closing this activity keeps Back on the subscription screen from returning here.
            finish();
        } else {
            sessionManager.setBack(false);
            if (sessionManager.getLogin()) {

                if (sessionManager.isNetworkAvailable()) {
                    CallSubscriptionStatusAPI();
                } else {
                    showSnackBar(this, "Please check internet connection.");
                    // This activity is not finished, so it stays under the offline screen.
                    startActivity(new Intent(getBaseContext(), ActivityOffline.class));
                }
            } else {
                // Users who are not logged in see home without any subscription check.
                changeFragment(R.id.fragment_container, new FragmentHome(), false);
            }
        }


    }

    /**
     * Replaces whatever is in the container with the given fragment, optionally pushing the swap
     * on the back stack so Back undoes it. commitAllowingStateLoss lets the swap go through even
     * after state has been saved, for example when a network reply arrives while the activity is
     * paused. Exceptions are swallowed, so a failed swap leaves the old screen in place.
     */
    public void changeFragment(int id, android.support.v4.app.Fragment fragment, boolean addToBackStack) {
        try {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(id, fragment);
            if (addToBackStack) {
                ft.addToBackStack(null);
            }

            ft.commitAllowingStateLoss();

        } catch (Exception e) {

        }

    }


    /**
     * Order matters: the layout must be set before ButterKnife binds the container and bar, and
     * the dialog and session manager must exist before Show uses them. Any exception during setup
     * is swallowed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_home_screen);
            mContext = this;
            activity = this;
            ButterKnife.bind(this);

            customResponseDialog = new CustomResponseDialog(mContext);
            sessionManager = new SessionManager(mContext);
            // Replaces the platform's SERIF default typeface with the bundled Open Sans file for
            // the whole app.
            FontsOverride.setDefaultFont(mContext, "SERIF", "font/open_sans_regular.ttf");

            deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

            // The screen containers share one FrameLayout; the one that just got a screen goes on
            // top, and the screen takes every tap on its area.
            getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                    ((View) v.getParent()).bringToFront();
                    v.setClickable(true);
                }
            }, false);

            Show();
        } catch (Exception e) {

        }
    }

    /**
     * Shows the bar again so it is not left hidden by scrolling when the user returns.
     */
    @Override
    protected void onPause() {
        super.onPause();
        bottomNavigation.restoreBottomNavigation(false);
    }


    /**
     * Parses the version-check reply off the UI thread, then acts on its first row. "success"
     * opens the quiz screen and closes this one. Otherwise the server message is toasted and, when
     * online, the app's store page is opened; when offline, a snackbar asks for a connection
     * instead.
     */
    class LoadCheckAppVersionSuccess extends AsyncTask<Void, Void, Void> {

        final ActivityHomeScreen activity;

        LoadCheckAppVersionSuccess(ActivityHomeScreen activity) {
            this.activity = activity;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Pulls the text of the CheckAppVersionResult element out of the SOAP XML; that text
            // is JSON.
            eBookXmlModel eBookXmlModel = XMLParser.parseFeed(activity.resultObj, "CheckAppVersionResult");
            // Writes the activity field; it is read only in onPostExecute, which runs on the UI
            // thread after this returns.
            questionListModels = JsonParser.getCheckAppVersion(eBookXmlModel.getResult());

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {


            // Hides the dialog that CheckAppVersion opened and left showing.
            customResponseDialog.hideCustomeDialog();
            if (questionListModels.get(0).response.equalsIgnoreCase("success")) {
                Intent intent = new Intent(mContext, QuizCheckActivity.class);
                startActivity(intent);
                finish();

            } else {
                Toast.makeText(mContext, questionListModels.get(0).message, Toast.LENGTH_LONG).show();
                if (!sessionManager.isNetworkAvailable()) {
                    showSnackBar(activity, "No internet, Please check device internet connection !");
                } else {
                    final String appPackageName = "com.brarino";
                    Intent onlineIntent = new Intent(Intent.ACTION_VIEW);
                    onlineIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName));
                    activity.startActivity(onlineIntent);
                }

            }

        }
    }

    /**
     * Parses the subscription reply in the background, then routes on the UI thread: success shows
     * home, and any other status shows the server message and logs the user out.
     */
    public class LoadSubscriptionStatusResponce extends AsyncTask<Context, Void, Void> {
        final ActivityHomeScreen activity;

        public LoadSubscriptionStatusResponce(ActivityHomeScreen activity) {
            this.activity = activity;
        }


        @Override
        protected Void doInBackground(Context... voids) {
            // Pulls the text of the GetSubscriptionStatusResult element, which holds a JSON array
            // of status rows.
            eBookXmlModel eBookXmlModel = XMLParser.parseFeed(resultObj, "GetSubscriptionStatusResult");

            try {
                responce = eBookXmlModel.getResult();
                Log.e("SubscriptionStatus--->", responce);
                JSONArray jsonArray = new JSONArray(responce);

                // Each row overwrites Status, msg, remark and the saved expiry date, so the last
                // row wins; with rows "fail" then "success", the result is treated as success.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    Status = jsonObject.getString("Status");
                    msg = jsonObject.getString("ResponseMessage");
                    remark = jsonObject.getString("IsRenewal");
                    sessionManager.setExpired(jsonObject.getString("ExpiryDate"));

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Home replaces the container without a back-stack entry, so Back does not return to
            // an empty container.
            if (Status.equalsIgnoreCase("success")) {
                changeFragment(R.id.fragment_container, new FragmentHome(), false);
            } else {
                showSnackBar(ActivityHomeScreen.this, msg);
                // In all three branches the user is logged out at once and the move waits 3000 ms,
                // longer than the 2000 ms snackbar, so the message is seen first. IsRenewal "0"
                // opens subscription with Flag "0", "1" opens it with Flag "1", and anything else
                // goes to login.
                if (remark.equalsIgnoreCase("0")) {
                    sessionManager.setLogin(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent in = new Intent(getBaseContext(), ActivitySubscription.class);
                            in.putExtra("Flag", "0");
                            startActivity(in);
                            finish();
                        }
                    }, 3000);
                } else if (remark.equalsIgnoreCase("1")) {
                    sessionManager.setLogin(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent in = new Intent(getBaseContext(), ActivitySubscription.class);
                            in.putExtra("Flag", "1");
                            startActivity(in);
                            finish();
                        }
                    }, 3000);
                } else {
                    sessionManager.setLogin(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent in = new Intent(getBaseContext(), ActivityLogin.class);
                            startActivity(in);
                            finish();
                        }
                    }, 3000);
                }


            }


        }
    }

    /**
     * Attaches the snackbar to the content view of the given activity; 2000 is a custom duration
     * in milliseconds, not one of the Snackbar length constants.
     */
    public void showSnackBar(Activity activity, String message) {
        View parentLayout = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        int duration = 2000;
        Snackbar snackbar = Snackbar.make(parentLayout, message, duration);
        snackbar.show();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

}
