package com.brarino.fragment;

import android.content.Intent;
import android.view.View;

class FragmentBookDetail$3$8 implements View.OnClickListener {
    final FragmentBookDetail$3 this$1;

    FragmentBookDetail$3$8(FragmentBookDetail$3 fragmentBookDetail$3) {
        this.this$1 = fragmentBookDetail$3;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // No share sheet opens when offline. Only the snackbar message appears.
        if (this.this$1.fragment.sessionManager.isNetworkAvailable()) {
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "JVB E-Book Application");
                // This uses a different app name from the other share handler. Null fields are
                // concatenated as the text "null".
                intent.putExtra("android.intent.extra.TEXT", "\n JVB E-Book Application\n\n\n Book Name : " + this.this$1.fragment.Book_Name + " \n\n Author Name : " + this.this$1.fragment.AuthorName + " \n\n Published Year : " + this.this$1.fragment.PublicationYear + " \n\n Description : " + this.this$1.fragment.Description + " \n\n" + "Android link : https://play.google.com/store/apps/details?id=com.brarino \n\n  iOS link : http://itunes.apple.com/app/id1486821625 \n\n");
                this.this$1.fragment.startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception e) {
            }
        } else {
            FragmentBookDetail fragmentBookDetail = this.this$1.fragment;
            fragmentBookDetail.showSnackBar(fragmentBookDetail.getActivity(), "Please check your internet connection.");
        }
    }
}
