/*
 * Shows the network-error toast for QuizAllDetailsResultActivity: the background step does
 * nothing, and onPostExecute, which AsyncTask runs on the main thread, shows the message with the
 * activity as context. It is started from the SOAP error callbacks for code 0.
 */
package com.brarino.activity;

import android.os.AsyncTask;
import android.widget.Toast;

class ShowToast extends AsyncTask<Void, Void, Void> {
    final QuizAllDetailsResultActivity resultActivity;

    ShowToast(QuizAllDetailsResultActivity resultActivity) {
        super();
        this.resultActivity = resultActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        return null;

    }

    @Override
    protected void onPostExecute(Void result) {
        Toast.makeText(resultActivity.activity, "Please Check your network connection", Toast.LENGTH_SHORT).show();
    }


}
