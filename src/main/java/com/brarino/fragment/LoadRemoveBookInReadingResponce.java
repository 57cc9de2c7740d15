/*
 * Handles the reply to removing a book from the reading list for FragmentBookDetail. The JSON
 * under DeleteBookInReadingResult is stored in responce off the main thread and read on the main
 * thread. Each entry's message is shown in a snack bar, and on a case-insensitive success the
 * book's row, keyed by the fragment's Book_Id, is deleted from the local database.
 */
package com.brarino.fragment;

import android.os.AsyncTask;
import android.util.Log;

import com.brarino.parser.XMLParser;
import com.brarino.utils.eBookXmlModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadRemoveBookInReadingResponce extends AsyncTask<Void, Void, Void> {

    private final FragmentBookDetail fragment;

    LoadRemoveBookInReadingResponce(FragmentBookDetail fragmentBookDetail) {
        this.fragment = fragmentBookDetail;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        eBookXmlModel model = XMLParser.parseFeed(fragment.resultObj, "DeleteBookInReadingResult");
        Log.e("Delete Reading Res--->", model.getResult());
        fragment.responce = model.getResult();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        try {
            JSONArray jArray = new JSONArray(fragment.responce);
            for(int i = 0; i < jArray.length(); i++) {

                JSONObject json_data = jArray.getJSONObject(i);
                fragment.Status = json_data.getString("Status");
                fragment.msg = json_data.getString("ResponseMessage");
                if(fragment.Status.equalsIgnoreCase("success")){
                    fragment.showSnackBar(fragment.getActivity(), fragment.msg);
                    // Book_Id must already be set on the fragment; the local row is only removed
                    // after the server reports success.
                    fragment.db.removeBookRow(fragment.Book_Id);
                }else {
                    fragment.showSnackBar(fragment.getActivity(), fragment.msg);
                }
            }
        } catch (JSONException e) {
            // A reply that cannot be parsed shows nothing and keeps the local row.
            e.printStackTrace();
        }
    }
}
