/*
 * Click listener that only cancels the Dialog it was given. The fragment reference is stored but
 * not used in onClick.
 */
package com.brarino.fragment;

import android.app.Dialog;
import android.view.View;

class FragmentBookDetail$17 implements View.OnClickListener {
    final FragmentBookDetail fragment;
    final Dialog dialogMsg;

    FragmentBookDetail$17(FragmentBookDetail fragment, Dialog dialogMsg) {
        this.fragment = fragment;
        this.dialogMsg = dialogMsg;
    }

    @Override
    public void onClick(View v) {
        this.dialogMsg.cancel();
    }
}
