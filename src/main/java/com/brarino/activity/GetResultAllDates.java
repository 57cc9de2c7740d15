/*
 * Parses the stored attempt-date reply on a background thread, then on the main thread closes the
 * progress dialog and fills the attempt-date spinner with the parsed entries. It reads and writes
 * the activity's fields directly (resultObj, attemptDateLists, pDialog, attemptDateAdapter). So
 * resultObj must hold the reply and pDialog must be showing before execute() is called, as
 * GetAllDates' success callback arranges.
 */
package com.brarino.activity;

import com.brarino.R;

import android.os.AsyncTask;
import android.widget.Toast;

import com.brarino.adapter.AdapterAttemptDateList;
import com.brarino.parser.JsonParser;
import com.brarino.parser.XMLParser;
import com.brarino.utils.eBookXmlModel;

class GetResultAllDates extends AsyncTask<Void, Void, Void> {
    final QuizAllDetailsResultActivity resultActivity;

    GetResultAllDates(QuizAllDetailsResultActivity resultActivity) {
        super();
        this.resultActivity = resultActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        // The XML envelope is unwrapped by its result element name, and the JSON inside becomes
        // AttemptDateModel entries that replace the activity's whole list.
        eBookXmlModel xmlModel = XMLParser.parseFeed(resultActivity.resultObj, "GetMockQuizAttemptDateTimeListResult");
        resultActivity.attemptDateLists = JsonParser.getAllDates(xmlModel.getResult());
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Dismissed before any check, so the dialog closes whether or not the list loaded.
        resultActivity.pDialog.dismiss();
        if (resultActivity.attemptDateLists.size() > 0 && resultActivity.attemptDateLists != null) {
            // Only the first entry's response field decides success; a reply other than "success"
            // leaves the spinner unchanged and shows no message.
            if (resultActivity.attemptDateLists.get(0).response.equalsIgnoreCase("success")) {

                resultActivity.attemptDateAdapter = new AdapterAttemptDateList(resultActivity.activity, R.layout.support_simple_spinner_dropdown_item, R.id.txtTitle, resultActivity.attemptDateLists);
                resultActivity.sp_attempt_date.setAdapter(resultActivity.attemptDateAdapter);

            }
        } else {
            // An empty list has no entry to read a message from.
            Toast.makeText(resultActivity.context, "Something went wrong!", Toast.LENGTH_LONG).show();
        }

    }
}
