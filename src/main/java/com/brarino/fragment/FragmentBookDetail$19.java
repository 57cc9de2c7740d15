package com.brarino.fragment;

import android.util.Log;

import pt.joaocruz04.lib.misc.JSoapCallback;

class FragmentBookDetail$19 extends JSoapCallback {
    final FragmentBookDetail this$0;

    FragmentBookDetail$19(FragmentBookDetail fragmentBookDetail) {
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
        this.this$0.resultObj = result.toString();
        Log.e("DeleteBookCollec-->", this.this$0.resultObj);
        FragmentBookDetail fragment = this.this$0;
        new FragmentBookDetail$LoadAddBookInCollectionResponce(fragment).execute(new Void[0]);
    }
}
