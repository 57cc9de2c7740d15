/*
 * Stores the signed-in user's profile, the current book and collection choice, quiz login flags
 * and navigation flags in one private SharedPreferences file, and offers two network helpers. Each
 * instance opens the file and one editor in its constructor. Every setter puts one key and commits
 * at once, so the value is stored before the setter returns and any other instance reading the
 * file sees it. String setters return the commit result, while boolean setters discard it. Getters
 * never fail on a missing key and return a fixed default for each key instead.
 */
package com.brarino.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import org.json.JSONObject;

/**
 * The editor is taken in the constructor and committed later by each setter, not where edit() is
 * called.
 */
@SuppressLint("CommitPrefEdits")
public class SessionManager {

    private static String TAG = "SessionManager";
    // Sharedpref file name
    private static final String PREF_NAME = "Wayrtoo";
    // Shared Preferences
    SharedPreferences pref;
    // Editor for Shared preferences
    SharedPreferences.Editor editor;
    // Context
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = 0;

    // All Shared Preferences Keys
    private static final String SWITCH = "isswitch";


    /**
     * The key strings below are what is on disk; changing one makes values saved under the old
     * string unreachable.
     */
    private static final String LANGUAGE = "isLanguage";

    private static final String DURATION = "isDuration";

    /**
     * The app login and the two quiz logins are separate keys, so setting one leaves the others
     * unchanged.
     */
    private static final String LOGIN = "isLogin";
    private static final String QUIZLOGIN = "isQLogin";
    private static final String QUIZONLINELOGIN = "isOnlineLogin";
    private static final String EXAMPTYPE = "IsOnlineExam";
    private static final String BOOK_ID = "isBook_id";
    /**
     * The key reads "isState", but setName and getName read and write it; keep the pair in step.
     */
    private static final String NAME = "isState";
    private static final String NAMEOFFLINE = "isOfflineName";
    private static final String NAMEONLINE = "isOnlineName";
    private static final String MOBILE = "isMobile";
    private static final String MOBILEOFFLINE = "isOfflineMobile";
    private static final String MOBILEONLINE = "isOnlineMobile";
    private static final String COLLECTION_ID = "isCollection_id";
    private static final String URL = "isUrl";
    private static final String TITLE = "isTitle";
    private static final String USER_EMAIL = "isUserEmail";

    private static final String USER_MOBILE = "isUserMobile";
    private static final String USER_ID = "isUserId";
    private static final String USER_DEVICE_ID = "isUserDevice";
    private static final String USER_NAME = "isUserName";
    private static final String USER_CITY = "isUserCity";
    private static final String USER_PHOTO = "isUserPhotos";
    private static final String PHOTOONLINE = "isOnlinePhoto";
    private static final String BACK = "isBack";
    private static final String FROM_COLLECTION = "isFrom_collection";
    private static final String FROM_READING = "isFrom_reading";
    private static final String EXPIRED = "isExpired";


    /**
     * The single editor made here is shared by all setters of this instance. Because each setter
     * commits right after its put, no change waits for a later call.
     */
    @SuppressLint("CommitPrefEdits")
    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    //isBack
    public void setBack(boolean IsBack) {
        // commit writes synchronously on the calling thread; its success flag is not used here.
        editor.putBoolean(BACK, IsBack);
        editor.commit();
    }

    /**
     * Returns false until setBack(true) has been committed.
     */
    public boolean getBack() {
        return pref.getBoolean(BACK, false);
    }


    //isFrom_collection
    public void setFromCollection(boolean IsBack) {
        // getFlow turns this flag into "2" when it is true and "1" when it is false.
        editor.putBoolean(FROM_COLLECTION, IsBack);
        editor.commit();
    }

    public boolean getFromCollection() {
        return pref.getBoolean(FROM_COLLECTION, false);
    }

    //FROM_READING
    public void setFromReading(boolean IsBack) {
        editor.putBoolean(FROM_READING, IsBack);
        editor.commit();
    }

    public boolean getFromReading() {
        return pref.getBoolean(FROM_READING, false);
    }


    /**
     * Returns commit's result: true once the value has been written to storage, false otherwise.
     */
    public boolean setPhotoOnline(String Photos) {
        editor.putString(PHOTOONLINE, Photos);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns an empty string when no online photo has been stored.
     */
    public String getPhotoOnline() {
        return pref.getString(PHOTOONLINE, "");
    }

    //isUserPhotos
    public boolean setUserPhoto(String Photos) {
        // This key is separate from the online photo key; setUser fills this one from the "Photo"
        // field.
        editor.putString(USER_PHOTO, Photos);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    public String getUserPhoto() {
        return pref.getString(USER_PHOTO, "");
    }


    //isUserCity
    public boolean setUserCity(String City) {
        editor.putString(USER_CITY, City);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    public String getUserCity() {
        return pref.getString(USER_CITY, "");
    }


    //isUserName
    public boolean setUserName(String UserName) {
        editor.putString(USER_NAME, UserName);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    public String getUserName() {
        return pref.getString(USER_NAME, "");
    }


    //isUserDevice
    public boolean setUserDeviceID(String UserDeviceId) {
        editor.putString(USER_DEVICE_ID, UserDeviceId);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    public String getUserDeviceId() {
        return pref.getString(USER_DEVICE_ID, "");
    }


    // isUserId
    public boolean setUserID(String ID) {
        // setUser passes the reply's RegId here.
        editor.putString(USER_ID, ID);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Defaults to "0" rather than an empty string, so callers read "0" before any user has been
     * stored.
     */
    public String getUserId() {
        return pref.getString(USER_ID, "0");
    }

    //isUserMobile
    public boolean setUserMobile(String Mobile) {
        editor.putString(USER_MOBILE, Mobile);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    public String getUserMobile() {
        return pref.getString(USER_MOBILE, "");
    }

    //isUserEmail
    public boolean setUserEmail(String Email) {
        editor.putString(USER_EMAIL, Email);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    public String getUserEmail() {
        return pref.getString(USER_EMAIL, "");
    }

    //isTitle
    public boolean setBookTitle(String Title) {
        editor.putString(TITLE, Title);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    public String getBookTitle() {
        return pref.getString(TITLE, "");
    }

    //isUrl
    public boolean setBookUrl(String Url) {
        editor.putString(URL, Url);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    public String getBookUrl() {
        // Defaults to "-" rather than an empty string when no book URL has been stored.
        return pref.getString(URL, "-");
    }

    //isLanguage
    public boolean setBookLanguage(String Language) {
        editor.putString(LANGUAGE, Language);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    public String getBookLanguage() {
        // Defaults to "English" when no language has been stored.
        return pref.getString(LANGUAGE, "English");
    }

    //isExpired
    public boolean setExpired(String Expired) {
        editor.putString(EXPIRED, Expired);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    public String getExpired() {
        return pref.getString(EXPIRED, "");
    }

    //isDuration
    public boolean setDuration(String Duration) {
        editor.putString(DURATION, Duration);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    public String getDuration() {
        return pref.getString(DURATION, "");
    }

    //isCollection_id
    public boolean setCollection_ID(String Duration) {
        // Stores the collection id; getCollectionId returns "0" until one is stored.
        editor.putString(COLLECTION_ID, Duration);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    public String getCollectionId() {
        return pref.getString(COLLECTION_ID, "0");
    }


    //isOnlineMobile
    public boolean setMobileOnline(String MobileN) {
        editor.putString(MOBILEONLINE, MobileN);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    public String getMobileOnline() {
        return pref.getString(MOBILEONLINE, "");
    }


    //isMobile
    public boolean setMobile(String MobileN) {
        editor.putString(MOBILE, MobileN);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    public String getMobile() {
        return pref.getString(MOBILE, "");
    }

    //isOnlineName
    public boolean setNameOnline(String NameOn) {
        editor.putString(NAMEONLINE, NameOn);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    public String getNameOnline() {
        return pref.getString(NAMEONLINE, "");
    }

    //isOfflineMobile
    public boolean setMobileOffline(String MobOff) {
        editor.putString(MOBILEOFFLINE, MobOff);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    public String getMobileOffline() {
        return pref.getString(MOBILEOFFLINE, "");
    }


    //isOfflineName
    public boolean setNameOffline(String NameOf) {
        editor.putString(NAMEOFFLINE, NameOf);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    public String getNameOffline() {
        return pref.getString(NAMEOFFLINE, "");
    }


    //isState
    public boolean setName(String Name) {
        editor.putString(NAME, Name);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    public String getName() {
        return pref.getString(NAME, "");
    }

    //bookID
    public boolean setBookId(String BookId) {
        editor.putString(BOOK_ID, BookId);
        if (editor.commit()) {
            return true;
        } else {
            return false;
        }
    }

    public String getBookId() {
        // Defaults to "0", the same default used for the user and collection ids.
        return pref.getString(BOOK_ID, "0");
    }

    //switch
    public void setPrivacy(boolean privacyBoolean) {
        // setUser fills this flag from IsEnableTopReader, so it holds the top-reader choice under
        // the key "isswitch".
        editor.putBoolean(SWITCH, privacyBoolean);
        editor.commit();
    }

    public boolean getPrivacy() {
        return pref.getBoolean(SWITCH, false);
    }

    //QuizType
    public void setQuizType(boolean Type) {
        // Defaults to false until a quiz type has been stored.
        editor.putBoolean(EXAMPTYPE, Type);
        editor.commit();
    }

    public boolean getQuizType() {
        return pref.getBoolean(EXAMPTYPE, false);
    }

    //QuizOnlineLogin
    public void setQuizOnlineLogin(boolean Login) {
        editor.putBoolean(QUIZONLINELOGIN, Login);
        editor.commit();
    }

    public boolean getQuizOnlineLogin() {
        return pref.getBoolean(QUIZONLINELOGIN, false);
    }

    //QuizOfflineLogin
    public void setQuizOfflineLogin(boolean Login) {
        editor.putBoolean(QUIZLOGIN, Login);
        editor.commit();
    }

    public boolean getQuizOfflineLogin() {
        return pref.getBoolean(QUIZLOGIN, false);
    }


    //Login
    public void setLogin(boolean isLoggedIn) {
        // getLoginStatus reads this same key.
        editor.putBoolean(LOGIN, isLoggedIn);
        editor.commit();
    }

    public boolean getLogin() {
        return pref.getBoolean(LOGIN, false);
    }

    /**
     * Keeps the user a login or OTP reply names: id, mobile, name, e-mail, city, photo and the
     * top-reader choice (kept as the privacy switch).
     */
    public void setUser(JSONObject user) {
        // user must be non-null. optString gives an empty string for a missing key and optBoolean
        // gives false, so an incomplete reply overwrites those fields instead of keeping older
        // values. Seven separate commits run and their results are not checked, so one failed
        // write does not stop the rest.
        setUserID(user.optString("RegId"));
        setUserMobile(user.optString("MobileNo"));
        setUserName(user.optString("Name"));
        setUserEmail(user.optString("EmailId"));
        setUserCity(user.optString("City"));
        setUserPhoto(user.optString("Photo"));
        setPrivacy(user.optBoolean("IsEnableTopReader"));
    }

    /**
     * Returns the same value as getLogin.
     */
    public boolean getLoginStatus() {
        return getLogin();
    }

    /**
     * "2" when the book screen was opened from a collection's book list, else "1".
     */
    public String getFlow() {
        // For example, after setFromCollection(true) this returns "2"; with nothing stored it
        // returns "1".
        return getFromCollection() ? "2" : "1";
    }


    public boolean isNetworkAvailable() {
        // The caller's app needs the ACCESS_NETWORK_STATE permission for this query.
        ConnectivityManager connectivityManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, which gives false; a network that exists but is
        // not connected also gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Shows an alert on the given activity that cannot be dismissed by tapping outside it. Both
     * buttons finish the activity, so it closes whichever choice the user makes.
     */
    public static void showDialog(final Activity activity, String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle("Brarino");
        alertDialog.setMessage("Please connect to Internet first. Go to setting or Click on following setting button.");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Setting",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        // System settings start as a new task, and the activity finishes right
                        // after.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                });
        alertDialog.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        activity.finish();

                    }
                });

        alertDialog.create().show();


    }
}
