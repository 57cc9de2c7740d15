package com.brarino.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The progress dialog shown while a web-service call runs: showCustomDialog before the call,
 * hideCustomeDialog when its reply or error arrives.
 */
public class CustomResponseDialog {

    private final Dialog dialog;

    public CustomResponseDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void showCustomDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideCustomeDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
