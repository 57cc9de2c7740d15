/*
 * Validates four form fields and posts them to the InsertShareArticle SOAP method. The click
 * handler checks validity and connectivity, then CallShareArticleAPI sends the request behind a
 * progress dialog. On success the raw response goes into resultObj for LoadShareArticleResponce,
 * which parses it off the main thread. resultObj, Status and msg are shared by the callback, the
 * background step and onPostExecute. The outcome appears as a snackbar, and the article field is
 * cleared only when the service reports success.
 */
package com.brarino.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andreabaccega.widget.FormEditText;
import com.brarino.R;
import com.brarino.parser.XMLParser;
import com.brarino.request.ShareArticleRequest;
import com.brarino.utils.AppConstants;
import com.brarino.utils.CustomResponseDialog;
import com.brarino.utils.SessionManager;
import com.brarino.utils.eBookXmlModel;

import org.json.JSONArray;
import org.json.JSONObject;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

/**
 * Share an article (InsertShareArticle): name, mobile and e-mail start as the session's user's,
 * the article is typed in.
 */
public class FragmentShareArticles extends Fragment {

    Context mContext;
    SessionManager sessionManager;
    CustomResponseDialog customResponseDialog;
    FormEditText fetFullNameContact, fetMobileContact, fetEmailAddressContact, fetArticleDetail;
    /**
     * Written by the SOAP callback and the background parser and read in onPostExecute; each run
     * overwrites them.
     */
    String resultObj, Status, msg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Context, session and dialog are created here, so CallShareArticleAPI must not run before
        // onCreateView.
        View rootView = inflater.inflate(R.layout.fragment_share_articles, container, false);
        mContext = getContext();
        sessionManager = new SessionManager(mContext);
        customResponseDialog = new CustomResponseDialog(mContext);
        ((AppCompatActivity) getActivity()).setSupportActionBar((Toolbar) rootView.findViewById(R.id.toolbar));
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("Share Articles");
        rootView.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        fetFullNameContact = rootView.findViewById(R.id.fetFullNameContact);
        fetMobileContact = rootView.findViewById(R.id.fetMobileContact);
        fetEmailAddressContact = rootView.findViewById(R.id.fetEmailAddressContact);
        fetArticleDetail = rootView.findViewById(R.id.fetArticleDetail);
        fetFullNameContact.setText(sessionManager.getUserName());
        fetMobileContact.setText(sessionManager.getUserMobile());
        fetEmailAddressContact.setText(sessionManager.getUserEmail());
        rootView.findViewById(R.id.btn_Save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The && chain stops at the first field that fails validation, so later fields are
                // not tested on that click.
                if (fetFullNameContact.testValidity() && fetMobileContact.testValidity()
                        && fetEmailAddressContact.testValidity() && fetArticleDetail.testValidity()) {
                    if (sessionManager.isNetworkAvailable()) {
                        CallShareArticleAPI();
                    } else {
                        showSnackBar(getActivity(), "Please check internet connection.");
                    }
                }
            }
        });
        return rootView;
    }

    void CallShareArticleAPI() {
        // The dialog is hidden in both callbacks, so each request ends with it dismissed.
        customResponseDialog.showCustomDialog();
        // Each field is trimmed before sending; the last two constructor arguments are passed as
        // empty strings.
        SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "InsertShareArticle", "http://tempuri.org/InsertShareArticle",
                new ShareArticleRequest("YOUR_API_KEY", fetFullNameContact.getText().toString().trim(), fetMobileContact.getText().toString().trim(),
                        fetEmailAddressContact.getText().toString().trim(), fetArticleDetail.getText().toString().trim(), "", ""), null, new JSoapCallback() {
                    @Override
                    public void onError(int error) {
                        customResponseDialog.hideCustomeDialog();
                        showSnackBar(getActivity(), "Something went wrong");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        customResponseDialog.hideCustomeDialog();
                        // The response is kept as a string in a field because the AsyncTask takes
                        // no arguments and reads resultObj itself.
                        resultObj = result.toString();
                        new LoadShareArticleResponce().execute();
                    }
                });
    }

    public void showSnackBar(Activity activity, String message) {
        // The snackbar is attached to the activity's content view; 2000 is a custom duration in
        // milliseconds.
        Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), message, 2000).show();
    }

    /**
     * Parses the response in doInBackground and touches views only in onPostExecute, which runs on
     * the main thread.
     */
    class LoadShareArticleResponce extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // The result element's text is read as a JSON array of objects carrying Status and
            // ResponseMessage.
            eBookXmlModel model = XMLParser.parseFeed(resultObj, "InsertShareArticleResult");
            try {
                JSONArray array = new JSONArray(model.getResult());
                // Each element overwrites Status and msg, so the last one decides the outcome. For
                // example, [{"Status":"Success","ResponseMessage":"M"}] leaves Status Success and
                // msg M. An empty array leaves both as they were.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    Status = object.getString("Status");
                    msg = object.getString("ResponseMessage");
                }
            } catch (Exception e) {
                // Any parse or key failure, including a missing Status or ResponseMessage,
                // replaces the message with a generic one.
                msg = "Something went wrong";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showSnackBar(getActivity(), String.valueOf(msg));
            // The comparison ignores case and is called on the constant, so a null Status simply
            // counts as not successful.
            if ("success".equalsIgnoreCase(Status)) {
                fetArticleDetail.setText("");
            }
        }
    }
}
