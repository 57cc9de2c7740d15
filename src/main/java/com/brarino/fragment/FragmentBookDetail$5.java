/*
 * Click handler for the read action. It first registers the fragment's broadcast receiver for
 * local "JOB_FINISHED" broadcasts, then branches on IsFreeCollection. A free book can be opened
 * without login; any other book requires it. A logged-in user with permissions goes through
 * CallAddBookInReadingAPI. A guest opening a free book has it stored in the local database and
 * opened at once: through file_download for FileType "3", in HomeActivity otherwise. Missing
 * permissions lead only to a request with code 102.
 */
package com.brarino.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.brarino.skyepub.HomeActivity;

class FragmentBookDetail$5 implements View.OnClickListener {
   final FragmentBookDetail fragment;

   FragmentBookDetail$5(FragmentBookDetail fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
	   // Registration happens before any branch, so it also runs on the permission-request and
	   // login paths.
	   LocalBroadcastManager.getInstance(this.fragment.getActivity()).registerReceiver(this.fragment.broadcastReceiver, new IntentFilter("JOB_FINISHED"));
	   
      // The flag is compared as text, ignoring case, so "TRUE" counts as free.
      if(this.fragment.IsFreeCollection.equalsIgnoreCase("true")) {
         // For free books, permissions are checked before login; in the non-free branch the order
         // is reversed. Both lead to the same request.
         if(this.fragment.checkAppPermissions(this.fragment.mContext, this.fragment.AppPermissions)) {
            if(this.fragment.sessionManager.getLogin()) {
               this.fragment.CallAddBookInReadingAPI();
            } else {
               try {
                  // The row is updated when the id is already known and inserted otherwise.
                  // Integer.parseInt needs a numeric Book_Id; a NumberFormatException is not
                  // caught here.
                  if(this.fragment.db.CheckIsBookAvailable(this.fragment.Book_Id)) {
                     this.fragment.db.updateBookDetails(Integer.parseInt(this.fragment.Book_Id), this.fragment.BookName, this.fragment.EPUB_URL, this.fragment.BookAbstract, this.fragment.Language, this.fragment.AuthorName, this.fragment.PublicationYear, this.fragment.TotalPages, this.fragment.CoverImageUrl, this.fragment.Ratings, this.fragment.TotalReviews, this.fragment.PageDetail, this.fragment.FileType, this.fragment.PDFUrl);
                  } else {
                     this.fragment.db.setBookDetails(Integer.parseInt(this.fragment.Book_Id), this.fragment.BookName, this.fragment.EPUB_URL, this.fragment.BookAbstract, this.fragment.Language, this.fragment.AuthorName, this.fragment.PublicationYear, this.fragment.TotalPages, this.fragment.CoverImageUrl, this.fragment.Ratings, this.fragment.TotalReviews, this.fragment.PageDetail, this.fragment.FileType, this.fragment.PDFUrl);
                  }
               } catch (NullPointerException e) {
               }

               // FileType "3" goes to file_download with PDFUrl, and the return skips the
               // HomeActivity launch below.
               if(this.fragment.FileType.equalsIgnoreCase("3")) {
                  this.fragment.file_download(this.fragment.PDFUrl, this.fragment.Book_Name);
                  return;
               }

               // Title and URL go into the session as well as into the intent extras.
               this.fragment.sessionManager.setBookTitle(this.fragment.Book_Name);
               this.fragment.sessionManager.setBookUrl(this.fragment.EPUB_URL);
               Intent intent = new Intent(this.fragment.getActivity(), HomeActivity.class);
               intent.putExtra("BOOK_ID", this.fragment.Book_Id);
               intent.putExtra("BOOK_URL", this.fragment.EPUB_URL);
               intent.putExtra("COVER_URL", this.fragment.CoverImage);
               intent.putExtra("BOOK_TITLE", this.fragment.Book_Name);
               intent.putExtra("BOOK_AUTHOR", this.fragment.AuthorName);
               intent.putExtra("PAGE_NO", this.fragment.PageDetail);
               intent.putExtra("TOTAL_PAGE", this.fragment.TotalPages);
               this.fragment.startActivity(intent);
            }
         } else {
            // Request code 102 is the code used by every permission request in these handlers.
            ActivityCompat.requestPermissions(this.fragment.getActivity(), this.fragment.AppPermissions, 102);
         }
      } else if(this.fragment.sessionManager.getLogin()) {
         if(this.fragment.checkAppPermissions(this.fragment.mContext, this.fragment.AppPermissions)) {
            this.fragment.CallAddBookInReadingAPI();
         } else {
            ActivityCompat.requestPermissions(this.fragment.getActivity(), this.fragment.AppPermissions, 102);
         }
      } else {
         // A logged-out user on a book that is not free gets no permission check at all.
         this.fragment.Login();
      }

   }
}
