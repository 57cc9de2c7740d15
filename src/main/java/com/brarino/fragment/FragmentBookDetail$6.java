/*
 * Confirm handler for a message dialog. It cancels the dialog, clears the session's login flag,
 * then starts ActivityLogin.
 */
package com.brarino.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.brarino.activity.ActivityLogin;

class FragmentBookDetail$6 implements View.OnClickListener {
   final FragmentBookDetail fragment;
   final Dialog dialogMsg;

   FragmentBookDetail$6(FragmentBookDetail fragment, Dialog dialogMsg) {
      this.fragment = fragment;
      this.dialogMsg = dialogMsg;
   }

   @Override
   public void onClick(View view) {
      this.dialogMsg.cancel();
      // The flag is cleared before the login screen starts.
      this.fragment.sessionManager.setLogin(false);
      Intent intent = new Intent(this.fragment.getActivity(), ActivityLogin.class);
      this.fragment.startActivity(intent);
   }
}
