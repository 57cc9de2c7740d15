/*
 * Fetches the announcement list from a SOAP service and shows it either in a one-column
 * RecyclerView or in an empty-state panel. onCreateView binds the views, builds the progress
 * dialog and starts the call. The success callback stores the raw reply in resultObj and starts
 * LoadAnnouncementResponce. Its background step unwraps the GetAnnouncementsResult element, reads
 * it as a JSON array and fills liabraryListModels and msg, which onPostExecute then reads on the
 * main thread. Both the toolbar's back image and the device back key pop the fragment back stack.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarino.R;
import com.brarino.adapter.AdapterAnnouncementList;
import com.brarino.model.AnnouncementListModel;
import com.brarino.parser.XMLParser;
import com.brarino.request.CommenRequest;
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

public class FragmentAnnouncement extends Fragment {

    Context mContext;
    CustomResponseDialog customResponseDialog;
    /**
     * Replaced by a new list on each successful array parse and stays null until the first one,
     * which onPostExecute treats the same as an empty list.
     */
    ArrayList<AnnouncementListModel> liabraryListModels;
    AnnouncementListModel listModel;
    AdapterAnnouncementList adapterLiabraryList;
    /**
     * resultObj carries the SOAP reply from the callback to the background parse, responce holds
     * the unwrapped result text, and msg holds the text for a snackbar; all three are written in
     * doInBackground or the callback and read later in onPostExecute.
     */
    String resultObj, responce, msg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_back)
    ImageView tv_back;
    @BindView(R.id.rv_liabrary_list)
    RecyclerView rv_liabrary_list;
    @BindView(R.id.availavle_announcement)
    LinearLayout availavle_announcement;
    @BindView(R.id.empty_announcement)
    LinearLayout empty_announcement;
    private SessionManager sessionManager;

    /**
     * Shows the progress dialog, then sends the GetAnnouncements request with a CommenRequest
     * body; the error callback, the success callback and a failure to start the call each hide the
     * dialog again, so it never stays up after one of them runs.
     */
    private void CallAnnouncementsAPI() {
        customResponseDialog.showCustomDialog();
        try {
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "GetAnnouncements", "http://tempuri.org/GetAnnouncements", new CommenRequest("YOUR_API_KEY"), null, new JSoapCallback() {
                @Override
                public void onDebugMessage(String method, String message) {
                    super.onDebugMessage(method, message);
                }

                @Override
                public void onError(int error) {
                    customResponseDialog.hideCustomeDialog();
                    String errorString = "Unknown error";

                    // Code 0 becomes a network error and 1 a parsing error, anything else stays
                    // "Unknown error"; the text only goes to the log, so the screen keeps
                    // whichever panels the layout shows.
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

                    // The reply reaches the background task through the resultObj field rather
                    // than as a task argument, so it has to be stored before execute() starts the
                    // task.
                    resultObj = response.toString();
                    Log.e("Announcement Responce", resultObj);
                    new LoadAnnouncementResponce().execute();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }

    }

    /**
     * Replaces whatever is in containerViewId with fragment, and only with addToBackStack can the
     * step be undone through the back stack. commitAllowingStateLoss lets the commit go through
     * even after the activity has saved its state; any exception, such as when no activity is
     * attached, is swallowed and the screen stays as it was.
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
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_announcement, container, false);
        // Views must be bound before toolbar, tv_title or tv_back are used below, and the dialog
        // must exist before CallAnnouncementsAPI shows it.
        ButterKnife.bind(this, rootView);
        mContext = getContext();
        sessionManager = new SessionManager(mContext);
        customResponseDialog = new CustomResponseDialog(mContext);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        tv_title.setText("Announcements");
        // The request goes out each time the view is created, so coming back to this fragment
        // through the back stack fetches the list again.
        CallAnnouncementsAPI();
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root view must be focusable in touch mode and hold focus, or it never receives the
        // key events the listener below waits for.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of the back key is consumed and pops the back stack; its
                // key-down and every other key return false and are left to other handlers.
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
        // A positive duration is read as milliseconds, so the snackbar stays for two seconds,
        // anchored to the activity's content view.
        Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), message, 2000).show();
    }

    /**
     * Parses in doInBackground and updates views in onPostExecute, sharing all data with the
     * fragment through its fields instead of AsyncTask parameters or a result value.
     */
    class LoadAnnouncementResponce extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... strings) {
            // The SOAP reply is XML whose GetAnnouncementsResult element holds a JSON array as
            // text, and the loop below reads that array entry by entry.
            eBookXmlModel xmlModel = XMLParser.parseFeed(resultObj, "GetAnnouncementsResult");
            Log.e("Search Response --->", xmlModel.getResult());
            responce = xmlModel.getResult();
            // A message to show goes to onPostExecute, on the main thread.
            msg = null;
            try {
                JSONArray array = new JSONArray(responce);
                // A fresh list per run keeps a second fetch from appending to the first; if the
                // JSONArray constructor throws, this line is skipped and the previous list, or
                // null on the first run, is kept.
                liabraryListModels = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    listModel = new AnnouncementListModel();
                    JSONObject jsonObject = array.getJSONObject(i);
                    // Each entry has its own Status: case-insensitive "success" entries become
                    // rows, others only set msg, so when several fail the last ResponseMessage
                    // wins. For example, statuses success, failed, Success give a two-row list
                    // plus a snackbar.
                    if (jsonObject.getString("Status").equalsIgnoreCase("success")) {
                        listModel.setAnnouncement_ID(jsonObject.getString("AnnouncementId"));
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
                // Rows read before the failing entry stay in the list, so a partial list can
                // appear together with this message.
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
            // A null or empty list shows the empty panel instead; a non-empty one gets a new
            // adapter on every run, laid out by a one-column vertical grid that behaves like a
            // plain list.
            if (liabraryListModels != null && liabraryListModels.size() > 0) {
                availavle_announcement.setVisibility(View.VISIBLE);
                empty_announcement.setVisibility(View.GONE);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                FragmentManager fragment = getActivity().getSupportFragmentManager();
                adapterLiabraryList = new AdapterAnnouncementList(mContext, liabraryListModels, getActivity(), fragment);
                rv_liabrary_list.setLayoutManager(gridLayoutManager);
                rv_liabrary_list.setAdapter(adapterLiabraryList);
            } else {
                availavle_announcement.setVisibility(View.GONE);
                empty_announcement.setVisibility(View.VISIBLE);
            }
        }
    }
}
