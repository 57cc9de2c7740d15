package com.brarino.fragment;

import android.util.Log;

import pt.joaocruz04.lib.misc.JSoapCallback;

/**
 * Callback for the insert-review SOAP request. The progress dialog is hidden on both success and
 * error.
 */
class FragmentBookDetail$24 extends JSoapCallback {
    final FragmentBookDetail this$0;

    FragmentBookDetail$24(FragmentBookDetail fragmentBookDetail) {
        this.this$0 = fragmentBookDetail;
    }

    @Override // pt.joaocruz04.lib.misc.JSoapCallback
    public void onDebugMessage(String title, String message) {
        super.onDebugMessage(title, message);
    }

    @Override
    public void onError(int code) {
        this.this$0.customResponseDialog.hideCustomeDialog();
        String error;
        // Code 0 means network and 1 means parsing. Other codes are logged as unknown.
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
        this.this$0.customResponseDialog.hideCustomeDialog();
        // This must be stored before execute, since the review task is built from the fragment
        // alone.
        this.this$0.resultObj = result.toString();
        Log.e("InsertBookReview-->", this.this$0.resultObj);
        FragmentBookDetail fragment = this.this$0;
        new FragmentBookDetail$LoadAddBookReviewResponce(fragment).execute(new Void[0]);
    }
}
