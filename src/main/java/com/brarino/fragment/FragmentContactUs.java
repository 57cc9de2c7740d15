/*
 * Contact form screen with four validated text fields and a save button. Pressing save checks the
 * fields in order; if all pass, CallContactUSeAPI sends them as an InsertContactEnquiry SOAP call
 * while a progress dialog shows. The success callback stores the raw reply in resultObj and starts
 * LoadUpdateProfileResponce. That task extracts the result text in the background, then on the
 * main thread parses it as a JSON array, shows each entry's ResponseMessage and leaves the screen
 * on a success entry. The toolbar back icon and the hardware Back key both pop the back stack.
 */
package com.brarino.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andreabaccega.widget.FormEditText;
import com.brarino.R;
import com.brarino.adapter.AdapterCollectionList;
import com.brarino.model.LiabraryListModel;
import com.brarino.parser.XMLParser;
import com.brarino.request.ContactUsRequest;
import com.brarino.utils.AppConstants;
import com.brarino.utils.CustomResponseDialog;
import com.brarino.utils.eBookXmlModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class FragmentContactUs extends Fragment {

    @BindView(R.id.tv_back)
    ImageView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fetFullNameContact)
    FormEditText fetFullNameContact;
    @BindView(R.id.fetMobileContact)
    FormEditText fetMobileContact;
    @BindView(R.id.fetEmailAddressContact)
    FormEditText fetEmailAddressContact;
    @BindView(R.id.fetCommentContact)
    FormEditText fetCommentContact;
    @BindView(R.id.btn_Save)
    Button btn_Save;

    private Context mContext;
    private AdapterCollectionList adapterLiabraryList;
    /**
     * resultObj is the raw reply, set in onSuccess and read in doInBackground; responce is the
     * inner result text, written in doInBackground and parsed in onPostExecute.
     */
    String resultObj;
    String responce;
    private ArrayList<LiabraryListModel> liabraryListModels;
    private LiabraryListModel listModel;
    CustomResponseDialog customResponseDialog;

    // =============================================API Integration========================================================

    final void CallContactUSeAPI() {
        // The four fields are read when this runs, so the values sent are the ones the save
        // handler has just validated. onError and onSuccess hide the dialog shown here.
        customResponseDialog.showCustomDialog();
        try {
            ContactUsRequest request = new ContactUsRequest(
                    "YOUR_API_KEY",
                    fetFullNameContact.getText().toString(),
                    fetMobileContact.getText().toString(),
                    fetEmailAddressContact.getText().toString(),
                    fetCommentContact.getText().toString()
            );
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl,
                    "InsertContactEnquiry", "http://tempuri.org/InsertContactEnquiry", request, null, new JSoapCallback() {
                        @Override
                        public void onDebugMessage(String requestString, String responseString) {
                            super.onDebugMessage(requestString, responseString);
                        }

                        @Override
                        public void onError(int error) {
                            customResponseDialog.hideCustomeDialog();
                            String errorDescription = "";
                            // Codes 0 and 1 also show a generic snackbar to the user; any other
                            // code is only logged.
                            switch (error) {
                                case 0:
                                    errorDescription = "Network error";
                                    showSnackBar(getActivity(), "Something went wrong");
                                    break;
                                case 1:
                                    errorDescription = "Parsing error";
                                    showSnackBar(getActivity(), "Something went wrong");
                                    break;
                                default:
                                    errorDescription = "Unknown error";
                                    break;
                            }
                            Log.v("JSoapExample", errorDescription);

                        }

                        @Override
                        public void onSuccess(Object response) {
                            customResponseDialog.hideCustomeDialog();
                            // Kept in a field because the AsyncTask reads it; the reply is parsed
                            // in that task, not here.
                            resultObj = response.toString();
                            Log.e("Contact us Responce", resultObj);
                            System.out.println("There!");
                            new LoadUpdateProfileResponce().execute();
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces whatever is in containerID with the given fragment and, if asked, adds the change
     * to the back stack. commitAllowingStateLoss lets the commit go through after state is saved;
     * any exception, for example a null activity, is swallowed.
     */
    public void changeFragment(int containerID, Fragment fragment, boolean isBackStack) {
        try {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(containerID, fragment);
            if (isBackStack) {
                fragmentTransaction.addToBackStack(null);
            }
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contact_us, container, false);
        ButterKnife.bind(this, rootView);
        mContext = this.getContext();
        customResponseDialog = new CustomResponseDialog(mContext);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        tv_title.setText("Contact Us");

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });

        btn_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop at the first invalid field and focus it
                FormEditText[] allFields = {fetFullNameContact, fetMobileContact, fetEmailAddressContact, fetCommentContact};
                // Only the fields up to the first invalid one are tested, so only they show
                // errors. Example: name valid, mobile invalid means name and mobile are tested,
                // mobile gets focus, email and comment are not tested, and no request is sent.
                boolean allValid = true;
                for (FormEditText field : allFields) {
                    // The loop breaks at the first failure, so allValid is always true when this
                    // line runs and ends up equal to this field's own result.
                    allValid = field.testValidity() && allValid;
                    if (!allValid) {
                        field.requestFocus();
                        break;
                    }
                }
                if (allValid) {
                    CallContactUSeAPI();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // check keyevent
        getView().setFocusableInTouchMode(true);
        // The root view has to be focusable in touch mode and hold focus, or its key listener
        // never receives the Back key.
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so one press pops once; other keys return false and
                // go on to normal handling.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getFragmentManager().popBackStack();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    public void showSnackBar(Activity activity, String message) {
        // A screen the user has left has no window to show the message in.
        if (activity == null) {
            return;
        }
        // The snackbar is anchored on the activity's content view with a duration of 2000 ms.
        Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), message, 2000).show();
    }

    private class LoadUpdateProfileResponce extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Pulls the text of the InsertContactEnquiryResult element out of the SOAP reply.
            eBookXmlModel booksList = XMLParser.parseFeed(resultObj, "InsertContactEnquiryResult");
            Log.e("Contact us Details--->", booksList.getResult());
            // JSON parsing is left to onPostExecute, which runs on the main thread where the
            // snackbar and the back stack can be used.
            responce = booksList.getResult();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A screen the user has left has nothing to show the reply on or go back from.
            if (getActivity() == null) {
                return;
            }
            JSONArray jArray;
            try {
                // The result text must be a JSON array; if it is not, the exception is printed and
                // the form stays as it is.
                jArray = new JSONArray(responce);
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject json;
                    json = jArray.getJSONObject(i);
                    // Example: [{"Status":"success","ResponseMessage":"Thanks"}] shows "Thanks"
                    // and pops back to the previous screen. A non-success entry shows its message
                    // and leaves the form open for correction.
                    if (json.getString("Status").equalsIgnoreCase("success")) {
                        showSnackBar(getActivity(), json.getString("ResponseMessage"));
                        getFragmentManager().popBackStack();
                    } else {
                        showSnackBar(getActivity(), json.getString("ResponseMessage"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
