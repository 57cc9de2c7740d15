/*
 * Receives the reply of a SOAP call for FragmentBookDetail. Both onError and onSuccess begin by
 * calling hideCustomeDialog on customResponseDialog. An error code is turned into a log message
 * only. A success saves the reply text in resultObj and then runs
 * FragmentBookDetail$LoadAddBookInReadingResponce.
 */
package com.brarino.fragment;

import android.util.Log;

import pt.joaocruz04.lib.misc.JSoapCallback;

class FragmentBookDetail$14 extends JSoapCallback {
    final FragmentBookDetail fragment;

    FragmentBookDetail$14(FragmentBookDetail fragment) {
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
        // 0 gives "Network error", 1 gives "Parsing error", and any other code "Unknown error".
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
        // The field is set before execute, so the task is started only after resultObj holds this
        // reply.
        this.fragment.resultObj = result.toString();
        Log.e("BookDetail Res--->", this.fragment.resultObj);
        new FragmentBookDetail$LoadAddBookInReadingResponce(fragment).execute();
    }
}
