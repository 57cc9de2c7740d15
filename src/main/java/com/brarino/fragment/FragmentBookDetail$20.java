/*
 * Click listener whose only action is to cancel the Dialog passed in. The fragment reference is
 * kept but not read.
 */
package com.brarino.fragment;

import android.app.Dialog;
import android.view.View;

class FragmentBookDetail$20 implements View.OnClickListener {
    final FragmentBookDetail fragment;
    final Dialog dialogMsg;

    FragmentBookDetail$20(FragmentBookDetail fragment, Dialog dialogMsg) {
        this.fragment = fragment;
        this.dialogMsg = dialogMsg;
    }

    @Override
    public void onClick(View v) {
        this.dialogMsg.cancel();
    }
}
