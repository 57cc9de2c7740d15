/*
 * Collects a contribution request from a form, sends it as a SOAP call, and shows the server's
 * reply as a snackbar. onCreateView binds the views, fills the spinner with four fixed choices and
 * wires the save button. The save handler validates the fields, checks for a 10-character mobile
 * number and a network, then calls CallContribustionAPI. The SOAP success callback stores the raw
 * reply in resultObj and starts LoadUpdateProfileResponce. That task extracts a result string into
 * responce off the main thread, then reads it as a JSON array on the main thread. Back presses
 * from the toolbar icon or the device key both pop the fragment back stack.
 */
package com.brarino.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andreabaccega.widget.FormEditText;
import com.brarino.R;
import com.brarino.adapter.AdapterCollectionList;
import com.brarino.model.LiabraryListModel;
import com.brarino.parser.XMLParser;
import com.brarino.request.ContribustionRequest;
import com.brarino.utils.AppConstants;
import com.brarino.utils.CustomResponseDialog;
import com.brarino.utils.SessionManager;
import com.brarino.utils.eBookXmlModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class FragmentContribute extends Fragment implements AdapterView.OnItemSelectedListener {

    CustomResponseDialog customResponseDialog;
    /**
     * Shared between the SOAP success callback and LoadUpdateProfileResponce: resultObj is set
     * before the task starts and read in doInBackground, and responce is written there and read in
     * onPostExecute.
     */
    String resultObj, responce;
    @BindView(R.id.tv_back)
    ImageView tv_back;
    @BindView(R.id.fetFullNameContact)
    FormEditText fetFullNameContact;
    @BindView(R.id.fetCity)
    FormEditText fetCity;
    @BindView(R.id.fetMobileContact)
    FormEditText fetMobileContact;
    @BindView(R.id.fetEmailAddressContact)
    FormEditText fetEmailAddressContact;
    @BindView(R.id.fetRemarkContact)
    FormEditText fetRemarkContact;
    @BindView(R.id.btn_Save)
    Button btn_Save;
    @BindView(R.id.sp_contribute)
    Spinner sp_contribute;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Context mContext;
    SessionManager sessionManager;
    /**
     * Holds the label text of the chosen spinner entry, not its position, and stays empty until
     * the spinner reports a selection.
     */
    private String Selected_Contribute_ID = "";
    private AdapterCollectionList adapterLiabraryList;
    private ArrayList<String> contributeArray;
    private ArrayList<LiabraryListModel> liabraryListModels;
    private LiabraryListModel listModel;

    public FragmentContribute() {
    }


    /**
     * Builds the request from the form's current text, so it should run only after the save
     * handler's checks pass. The dialog shown here is hidden in whichever callback the request
     * ends with.
     */
    final void CallContribustionAPI() {
        customResponseDialog.showCustomDialog();
        try {
            ContribustionRequest contribution_param = new ContribustionRequest("YOUR_API_KEY",
                    fetFullNameContact.getText().toString(), fetCity.getText().toString(), fetMobileContact.getText().
                    toString(), fetEmailAddressContact.getText().toString(), fetRemarkContact.getText().toString(), Selected_Contribute_ID);
            final String URL = AppConstants.BaseUrl;
            SOAPManager
                    .get("http://tempuri.org/", URL, "InsertContributionRequest",
                            "http://tempuri.org/InsertContributionRequest", contribution_param, null, new JSoapCallback() {
                        @Override
                        public void onError(int errorCode) {
                            customResponseDialog.hideCustomeDialog();
                            String errorMessage = "Unknown error";

                            // 0 = network error, 1 = parsing error
                            switch (errorCode) {
                                case 0:
                                    showSnackBar(getActivity(), "Something went wrong");
                                    errorMessage = "Network error";
                                    break;
                                case 1:
                                    showSnackBar(getActivity(), "Something went wrong");
                                    errorMessage = "Parsing error";
                                    break;
                                // Any code other than 0 or 1 is only logged, so the user sees no
                                // message.
                                default:
                                    errorMessage = "Unknown error";
                                    break;
                            }
                            Log.v("JSoapExample", errorMessage);
                        }

                        @Override
                        public void onSuccess(Object result) {
                            customResponseDialog.hideCustomeDialog();
                            resultObj = result.toString();
                            Log.e("Contribution Responce", resultObj);
                            System.out.println("There!");
                            // A new task is created for each reply, because an AsyncTask instance
                            // can be executed only once.
                            new LoadUpdateProfileResponce().execute();
                        }

                        @Override
                        public void onDebugMessage(String tag, String message) {
                            super.onDebugMessage(tag, message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces whatever is in containerId with fragment, optionally adding the change to the back
     * stack so Back reverses it. commitAllowingStateLoss lets the commit proceed even after the
     * activity has saved its state, and any exception, such as one from a null activity, is
     * swallowed.
     */
    public void changeFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        try {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(containerId, fragment);
            if (addToBackStack)
                transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contribute, container, false);
        // Binding must come before any @BindView field is used, since every adapter and listener
        // set below depends on it.
        ButterKnife.bind(this, view);
        mContext = getContext();
        customResponseDialog = new CustomResponseDialog(mContext);
        sessionManager = new SessionManager(mContext);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        tv_title.setText("Contribution");
        // These four labels are both what the spinner shows and what is sent as
        // Selected_Contribute_ID.
        contributeArray = new ArrayList<>();
        contributeArray.add("E-Book Conversion");
        contributeArray.add("Audio Books");
        contributeArray.add("Financial Support");
        contributeArray.add("Kindle");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, contributeArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_contribute.setAdapter(adapter);
        sp_contribute.setOnItemSelectedListener(this);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });
        btn_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are tested in this order, and the first that fails gets focus; the loop
                // then stops, so later fields are neither tested nor flagged. For example, with a
                // blank city the name passes, the city fails and takes focus, and mobile, email
                // and remark are skipped.
                FormEditText[] allFields = {fetFullNameContact, fetCity, fetMobileContact, fetEmailAddressContact, fetRemarkContact};
                boolean allValid = true;
                for (FormEditText field : allFields) {
                    allValid = field.testValidity() && allValid;
                    if (!allValid) {
                        field.requestFocus();
                        break;
                    }

                }
                if (allValid) {
                // The length counts every character of the text, so only exactly 10 passes. A
                // 9-digit entry shows the mobile-number message, and the network check is reached
                // only after this test passes.
                if(fetMobileContact.getText().length()==10) {
                    if (sessionManager.isNetworkAvailable()) {
                        CallContribustionAPI();
                    } else {
                        showSnackBar(getActivity(), "Please check internet connection.");
                    }
                }
                else {
                    showSnackBar(getActivity(), "Please enter valid mobile number");
                }
                }
            }
        });
        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // For example, position 2 stores "Financial Support".
        Selected_Contribute_ID = contributeArray.get(pos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events; the listener is set
        // again on each resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Matching only ACTION_UP pops once per press, since the back key also sends
                // ACTION_DOWN. Returning true consumes the event, so the activity does not also
                // handle Back.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getFragmentManager().popBackStack();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    public void showSnackBar(Activity activity, String msg) {
        // A screen the user has left has no window to show the message in.
        if (activity == null) {
            return;
        }

        // The snackbar is anchored to the activity's content view rather than to this fragment's
        // layout.
        Snackbar snackbar = Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), msg, 2000);

        snackbar.show();
    }

    /**
     * Runs the XML extraction in doInBackground and the JSON handling in onPostExecute on the main
     * thread. It passes data only through the fragment's resultObj and responce fields.
     */
    class LoadUpdateProfileResponce extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Pulls the InsertContributionRequestResult element out of the SOAP reply text; its
            // result string is then read as a JSON array.
            eBookXmlModel eBook = XMLParser.parseFeed(resultObj, "InsertContributionRequestResult");
            Log.e("Contribution--->", eBook.getResult());
            responce = eBook.getResult();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // A reply that is not a JSON array, or an element lacking Status or
                // ResponseMessage, throws JSONException that is only printed, so the user sees
                // nothing. An empty array also shows nothing.
                JSONArray fileListArray = new JSONArray(responce);
                for (int i = 0; i < fileListArray.length(); i++) {
                    JSONObject jsonObject = fileListArray.getJSONObject(i);
                    jsonObject.getString("Status").equalsIgnoreCase("success");
                    // Each element's ResponseMessage is shown, so a one-element array gives
                    // exactly one message.
                    showSnackBar(getActivity(), jsonObject.getString("ResponseMessage"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
