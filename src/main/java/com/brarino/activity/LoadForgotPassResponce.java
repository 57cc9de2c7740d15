/*
 * Handles the ForgotPassword reply the same way. The ForgotPasswordResult element from the stored
 * SOAP text is read as a JSON array of objects with Status and ResponseMessage. These are copied
 * onto the activity and reported once the background work ends.
 */
package com.brarino.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.brarino.parser.XMLParser;
import com.brarino.utils.eBookXmlModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadForgotPassResponce extends AsyncTask<Void, Void, Void> {
    private final ActivityForgotResetPassword activity;

    LoadForgotPassResponce(ActivityForgotResetPassword context) {
        activity = context;
    }

    @Override
    protected Void doInBackground(Void... arg) {

        eBookXmlModel eb_model;
        eb_model = XMLParser.parseFeed(activity.resultObj, "ForgotPasswordResult");
        Log.e("Forgot pass--->",eb_model.getResult());

        activity.responce = eb_model.getResult();

        try {
            JSONArray jsonArr = new JSONArray(activity.responce);

            // The last object in the array decides Status and msg; an empty array leaves both
            // unchanged.
            for (int i = 0; i < jsonArr.length(); i++) // Walk through the Array.
            {
                JSONObject obj = jsonArr.getJSONObject(i);
                activity.Status = obj.getString("Status");
                activity.msg = obj.getString("ResponseMessage");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void result) {
        // Matching ignores case, so SUCCESS also counts. Any other status, or none, puts msg in a
        // snackbar and keeps the screen open.
        if ("success".equalsIgnoreCase(activity.Status)) {
            Toast.makeText(activity.mContext,activity.msg,Toast.LENGTH_LONG).show();
            activity.onBackPressed();
        }else {
            activity.showSnackBar(activity, activity.msg);
        }
    }
}
