/*
 * Receives the reply of the review SOAP call for FragmentBookDetail, calling hideCustomeDialog in
 * both outcomes. Failures are only logged. A success keeps the reply text in resultObj and starts
 * FragmentBookDetail$LoadAddBookReviewResponce.
 */
package com.brarino.fragment;

import android.util.Log;

import pt.joaocruz04.lib.misc.JSoapCallback;

class FragmentBookDetail$24 extends JSoapCallback {
    final FragmentBookDetail fragment;

    FragmentBookDetail$24(FragmentBookDetail fragment) {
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
        // Code 0 logs as network, 1 as parsing, and others as unknown.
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
        // resultObj is set before the task starts and replaces any earlier reply.
        this.fragment.resultObj = result.toString();
        Log.e("InsertBookReview-->", this.fragment.resultObj);
        new FragmentBookDetail$LoadAddBookReviewResponce(fragment).execute();
    }
}
