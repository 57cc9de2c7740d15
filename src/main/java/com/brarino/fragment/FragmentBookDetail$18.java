package com.brarino.fragment;

import android.app.Dialog;
import android.view.View;

class FragmentBookDetail$18 implements View.OnClickListener {
    final FragmentBookDetail this$0;
    final /* synthetic */ Dialog val$dialogMsg;

    FragmentBookDetail$18(FragmentBookDetail fragmentBookDetail, Dialog dialog) {
        this.this$0 = fragmentBookDetail;
        this.val$dialogMsg = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The confirmation dialog is cancelled first, then the remove-from-collection request is
        // made.
        this.val$dialogMsg.cancel();
        this.this$0.CallRemoveBookInCollectionAPI();
    }
}
