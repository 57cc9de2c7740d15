/*
 * Confirm handler for a message dialog that opens the current book. It always cancels the dialog
 * first. For a logged-in user with the needed permissions, it stores or refreshes the book in the
 * local database and then opens it: in HomeActivity for any FileType other than "3", or through
 * file_download with PDFUrl for "3". Without login it calls the fragment's Login; without
 * permissions it requests them with code 102.
 */
package com.brarino.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;

import com.brarino.skyepub.HomeActivity;

import java.io.File;

class FragmentBookDetail$8 implements View.OnClickListener {
   final FragmentBookDetail fragment;
   final Dialog dialogMsg;

   FragmentBookDetail$8(FragmentBookDetail fragment, Dialog dialogMsg) {
      this.fragment = fragment;
      this.dialogMsg = dialogMsg;
   }

   @Override
   public void onClick(View view) {
      // The dialog is cancelled before any check, so it closes even when login or permissions send
      // the user elsewhere.
      this.dialogMsg.cancel();
      if(this.fragment.sessionManager.getLogin()) {
         if(!this.fragment.checkAppPermissions(this.fragment.mContext, this.fragment.AppPermissions)) {
            ActivityCompat.requestPermissions(this.fragment.getActivity(), this.fragment.AppPermissions, 102);
         } else {
            try {
               // This is the same upsert as the read button's guest path: update when the id
               // exists, insert otherwise.
               if(this.fragment.db.CheckIsBookAvailable(this.fragment.Book_Id)) {
                  this.fragment.db.updateBookDetails(Integer.parseInt(this.fragment.Book_Id), this.fragment.BookName, this.fragment.EPUB_URL, this.fragment.BookAbstract, this.fragment.Language, this.fragment.AuthorName, this.fragment.PublicationYear, this.fragment.TotalPages, this.fragment.CoverImageUrl, this.fragment.Ratings, this.fragment.TotalReviews, this.fragment.PageDetail, this.fragment.FileType, this.fragment.PDFUrl);
               } else {
                  this.fragment.db.setBookDetails(Integer.parseInt(this.fragment.Book_Id), this.fragment.BookName, this.fragment.EPUB_URL, this.fragment.BookAbstract, this.fragment.Language, this.fragment.AuthorName, this.fragment.PublicationYear, this.fragment.TotalPages, this.fragment.CoverImageUrl, this.fragment.Ratings, this.fragment.TotalReviews, this.fragment.PageDetail, this.fragment.FileType, this.fragment.PDFUrl);
               }
            } catch (NullPointerException e) {
            }

            // Example path: an EPUB_File_Name of "abc" gives the external storage root followed by
            // /.E-Book/Books/abc.epub.
            File epubFile = new File(Environment.getExternalStorageDirectory() + "/.E-Book/Books/" + this.fragment.EPUB_File_Name + ".epub");
            Log.e("CAll EPUB Path--", epubFile.getAbsolutePath());
            // The log shows EPUB_URL with ".epx" replaced by ".epub". The intent below still
            // receives EPUB_URL unchanged.
            Log.e("CAll EPUB URL--", this.fragment.EPUB_URL.replace(".epx", ".epub"));
            // The test is the reverse of the read button's. Types other than "3" launch
            // HomeActivity and return, so only type "3" reaches file_download.
            if(!this.fragment.FileType.equalsIgnoreCase("3")) {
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
               return;
            }

            this.fragment.file_download(this.fragment.PDFUrl, this.fragment.Book_Name);
         }
      } else {
         this.fragment.Login();
      }

   }
}
