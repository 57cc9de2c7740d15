/*
 * Click handler that only cancels the message dialog it was given, leaving the fragment's state
 * unchanged.
 */
package com.brarino.fragment;

import android.app.Dialog;
import android.view.View;

class FragmentBookDetail$9 implements View.OnClickListener {
   final FragmentBookDetail fragment;
   final Dialog dialogMsg;

   FragmentBookDetail$9(FragmentBookDetail fragment, Dialog dialogMsg) {
      this.fragment = fragment;
      this.dialogMsg = dialogMsg;
   }

   @Override
   public void onClick(View view) {
      this.dialogMsg.cancel();
   }
}
