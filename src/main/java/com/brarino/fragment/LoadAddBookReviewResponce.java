/*
 * Handles the service's reply to a review insert for FragmentBookReview. In the background it
 * pulls the InsertBookReviewResult text out of the fragment's resultObj XML and stores it in the
 * fragment's responce. Back on the main thread it reads that text as a JSON array and shows each
 * entry's message; a "success" status also makes the fragment fetch its reviews again.
 */
package com.brarino.fragment;

import android.os.AsyncTask;
import android.util.Log;

import com.brarino.parser.XMLParser;
import com.brarino.utils.eBookXmlModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadAddBookReviewResponce extends AsyncTask<Void, Void, Void> {
    final FragmentBookReview fragment;

    LoadAddBookReviewResponce(FragmentBookReview fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Void doInBackground(Void... voids) {

        eBookXmlModel bookModel = XMLParser.parseFeed(fragment.resultObj, "InsertBookReviewResult");
        Log.e("InsertBookReview--->", bookModel.getResult());
        // The result is handed over through the fragment field, so onPostExecute reads it only
        // after this method has finished.
        fragment.responce = bookModel.getResult();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {

        String Status, msg;
        try {
            JSONArray itemsArray = new JSONArray(fragment.responce);
            // Each array entry is handled in turn; an entry whose Status equals "success" in any
            // letter case shows its message and reloads the reviews, any other status only shows
            // the message.
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject jsonObject = itemsArray.getJSONObject(i);
                Status = jsonObject.getString("Status");
                msg = jsonObject.getString("ResponseMessage");
                if (Status.equalsIgnoreCase("success")) {
                    fragment.showSnackBar(fragment.getActivity(), msg);
                    fragment.CallBookDetailAPI();
                } else {
                    fragment.showSnackBar(fragment.getActivity(), msg);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }

    }
}
