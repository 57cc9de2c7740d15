package com.brarino.fragment;

import android.content.Intent;
import android.view.View;

class FragmentBookDetail$3$3 implements View.OnClickListener {
    final FragmentBookDetail$3 this$1;

    FragmentBookDetail$3$3(FragmentBookDetail$3 fragmentBookDetail$3) {
        this.this$1 = fragmentBookDetail$3;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Sharing is blocked while offline. Without network, only a snackbar is shown.
        if (this.this$1.fragment.sessionManager.isNetworkAvailable()) {
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Brarino Application");
                // Java string concatenation turns null fields into the text "null", so a missing
                // description is shared as "Description : null".
                intent.putExtra("android.intent.extra.TEXT", "\n   Brarino Application\n\n\nBook Name : " + this.this$1.fragment.Book_Name + "\n\n Author Name : " + this.this$1.fragment.AuthorName + "\n\n Published Year : " + this.this$1.fragment.PublicationYear + "\n\n Description : " + this.this$1.fragment.Description + "\n\n" + "Android link : https://play.google.com/store/apps/details?id=com.brarino \n\n  iOS link : http://itunes.apple.com/app/id1486821625 \n\n");
                this.this$1.fragment.startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception e) {
            }
        } else {
            FragmentBookDetail fragmentBookDetail = this.this$1.fragment;
            fragmentBookDetail.showSnackBar(fragmentBookDetail.getActivity(), "Please check your internet connection.");
        }
    }
}
