/*
 * Click handler that opens the review screen for the current book. It puts Book_Id and Book_Name
 * into a Bundle under "Book_ID" and "Book_Name", then passes a new FragmentBookReview to the
 * fragment's changeFragment for frame_container.
 */
package com.brarino.fragment;

import android.os.Bundle;
import android.view.View;

import com.brarino.R;

class FragmentBookDetail$4 implements View.OnClickListener {
   final FragmentBookDetail fragment;

   FragmentBookDetail$4(FragmentBookDetail fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      FragmentBookReview review = new FragmentBookReview();
      Bundle bundle = new Bundle();
      bundle.putString("Book_ID", this.fragment.Book_Id);
      bundle.putString("Book_Name", this.fragment.Book_Name);
      review.setArguments(bundle);
      this.fragment.changeFragment(R.id.frame_container, review, true);
   }
}
