/*
 * Forwards a received broadcast to MyFirebaseMessageService. It scans the intent's extras for the
 * keys Identity and Action, matched case-insensitively, and starts that service with their values
 * as the extras id and Flow. When the intent has no extras, nothing is logged or started.
 */
package com.brarino.services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

public class FirebaseBackgroundService extends WakefulBroadcastReceiver {
    private static final String TAG = "FirebaseService";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "@@@@@@@@@@@@ I'm in!!!");
        String id = "";
        String Push_Action = "";
        if ((intent.getExtras() != null)) {
            for (String key : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                Log.e("FirebaseDataReceiver", "Key: " + key + " Value: " + value);
                // A key that is absent or mapped to null leaves its empty string, so the service
                // still starts with id or Flow set to "".
                if (key.equalsIgnoreCase("Identity") && (value != null)) {
                    id = String.valueOf(value);
                }

                if (key.equalsIgnoreCase("Action") && (value != null)) {
                    Push_Action = String.valueOf(value);
                }

            }

            Bundle extras = new Bundle();
            Intent serviceIntent = new Intent(context, MyFirebaseMessageService.class);
            extras.putString("id", id + "");
            extras.putString("Flow", Push_Action + "");
            serviceIntent.putExtras(extras);
            context.startService(serviceIntent);
        }
    }
}
