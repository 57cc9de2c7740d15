/*
 * Receives the reply of a SOAP call for FragmentBookDetail. Either way it first calls
 * hideCustomeDialog on customResponseDialog. Errors are mapped to a log message only. A success
 * stores the reply text in resultObj, logs it under a delete tag, and starts
 * FragmentBookDetail$LoadAddBookInCollectionResponce for the fragment.
 */
package com.brarino.fragment;

import android.util.Log;

import pt.joaocruz04.lib.misc.JSoapCallback;

class FragmentBookDetail$19 extends JSoapCallback {
    final FragmentBookDetail fragment;

    FragmentBookDetail$19(FragmentBookDetail fragment) {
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
        // 0 means network error, 1 parsing error, and any other code unknown error.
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
        // resultObj is replaced on every success, and it is assigned before the task starts.
        this.fragment.resultObj = result.toString();
        Log.e("DeleteBookCollec-->", this.fragment.resultObj);
        new FragmentBookDetail$LoadAddBookInCollectionResponce(fragment).execute();
    }
}
