/*
 * Click listener that first cancels the given dialog and then calls CallRemoveBookInCollectionAPI
 * on the fragment, so the request starts after the dialog is closed.
 */
package com.brarino.fragment;

import android.app.Dialog;
import android.view.View;

class FragmentBookDetail$18 implements View.OnClickListener {
    final FragmentBookDetail fragment;
    final Dialog dialogMsg;

    FragmentBookDetail$18(FragmentBookDetail fragment, Dialog dialogMsg) {
        this.fragment = fragment;
        this.dialogMsg = dialogMsg;
    }

    @Override
    public void onClick(View v) {
        this.dialogMsg.cancel();
        this.fragment.CallRemoveBookInCollectionAPI();
    }
}
