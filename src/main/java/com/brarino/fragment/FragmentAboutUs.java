/*
 * Shows the About Us screen with HTML text fetched from the SOAP GetAboutUs call. onCreateView
 * binds the views with ButterKnife, sets up the toolbar and starts the request. The callback hides
 * the custom dialog and stores the raw reply. LoadGetAboutUsResponce then extracts the result in
 * the background and parses it as a JSON array on the UI thread. Both the toolbar back icon and
 * the device back key pop the back stack.
 */
package com.brarino.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarino.R;
import com.brarino.parser.XMLParser;
import com.brarino.request.CommenRequest;
import com.brarino.utils.AppConstants;
import com.brarino.utils.CustomResponseDialog;
import com.brarino.utils.eBookXmlModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class FragmentAboutUs extends Fragment{

    // injecting views
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_back)
    ImageView tv_back;
    @BindView(R.id.tv_about_us)
    TextView tv_about_us;

    private Context mContext;
    CustomResponseDialog customResponseDialog;
    /**
     * resultObj is the raw SOAP reply; responce is the extracted result text that onPostExecute
     * parses.
     */
    String resultObj, responce;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_about, container, false);
        // Set before the dialog below is built, because that dialog takes it as its context.
        mContext = getActivity();

        // binding views
        ButterKnife.bind(this, rootView);
        customResponseDialog = new CustomResponseDialog(mContext);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        tv_title.setText("About US");

        // Runs each time the view is created, so returning to this screen from the back stack
        // fetches the text again.
        CallGetAboutUsAPI();

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

        return rootView;
    }

    // api calling
    private void CallGetAboutUsAPI() {
        customResponseDialog.showCustomDialog();
        try {
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl,
                    "GetAboutUs", "http://tempuri.org/GetAboutUs",
                    new CommenRequest("YOUR_API_KEY"), null,
                    new JSoapCallback() {

                        @Override
                        public void onError(int errorCode) {
                            String errorMsg = "";
                            customResponseDialog.hideCustomeDialog();
                            // Network and parsing errors show the same generic snackbar; any other
                            // code is only logged.
                            switch (errorCode) {
                                case 0: // network error
                                    showSnackBar(getActivity(),"Something went wrong");
                                    errorMsg = "Network error";
                                    break;
                                case 1: // parsing error
                                    showSnackBar(getActivity(),"Something went wrong");
                                    errorMsg = "Parsing error";
                                    break;
                                default:
                                    errorMsg = "Unknown error";
                                    break;
                            }
                            Log.v("JSoapExample", errorMsg);
                        }

                        @Override
                        public void onSuccess(Object responseInObject) {
                            customResponseDialog.hideCustomeDialog();
                            resultObj = responseInObject.toString();
                            Log.e("GetAboutUs Responce",resultObj);
                            // Parsing continues off the UI thread; the dialog is already hidden at
                            // this point.
                            new LoadGetAboutUsResponce().execute();

                        }

                        @Override
                        public void onDebugMessage(String className, String debugMessage) {
                            super.onDebugMessage(className, debugMessage);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class LoadGetAboutUsResponce extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(final Void... args) {

            // Pulls the text of the GetAboutUsResult element out of the SOAP reply.
            eBookXmlModel xmlObj = XMLParser.parseFeed(resultObj, "GetAboutUsResult");
            Log.e("GetAboutUs--->", xmlObj.getResult());

            responce = xmlObj.getResult();
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {

            // Each array element is handled on its own: "success" replaces the text, so with two
            // success elements the second one is shown; any other status shows its
            // ResponseMessage. Bad JSON or a missing key is only printed, and the text is left as
            // it was.
            try {
                JSONArray jsonResponse = new JSONArray(responce);
                for (int i = 0; i < jsonResponse.length(); i++) {
                    JSONObject explrObject = jsonResponse.getJSONObject(i);
                    if (explrObject.getString("Status").equalsIgnoreCase("success")) {
                        // API 24 and later need the mode flag, where compact mode separates block
                        // elements with single line breaks; older versions use the one-argument
                        // form.
                        if (Build.VERSION.SDK_INT >= 24) {
                            tv_about_us.setText(Html.fromHtml(explrObject.getString("AboutUs"), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            tv_about_us.setText(Html.fromHtml(explrObject.getString("AboutUs")));
                        }
                    }else {
                        showSnackBar(getActivity(),explrObject.getString("ResponseMessage"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view has to hold focus so that its key listener receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on ACTION_UP, so one press pops the stack once rather than on both
                // down and up. Returning false lets other keys pass on.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getFragmentManager().popBackStack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Shows the message for 2000 ms on the activity's content view.
     */
    public void showSnackBar(Activity activity, String message) {
        // A screen the user has left has no window to show the message in.
        if (activity == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), message, 2000);
        snackbar.show();
    }

    /**
     * Puts fragment into the container whose view id is position; flag adds the change to the back
     * stack, and commitAllowingStateLoss lets it commit even after state is saved. Any exception,
     * such as no attached activity, is caught and ignored.
     */
    public void changeFragment(int position, Fragment fragment, boolean flag) {
        try {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(position, fragment);

            if (flag) {
                transaction.addToBackStack(null);
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }
}
