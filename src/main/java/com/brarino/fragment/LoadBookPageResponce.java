/*
 * Reads the reply to a current-page update for FragmentBookDetail: the background step stores the
 * JSON under UpdateReadingBookCurrentPageResult in responce. onPostExecute then copies each
 * entry's Status and ResponseMessage into the fragment, with the last entry's values kept, and
 * changes no view.
 */
package com.brarino.fragment;

import android.os.AsyncTask;
import android.util.Log;

import com.brarino.parser.XMLParser;
import com.brarino.utils.eBookXmlModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadBookPageResponce extends AsyncTask<Void, Void, Void> {

    private final FragmentBookDetail fragment;

    LoadBookPageResponce(FragmentBookDetail fragmentBookDetail) {
        this.fragment = fragmentBookDetail;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // resultObj must already hold the reply when the task starts.
        eBookXmlModel model = XMLParser.parseFeed(fragment.resultObj, "UpdateReadingBookCurrentPageResult");
        Log.e("CurrentPage Res--->", model.getResult());
        fragment.responce = model.getResult();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        try {
            JSONArray jArray = new JSONArray(fragment.responce);
            for (int i = 0; i < jArray.length(); i++) {

                JSONObject json_data = jArray.getJSONObject(i);
                fragment.Status = json_data.getString("Status");
                fragment.msg = json_data.getString("ResponseMessage");
                if (fragment.Status.equalsIgnoreCase("success")) {

                } else {
                }
            }
        } catch (JSONException e) {
            // A reply that is not a JSON array leaves Status and msg as they were.
            e.printStackTrace();
        }
    }
}
