/*
 * Handles the server reply for a book-collection request. doInBackground extracts the
 * DeleteBookInCollectionResult element from the fragment's resultObj through XMLParser and stores
 * its text in the fragment's responce field. onPostExecute parses that text as a JSON array and
 * shows each entry's ResponseMessage in a snackbar. On a success entry it also pops the fragment
 * back stack.
 */
package com.brarino.fragment;

import android.os.AsyncTask;
import android.util.Log;

import com.brarino.parser.XMLParser;
import com.brarino.utils.eBookXmlModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FragmentBookDetail$LoadAddBookInCollectionResponce extends AsyncTask<Void, Void, Void> {
   final FragmentBookDetail fragment;

   FragmentBookDetail$LoadAddBookInCollectionResponce(FragmentBookDetail fragment) {
      this.fragment = fragment;
   }

   @Override
   protected Void doInBackground(Void... params) {
      // This task only reads resultObj, so the caller must set it before the task runs.
      eBookXmlModel model = XMLParser.parseFeed(this.fragment.resultObj, "DeleteBookInCollectionResult");
      Log.e("DeleteBookCollec--->", model.getResult());
      // The text reaches the UI thread through the shared responce field, since doInBackground
      // returns null.
      this.fragment.responce = model.getResult();
      return null;
   }

   @Override
   protected void onPostExecute(Void result) {
      label49: {
         try {
            // Malformed JSON is caught and printed, so no snackbar appears; an empty array shows
            // nothing either.
            JSONArray array = new JSONArray(this.fragment.responce);
            int i = 0;

            while(true) {
               if(i >= array.length()) {
                  break label49;
               }

               JSONObject jsonObject = array.getJSONObject(i);
               String status = jsonObject.getString("Status");
               String message = jsonObject.getString("ResponseMessage");
               if(status.equalsIgnoreCase("success")) {
                  this.fragment.showSnackBar(this.fragment.getActivity(), message);
                  // popBackStack runs once per success entry, so two success entries pop twice.
                  this.fragment.getFragmentManager().popBackStack();
               } else {
                  this.fragment.showSnackBar(this.fragment.getActivity(), message);
               }

               ++i;
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
   }
}
