package com.brarino.services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {
        // Runs whenever the token changes; the token read here is not stored or sent anywhere in
        // this method.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // The token value itself is kept out of the log
        Log.e("Refreshed token---->", refreshedToken != null ? "received" : "none");
    }

}
