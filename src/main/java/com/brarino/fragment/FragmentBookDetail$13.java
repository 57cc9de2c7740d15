/*
 * Receives the reply of the book detail SOAP call for FragmentBookDetail. It calls
 * hideCustomeDialog in both outcomes and only logs errors. On success it keeps the reply's string
 * form in resultObj and starts a FragmentBookDetail$LoadBookDetailResponce task.
 */
package com.brarino.fragment;

import android.util.Log;

import pt.joaocruz04.lib.misc.JSoapCallback;

class FragmentBookDetail$13 extends JSoapCallback {
    final FragmentBookDetail fragment;

    FragmentBookDetail$13(FragmentBookDetail fragment) {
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
        // Error codes map as 0 to network, 1 to parsing, and anything else to unknown; only the
        // log records which.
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
        // resultObj is written by the fragment's other SOAP callbacks as well, so each success
        // replaces the previous value.
        this.fragment.resultObj = result.toString();
        Log.e("BookDetail Res--->", this.fragment.resultObj);
        new FragmentBookDetail$LoadBookDetailResponce(fragment).execute();
    }
}
