package com.brarino.fragment;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.andreabaccega.widget.FormEditText;

class FragmentBookDetail$23 implements View.OnClickListener {
    final FragmentBookDetail this$0;
    final /* synthetic */ FormEditText val$fetDesription;
    final /* synthetic */ FormEditText val$fetTitle;
    final /* synthetic */ Dialog val$dialogMsg;

    FragmentBookDetail$23(FragmentBookDetail fragmentBookDetail, FormEditText formEditText, FormEditText formEditText2, Dialog dialog) {
        this.this$0 = fragmentBookDetail;
        this.val$fetTitle = formEditText;
        this.val$fetDesription = formEditText2;
        this.val$dialogMsg = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Fields are checked in order, and the first invalid one takes focus.
        FormEditText[] allFields = {this.val$fetTitle, this.val$fetDesription};
        boolean allValid = true;
        for (FormEditText field : allFields) {
            if (!field.testValidity() || !allValid) {
                // Focus the first invalid field and stop checking
                field.requestFocus();
                allValid = false;
                break;
            }
            // testValidity runs a second time here, so any validator side effects happen twice per
            // valid field.
            allValid = field.testValidity();
        }
        if (allValid) {
            // The dialog stays open when offline, so the typed text survives.
            if (this.this$0.sessionManager.isNetworkAvailable()) {
                this.val$dialogMsg.cancel();
                // Math.round rounds half up, so 3.5 becomes 4 and 2.4 becomes 2. The service
                // receives the whole number as a string.
                int result = Math.round(this.this$0.Rating);
                Log.e("Set Rating-->", String.valueOf(this.this$0.Rating));
                Log.e("Converted  Rating-->", String.valueOf(result));
                this.this$0.CallBookReviewAPI(this.val$fetTitle.getText().toString(), this.val$fetDesription.getText().toString(), String.valueOf(result));
            } else {
                this.this$0.showSnackBar(this.this$0.getActivity(), "Please check internet connection..");
            }
        }
    }
}
