/*
 * Receives the reply of a SOAP call for FragmentBookDetail and calls hideCustomeDialog on
 * customResponseDialog whichever way the call ends. Errors are logged by code and nothing else
 * happens. On success the reply text goes into the fragment's resultObj and a
 * LoadRemoveBookInReadingResponce task is started.
 */
package com.brarino.fragment;

import android.util.Log;

import pt.joaocruz04.lib.misc.JSoapCallback;

class FragmentBookDetail$15 extends JSoapCallback {
    final FragmentBookDetail fragment;

    FragmentBookDetail$15(FragmentBookDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebugMessage(String title, String message) {
        super.onDebugMessage(title, message);
    }

    @Override
    public void onError(int code) {
        this.fragment.customResponseDialog.hideCustomeDialog();
        String error;
        // Code 0 logs a network error, 1 a parsing error, and other codes an unknown error.
        switch (code) {
            case 0:
                error = "Network error";
                break;
            case 1:
                error = "Parsing error";
                break;
            default:
                error = "Unknown error";
                break;
        }
        Log.v("JSoapExample", error);
    }

    @Override
    public void onSuccess(Object result) {
        this.fragment.customResponseDialog.hideCustomeDialog();
        // This overwrites whatever an earlier callback left in resultObj.
        this.fragment.resultObj = result.toString();
        Log.e("remove Book Res--->", this.fragment.resultObj);
        new LoadRemoveBookInReadingResponce(fragment).execute();
    }
}
