/*
 * Submit listener for a review dialog with title and description fields. Only when both fields
 * pass validation and the network is available does it cancel the dialog and call
 * CallBookReviewAPI with the two texts and the rounded Rating. Without a network it shows a
 * snackbar and leaves the dialog open.
 */
package com.brarino.fragment;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.andreabaccega.widget.FormEditText;

class FragmentBookDetail$23 implements View.OnClickListener {
    final FragmentBookDetail fragment;
    final FormEditText fetDesription;
    final FormEditText fetTitle;
    final Dialog dialogMsg;

    FragmentBookDetail$23(FragmentBookDetail fragment, FormEditText fetTitle, FormEditText fetDesription, Dialog dialogMsg) {
        this.fragment = fragment;
        this.fetTitle = fetTitle;
        this.fetDesription = fetDesription;
        this.dialogMsg = dialogMsg;
    }

    @Override
    public void onClick(View v) {
        FormEditText[] allFields = {this.fetTitle, this.fetDesription};
        boolean allValid = true;
        for (FormEditText field : allFields) {
            // If the title fails, the description is never tested. After a pass, testValidity is
            // called again to refresh allValid.
            if (!field.testValidity() || !allValid) {
                // Focus the first invalid field and stop checking
                field.requestFocus();
                allValid = false;
                break;
            }
            allValid = field.testValidity();
        }
        if (allValid) {
            if (this.fragment.sessionManager.isNetworkAvailable()) {
                this.dialogMsg.cancel();
                // Math.round turns the float into an int, so 3.5 becomes 4 and 2.4 becomes 2, and
                // the API receives a whole number as a string.
                int result = Math.round(this.fragment.Rating);
                Log.e("Set Rating-->", String.valueOf(this.fragment.Rating));
                Log.e("Converted  Rating-->", String.valueOf(result));
                this.fragment.CallBookReviewAPI(this.fetTitle.getText().toString(), this.fetDesription.getText().toString(), String.valueOf(result));
            } else {
                this.fragment.showSnackBar(this.fragment.getActivity(), "Please check internet connection..");
            }
        }
    }
}
