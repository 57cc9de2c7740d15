/*
 * Share handler that, when sessionManager reports a network, builds a plain-text ACTION_SEND
 * intent and opens a chooser. The intent text holds Book_Name, AuthorName, PublicationYear,
 * Description and fixed store links. Unlike the other book-options handlers, it does not dismiss
 * the fragment's dialog. An exception while building or starting the chooser is caught with no
 * further action. Without a network, a snackbar is shown instead.
 */
package com.brarino.fragment;

import android.content.Intent;
import android.view.View;

class FragmentBookDetail$3$3 implements View.OnClickListener {
    final FragmentBookDetail$3 bookOptions;

    FragmentBookDetail$3$3(FragmentBookDetail$3 bookOptions) {
        this.bookOptions = bookOptions;
    }

    @Override
    public void onClick(View v) {
        if (this.bookOptions.fragment.sessionManager.isNetworkAvailable()) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Brarino Application");
                // Java string concatenation writes any null field here as the text "null".
                intent.putExtra(Intent.EXTRA_TEXT, "\n   Brarino Application\n\n\nBook Name : " + this.bookOptions.fragment.Book_Name + "\n\n Author Name : " + this.bookOptions.fragment.AuthorName + "\n\n Published Year : " + this.bookOptions.fragment.PublicationYear + "\n\n Description : " + this.bookOptions.fragment.Description + "\n\n" + "Android link : https://play.google.com/store/apps/details?id=com.brarino \n\n  iOS link : http://itunes.apple.com/app/id1486821625 \n\n");
                this.bookOptions.fragment.startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception e) {
            }
        } else {
            this.bookOptions.fragment.showSnackBar(this.bookOptions.fragment.getActivity(), "Please check your internet connection.");
        }
    }
}
