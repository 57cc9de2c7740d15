/*
 * Loads one announcement, chosen by the "id" fragment argument, through the GetAnnouncementDetail
 * SOAP call and shows its title, description and posted date. onCreateView reads the id and starts
 * the call. The success callback keeps the raw reply in resultObj and starts
 * LoadAnnouncementResponce. That task unwraps the GetAnnouncementDetailResult element, reads it as
 * a JSON array and fills liabraryListModels and msg for onPostExecute. Back, from the toolbar
 * image or the device key, either swaps in FragmentHome or pops the back stack, depending on
 * SessionManager.getBack().
 */
package com.brarino.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarino.R;
import com.brarino.model.AnnouncementListModel;
import com.brarino.parser.XMLParser;
import com.brarino.request.AnnouncmentDetailsRequest;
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

public class FragmentAnnouncementDetails extends Fragment {
    CustomResponseDialog customResponseDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_back)
    ImageView tv_back;
    @BindView(R.id.tv_announcement_date)
    TextView tv_announcement_date;
    @BindView(R.id.tv_announcement_description)
    TextView tv_announcement_description;
    @BindView(R.id.tv_announcement_posted)
    TextView tv_announcement_posted;
    @BindView(R.id.tv_announcement_title)
    TextView tv_announcement_title;
    ArrayList<AnnouncementListModel> liabraryListModels;
    AnnouncementListModel listModel;
    /**
     * resultObj passes the SOAP reply to the background task, responce holds the unwrapped JSON
     * text and msg any text for a snackbar; all are written before onPostExecute reads them.
     */
    String resultObj, responce, msg;
    /**
     * Read from the "id" argument in onCreateView before the request that carries it is built.
     */
    private String ID;
    SessionManager sessionManager;
    private Context mContext;

    /*Call Announcement Detail API*/
    private void CallAnnouncementsAPI() {
        // Shows the progress dialog and sends an AnnouncmentDetailsRequest carrying ID; the error
        // callback, the success callback and a failure to start the call each hide the dialog
        // again.
        customResponseDialog.showCustomDialog();
        try {
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "GetAnnouncementDetail", "http://tempuri.org/GetAnnouncementDetail", new AnnouncmentDetailsRequest("YOUR_API_KEY", ID), null, new JSoapCallback() {
                @Override
                public void onDebugMessage(String method, String message) {
                    super.onDebugMessage(method, message);
                }

                @Override
                public void onError(int error) {
                    customResponseDialog.hideCustomeDialog();
                    String errorString = "Unknown error";

                    // Code 0 becomes a network error and 1 a parsing error, anything else stays
                    // unknown; the text only goes to the log, so the detail views keep their
                    // layout text.
                    switch (error) {
                        case 0:
                            errorString = "Network error";
                            break;
                        case 1:
                            errorString = "Parsing error";
                            break;
                        default:
                            break;
                    }
                    Log.v("JSoapExample", errorString);
                }

                @Override
                public void onSuccess(Object response) {
                    customResponseDialog.hideCustomeDialog();
                    // The task reads the reply from resultObj, so it must be stored before
                    // execute() starts the task.
                    resultObj = response.toString();
                    Log.e("Announcement Detail Res", resultObj);
                    new LoadAnnouncementResponce().execute();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }

    /**
     * Both back paths call this with addToBackStack false, so the swap to FragmentHome is not
     * itself recorded on the back stack. commitAllowingStateLoss permits the commit after the
     * activity saved its state, and a thrown exception, such as with no attached activity, leaves
     * the screen unchanged.
     */
    public void changeFragment(int containerViewId, Fragment fragment, boolean addToBackStack) {
        try {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(containerViewId, fragment);
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(null);
            }
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_announcement_details, container, false);
        ButterKnife.bind(this, rootView);
        mContext = getContext();
        sessionManager = new SessionManager(mContext);
        customResponseDialog = new CustomResponseDialog(mContext);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        tv_title.setText("Announcement Detail");
        Bundle bundle = new Bundle();
        // getArguments() must be non-null here or this line throws; a bundle without the "id" key
        // leaves ID null when the request is built.
        ID = getArguments().getString("id");
        CallAnnouncementsAPI();
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When getBack() is true the back image opens a new FragmentHome in
                // R.id.main_content instead of returning to whatever screen opened this one.
                if (sessionManager.getBack()) {
                    changeFragment(R.id.main_content, new FragmentHome(), false);
                } else {
                    getFragmentManager().popBackStack();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus on the root view is what lets the key listener below receive the back key at all.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The key-up of back follows the same getBack() rule as the toolbar image and is
                // consumed; every other key event returns false.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (sessionManager.getBack()) {
                        changeFragment(R.id.main_content, new FragmentHome(), false);
                    } else {
                        getFragmentManager().popBackStack();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    public void showSnackBar(Activity activity, String message) {
        // The 2000 is read as milliseconds, so the message shows for two seconds over the
        // activity's content view.
        Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), message, 2000).show();
    }

    class LoadAnnouncementResponce extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... strings) {
            // The GetAnnouncementDetailResult element holds a JSON array as text, parsed below in
            // the same shape as the list screen's reply.
            eBookXmlModel xmlModel = XMLParser.parseFeed(resultObj, "GetAnnouncementDetailResult");
            Log.e("Search Response --->", xmlModel.getResult());
            responce = xmlModel.getResult();
            // A message to show goes to onPostExecute, on the main thread.
            msg = null;
            try {
                JSONArray array = new JSONArray(responce);
                // Rebuilt per run; if the array itself fails to parse, this is skipped and the
                // earlier list, or null, remains.
                liabraryListModels = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    listModel = new AnnouncementListModel();
                    JSONObject jsonObject = array.getJSONObject(i);
                    // Only title, description and date are read here; non-success entries set msg
                    // instead, the last one winning.
                    if (jsonObject.getString("Status").equalsIgnoreCase("success")) {
                        listModel.setTitle(jsonObject.getString("Title"));
                        listModel.setShortDescription(jsonObject.getString("Description"));
                        listModel.setPostDate(jsonObject.getString("PostedDate"));
                        liabraryListModels.add(listModel);
                    } else {
                        msg = jsonObject.getString("ResponseMessage");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Entries read before the bad one stay in the list, so details may still show
                // alongside this message.
                msg = "Something went wrong";
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // A screen the user has left has nothing to show the reply on.
            if (getActivity() == null) {
                return;
            }
            if (msg != null) {
                showSnackBar(getActivity(), msg);
            }
            // Only the first row is shown; with two success entries, the one at index 1 is
            // ignored. With no rows the text views keep their layout text and only a snackbar, if
            // msg is set, appears.
            if (liabraryListModels != null && liabraryListModels.size() > 0) {
                tv_announcement_title.setText(liabraryListModels.get(0).getTitle());
                tv_announcement_description.setText("Description : "+liabraryListModels.get(0).getShortDescription());
                tv_announcement_date.setText("Posted : "+liabraryListModels.get(0).getPostDate());
            }
        }
    }
}
