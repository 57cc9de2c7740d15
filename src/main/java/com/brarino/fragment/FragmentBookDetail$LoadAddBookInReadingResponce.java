/*
 * Handles the server reply for adding the current book to the reading list, then opens the book.
 * doInBackground pulls AddBookInReadingResult from resultObj through XMLParser into the fragment's
 * responce field. onPostExecute reads it as a JSON array and copies each entry's Status and
 * ResponseMessage into fragment fields. On success it takes PageNo and PageDetail from the reply,
 * upserts the local book row, and opens the book: through file_download for FileType "3", in
 * HomeActivity otherwise. Any other status shows the message in a snackbar.
 */
package com.brarino.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.brarino.parser.XMLParser;
import com.brarino.skyepub.HomeActivity;
import com.brarino.utils.eBookXmlModel;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FragmentBookDetail$LoadAddBookInReadingResponce extends AsyncTask<Void, Void, Void> {
   final FragmentBookDetail fragment;

   FragmentBookDetail$LoadAddBookInReadingResponce(FragmentBookDetail fragment) {
      this.fragment = fragment;
   }

   @Override
   protected Void doInBackground(Void... params) {
      eBookXmlModel model = XMLParser.parseFeed(this.fragment.resultObj, "AddBookInReadingResult");
      Log.e("BookDetail Res--->", model.getResult());
      // The parsed text is handed over in the shared responce field, because doInBackground
      // returns null.
      this.fragment.responce = model.getResult();
      return null;
   }

   @Override
   protected void onPostExecute(Void result) {
      label74: {
         try {
            JSONArray array = new JSONArray(this.fragment.responce);
            int i = 0;

            while(true) {
               if(i >= array.length()) {
                  break label74;
               }

               JSONObject jsonObject = array.getJSONObject(i);
               // Status and msg are fragment fields, so after the loop they hold the last entry's
               // values.
               this.fragment.Status = jsonObject.getString("Status");
               this.fragment.msg = jsonObject.getString("ResponseMessage");
               if(this.fragment.Status.equalsIgnoreCase("success")) {
                  this.fragment.PageNumber = jsonObject.getString("PageNo");
                  // PageDetail is overwritten before the database write and the intent, so both
                  // carry the server's page position.
                  this.fragment.PageDetail = jsonObject.getString("PageDetail");
                  // Example path: an EPUB_File_Name of "abc" gives the external storage root
                  // followed by /.E-Book/Books/abc.epub.
                  File epubFile = new File(Environment.getExternalStorageDirectory() + "/.E-Book/Books/" + this.fragment.EPUB_File_Name + ".epub");
                  Log.e("CAll EPUB Path--", epubFile.getAbsolutePath());
                  // No NullPointerException catch surrounds this upsert, and parseInt needs a
                  // numeric Book_Id.
                  if(this.fragment.db.CheckIsBookAvailable(this.fragment.Book_Id)) {
                     this.fragment.db.updateBookDetails(Integer.parseInt(this.fragment.Book_Id), this.fragment.BookName, this.fragment.EPUB_URL, this.fragment.BookAbstract, this.fragment.Language, this.fragment.AuthorName, this.fragment.PublicationYear, this.fragment.TotalPages, this.fragment.CoverImageUrl, this.fragment.Ratings, this.fragment.TotalReviews, this.fragment.PageDetail, this.fragment.FileType, this.fragment.PDFUrl);
                  } else {
                     this.fragment.db.setBookDetails(Integer.parseInt(this.fragment.Book_Id), this.fragment.BookName, this.fragment.EPUB_URL, this.fragment.BookAbstract, this.fragment.Language, this.fragment.AuthorName, this.fragment.PublicationYear, this.fragment.TotalPages, this.fragment.CoverImageUrl, this.fragment.Ratings, this.fragment.TotalReviews, this.fragment.PageDetail, this.fragment.FileType, this.fragment.PDFUrl);
                  }

                  // FileType "3" goes to file_download with PDFUrl and does not reach the session
                  // setters below.
                  if(this.fragment.FileType.equalsIgnoreCase("3")) {
                     this.fragment.file_download(this.fragment.PDFUrl, this.fragment.Book_Name);
                  } else {
                     this.fragment.sessionManager.setBookTitle(this.fragment.Book_Name);
                     this.fragment.sessionManager.setBookUrl(this.fragment.EPUB_URL);
                     // The extras match those set by the read button, but PAGE_NO now comes from
                     // the server reply.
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
                  this.fragment.showSnackBar(this.fragment.getActivity(), this.fragment.msg);
               }

               ++i;
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }

         return;
      }

   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
   }
}
