package com.brarino.fragment;

import android.app.Dialog;
import android.view.View;

class FragmentBookDetail$20 implements View.OnClickListener {
    final FragmentBookDetail this$0;
    final /* synthetic */ Dialog val$dialogMsg;

    FragmentBookDetail$20(FragmentBookDetail fragmentBookDetail, Dialog dialog) {
        this.this$0 = fragmentBookDetail;
        this.val$dialogMsg = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // This only cancels the dialog. No request or navigation follows.
        this.val$dialogMsg.cancel();
    }
}
