package com.brarino.skyepub;

import android.util.Log;

/**
 * Debug output of the e-book reader classes.
 */
class Debug {

    private static final String TAG = "skyepub";

    static void print(String message) {
        Log.d(TAG, message);
    }

    static void print(String name, String value) {
        Log.d(TAG, name + " = " + value);
    }
}
