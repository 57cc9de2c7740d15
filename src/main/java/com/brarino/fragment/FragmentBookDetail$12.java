/*
 * Receives the reply of one SOAP call made for FragmentBookDetail. Both outcomes first call
 * hideCustomeDialog on the fragment's customResponseDialog. A failure is only logged, while a
 * success stores the reply text in the fragment's resultObj and then starts a LoadBookPageResponce
 * task for the same fragment.
 */
package com.brarino.fragment;

import android.util.Log;

import pt.joaocruz04.lib.misc.JSoapCallback;

class FragmentBookDetail$12 extends JSoapCallback {
    final FragmentBookDetail fragment;

    FragmentBookDetail$12(FragmentBookDetail fragment) {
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
        // Code 0 is logged as a network error, 1 as a parsing error, and any other value as
        // unknown.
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
        // resultObj is written here before the task below is started.
        this.fragment.resultObj = result.toString();
        Log.e("CurrentPage Res--->", this.fragment.resultObj);
        new LoadBookPageResponce(fragment).execute();
    }
}
