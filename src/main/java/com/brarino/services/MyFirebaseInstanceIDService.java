/*
 * Registers the device with the backend again whenever the Firebase instance token changes. The
 * current token and the device's ANDROID_ID go into a DeviceRegisterRequest, which is sent as the
 * SOAP call InsertAppRegistration to AppConstants.BaseUrl through SOAPManager. The callback only
 * logs the outcome.
 */
package com.brarino.services;

import android.util.Log;

import android.provider.Settings;

import com.brarino.request.DeviceRegisterRequest;
import com.brarino.utils.AppConstants;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {
        // Runs whenever the token changes; the device is registered again with the new token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // The token value itself is kept out of the log
        Log.e("Refreshed token---->", refreshedToken != null ? "received" : "none");
        // This device identifier is paired with the token in the request.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "InsertAppRegistration", "http://tempuri.org/InsertAppRegistration",
                new DeviceRegisterRequest("SOAP_SECURITY_KEY", deviceId, refreshedToken, "1"), null, new JSoapCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        Log.e("Register Device--->", "registered again");
                    }

                    @Override
                    public void onError(int error) {
                        // A failed call is only logged with its error code, and nothing here
                        // retries it, so the next attempt comes with the next token refresh.
                        Log.v("JSoapExample", "Register Device error " + error);
                    }
                });
    }

}
