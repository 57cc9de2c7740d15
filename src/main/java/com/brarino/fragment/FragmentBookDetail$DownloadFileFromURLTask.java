/*
 * Background download of a PDF into external storage, shown in the fragment's progress dialog and
 * opened in ActivityOfflinePDFReader when done. onPreExecute shows pDialog. doInBackground streams
 * the first URL argument to .E-Book/Books/<EPUB_File_Name>.pdf and publishes percent values as
 * strings. onProgressUpdate parses those values into the dialog's progress. onPostExecute
 * dismisses the dialog; a non-null result counts as success, and then PDFUrl and the file name are
 * saved in the session before the reader starts.
 */
package com.brarino.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.brarino.activity.ActivityOfflinePDFReader;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

class FragmentBookDetail$DownloadFileFromURLTask extends AsyncTask<String, String, String> {
   final FragmentBookDetail fragment;

   FragmentBookDetail$DownloadFileFromURLTask(FragmentBookDetail fragment) {
      this.fragment = fragment;
   }

   @Override
   protected String doInBackground(String... urls) {
      int contentLength;
      long total;
      try {
         URL url = new URL(urls[0]);
         URLConnection connection = url.openConnection();
         // The connection is used here for its content length. The bytes themselves come from the
         // separate stream that url.openStream() opens.
         connection.connect();
         contentLength = connection.getContentLength();
         BufferedInputStream input = new BufferedInputStream(url.openStream(), 8192);
         FileOutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory().toString() + "/.E-Book/Books/" + this.fragment.EPUB_File_Name + ".pdf");
         // Each pass copies up to 1024 bytes. A read of -1 marks the end, where output is flushed
         // and both streams are closed.
         byte[] buffer = new byte[1024];
         total = 0L;

         while(true) {
            int read = input.read(buffer);
            if(read == -1) {
               output.flush();
               output.close();
               input.close();
               break;
            }

            // Example: with contentLength 2048, total is 1024 after the first full pass, so the
            // value is 100*1024/2048 = 50. The 100L keeps the product in long arithmetic.
            total += (long)read;
            // progress in percent of the reported content length
            this.publishProgress(new String[]{"" + (int)(100L * total / (long)contentLength)});
            output.write(buffer, 0, read);
         }
         // An empty string, rather than null, tells onPostExecute the download finished.
         return "";
      } catch (Exception e) {
         // A failure is logged, the partial file goes, and onPostExecute opens no reader.
         Log.e("Error: ", String.valueOf(e.getMessage()));
         new java.io.File(Environment.getExternalStorageDirectory().toString() + "/.E-Book/Books/" + this.fragment.EPUB_File_Name + ".pdf").delete();
      }

      return null;
   }

   @Override
   protected void onPostExecute(String result) {
      // The dialog is dismissed on both outcomes, before the result check.
      this.fragment.pDialog.dismiss();
      if (result == null) {
         return;
      }
      this.fragment.sessionManager.setBookUrl(this.fragment.PDFUrl);
      // The session title is the file name used for the saved PDF, not Book_Name.
      this.fragment.sessionManager.setBookTitle(this.fragment.EPUB_File_Name);
      Intent intent = new Intent(this.fragment.getActivity(), ActivityOfflinePDFReader.class);
      intent.putExtra("Book_Name", this.fragment.EPUB_File_Name);
      this.fragment.startActivity(intent);
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
      this.fragment.pDialog.show();
   }

   @Override
   protected void onProgressUpdate(String... progress) {
      // Each value is an integer string built in doInBackground, so parseInt accepts it.
      this.fragment.pDialog.setProgress(Integer.parseInt(progress[0]));
   }
}
