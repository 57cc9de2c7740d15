package com.brarino.fragment;

import android.app.Dialog;
import android.view.View;

/**
 * This is the dismiss button of a message dialog. It only cancels the dialog and makes no request.
 */
class FragmentBookDetail$17 implements View.OnClickListener {
    final FragmentBookDetail this$0;
    final /* synthetic */ Dialog val$dialogMsg;

    FragmentBookDetail$17(FragmentBookDetail fragmentBookDetail, Dialog dialog) {
        this.this$0 = fragmentBookDetail;
        this.val$dialogMsg = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.val$dialogMsg.cancel();
    }
}
