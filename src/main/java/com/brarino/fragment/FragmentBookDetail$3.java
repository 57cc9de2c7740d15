/*
 * Click handler for the book's action menu. For a logged-in user it fills the fragment's shared
 * dialog with the menu; otherwise it hands control to the fragment's Login. The session's
 * from-collection flag chooses between two layouts. The collection layout adds a remove-book
 * option and gets six listeners, and the plain layout gets five. In both layouts, whether Book_Id
 * is in AppConstants.ReadingBookList decides which of the add and favourite rows is visible. Each
 * option gets a listener object built with this handler.
 */
package com.brarino.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarino.R;
import com.brarino.utils.AppConstants;

class FragmentBookDetail$3 implements View.OnClickListener {
   final FragmentBookDetail fragment;

   FragmentBookDetail$3(FragmentBookDetail fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      // Login is checked first, so a logged-out user never sees either menu.
      if(this.fragment.sessionManager.getLogin()) {
         if(this.fragment.sessionManager.getFromCollection()) {
            // The same dialog object is reused on every click, so setting the content here
            // replaces whatever layout it showed before.
            this.fragment.dialog.setContentView(R.layout.dialog_search_collection);
            // A dim amount of 0 leaves the screen behind the dialog undimmed.
            this.fragment.dialog.getWindow().setDimAmount(0.0F);
            this.fragment.dialog.show();
            TextView tvReading = this.fragment.dialog.findViewById(R.id.tvReading);
            TextView tvRemoveBook = this.fragment.dialog.findViewById(R.id.tvRemoveBook);
            TextView tvUnfavourite = this.fragment.dialog.findViewById(R.id.tvUnfavourite);
            TextView tvSearchFavourite = this.fragment.dialog.findViewById(R.id.tvSearchFavourite);
            TextView tvSearchAdd = this.fragment.dialog.findViewById(R.id.tvSearchAdd);
            TextView tvCancel = this.fragment.dialog.findViewById(R.id.tvCancel);
            LinearLayout llFavourite = this.fragment.dialog.findViewById(R.id.llFavourite);
            LinearLayout llAdd = this.fragment.dialog.findViewById(R.id.llAdd);
            // Only one of the two rows is ever visible. For example, if Book_Id is already in
            // ReadingBookList, llAdd shows and llFavourite is gone; if it is not, the reverse.
            if(AppConstants.ReadingBookList.contains(this.fragment.Book_Id)) {
               llAdd.setVisibility(View.VISIBLE);
               llFavourite.setVisibility(View.GONE);
            } else {
               llAdd.setVisibility(View.GONE);
               llFavourite.setVisibility(View.VISIBLE);
            }

            // New listener objects are made on every click, and each is built with this handler.
            // tvRemoveBook is wired only in this collection branch.
            tvReading.setOnClickListener(new FragmentBookDetail$3$1(this));
            tvRemoveBook.setOnClickListener(new FragmentBookDetail$3$2(this));
            tvCancel.setOnClickListener(new FragmentBookDetail$3$3(this));
            tvUnfavourite.setOnClickListener(new FragmentBookDetail$3$4(this));
            tvSearchFavourite.setOnClickListener(new FragmentBookDetail$3$5(this));
            tvSearchAdd.setOnClickListener(new FragmentBookDetail$3$6(this));
         } else {
            // This is the plain layout. It is not searched for tvRemoveBook, and it receives five
            // listeners instead of six.
            this.fragment.dialog.setContentView(R.layout.dialog_search);
            this.fragment.dialog.getWindow().setDimAmount(0.0F);
            this.fragment.dialog.show();
            TextView tvReading = this.fragment.dialog.findViewById(R.id.tvReading);
            TextView tvUnfavourite = this.fragment.dialog.findViewById(R.id.tvUnfavourite);
            TextView tvSearchFavourite = this.fragment.dialog.findViewById(R.id.tvSearchFavourite);
            TextView tvSearchAdd = this.fragment.dialog.findViewById(R.id.tvSearchAdd);
            TextView tvCancel = this.fragment.dialog.findViewById(R.id.tvCancel);
            LinearLayout llFavourite = this.fragment.dialog.findViewById(R.id.llFavourite);
            LinearLayout llAdd = this.fragment.dialog.findViewById(R.id.llAdd);
            if(AppConstants.ReadingBookList.contains(this.fragment.Book_Id)) {
               llAdd.setVisibility(View.VISIBLE);
               llFavourite.setVisibility(View.GONE);
            } else {
               llAdd.setVisibility(View.GONE);
               llFavourite.setVisibility(View.VISIBLE);
            }

            // These are separate listener classes from the collection branch, even for the
            // matching options.
            tvReading.setOnClickListener(new FragmentBookDetail$3$7(this));
            tvCancel.setOnClickListener(new FragmentBookDetail$3$8(this));
            tvUnfavourite.setOnClickListener(new FragmentBookDetail$3$9(this));
            tvSearchFavourite.setOnClickListener(new FragmentBookDetail$3$10(this));
            tvSearchAdd.setOnClickListener(new FragmentBookDetail$3$11(this));
         }
      } else {
         // Not logged in, so no dialog is set up or shown.
         this.fragment.Login();
      }

   }
}
