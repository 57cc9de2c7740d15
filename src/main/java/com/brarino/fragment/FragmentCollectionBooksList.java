/*
 * Shows the books of one collection in a two-column grid. onCreateView reads the collection ID and
 * name from the fragment arguments and records the ID in the session; then, if the network is up,
 * it sends a SOAP request, and onResume sends the same request again. The success callback stores
 * the raw reply in resultObj and starts LoadGetCollectionBookListResponce. That task parses the
 * reply off the main thread into liabraryListModels and msg, then on the main thread shows either
 * the grid or the empty panel. These shared fields carry the data from the callback to the
 * background step and then to the UI step.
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
import com.brarino.adapter.AdapterCommenAllBookList;
import com.brarino.model.CommenBookListModel;
import com.brarino.parser.XMLParser;
import com.brarino.request.CollectionBookListRequest;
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

public class FragmentCollectionBooksList extends Fragment {

    @BindView(R.id.tv_back)
    ImageView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_liabrary_list)
    RecyclerView rv_liabrary_list;
    @BindView(R.id.availavle_announcement)
    LinearLayout availavle_announcement;
    @BindView(R.id.empty_announcement)
    LinearLayout empty_announcement;

    Context mContext;
    private SessionManager sessionManager;
    AdapterCommenAllBookList adapterBookList;
    /**
     * Raw SOAP reply text, written by the success callback and read by the background task; each
     * new reply overwrites it.
     */
    String resultObj;
    /**
     * responce holds the result text taken out of the XML reply; msg holds a message to show the
     * user, or null when there is none.
     */
    String responce, msg;
    private String Collection_ID, Collection_Name;
    /**
     * A new list is built on each parse; until the first reply parses it stays null, which
     * onPostExecute treats the same as an empty list.
     */
    ArrayList<CommenBookListModel> liabraryListModels;
    CommenBookListModel listModel;
    CustomResponseDialog customResponseDialog;

    /**
     * Shows the progress dialog, then sends GetCollectionBookList with the user's mobile number
     * and the collection ID. onError, onSuccess and an exception thrown while building or sending
     * the request each hide the dialog again. Parsing is handed to an AsyncTask instead of being
     * done in the callback.
     */
    private void CallGetCollectionBookListAPI() {
        customResponseDialog.showCustomDialog();
        try {
            CollectionBookListRequest request = new CollectionBookListRequest(
                    "YOUR_API_KEY",
                    sessionManager.getUserMobile(),
                    Collection_ID
            );
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl,
                    "GetCollectionBookList", "http://tempuri.org/GetCollectionBookList", request, null, new JSoapCallback() {
                        @Override
                        public void onDebugMessage(String requestString, String responseString) {
                            super.onDebugMessage(requestString, responseString);
                        }

                        @Override
                        public void onError(int error) {
                            // Errors are only logged, so the user sees no message and both panels
                            // keep their current visibility.
                            customResponseDialog.hideCustomeDialog();
                            String errorDescription = "";
                            switch (error) {
                                case 0:
                                    errorDescription = "Network error";
                                    break;
                                case 1:
                                    errorDescription = "Parsing error";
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
                            // Kept in a field because the AsyncTask reads it later; a second reply
                            // that arrives before the task runs replaces it.
                            resultObj = response.toString();
                            Log.e("GetCollectionBookList", resultObj);
                            new LoadGetCollectionBookListResponce().execute();
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }

    /**
     * Replaces whatever is in containerID with the given fragment and, if asked, adds the change
     * to the back stack so Back returns here. commitAllowingStateLoss lets the commit go through
     * after the activity has saved its state. Any exception, for example when getActivity() is
     * null, is swallowed and nothing changes.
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
        View rootView = inflater.inflate(R.layout.fragment_collection_books_list, container, false);
        ButterKnife.bind(this, rootView);
        mContext = this.getContext();
        sessionManager = new SessionManager(mContext);
        customResponseDialog = new CustomResponseDialog(mContext);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        // The fragment must be created with an arguments Bundle holding Collection_ID and
        // Collection_Name; with no Bundle, getArguments() is null and this line throws.
        Collection_ID = getArguments().getString("Collection_ID");
        Collection_Name = getArguments().getString("Collection_Name");
        tv_title.setText(Collection_Name);

        sessionManager.setFromCollection(true);
        // The book screen removes books from the collection the session names.
        sessionManager.setCollection_ID(Collection_ID);

        // With no network, no request is sent and neither panel changes; only a snackbar appears.
        if (sessionManager.isNetworkAvailable()) {
            CallGetCollectionBookListAPI();
        } else {
            showSnackBar(getActivity(), "Check your internet connection.");
        }

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so a book removed on the book
        // screen has left the grid when the user comes back.
        if (sessionManager.isNetworkAvailable()) {
            CallGetCollectionBookListAPI();
        } else {
            showSnackBar(getActivity(), "Check your internet connection.");
        }

        // check keyevent
        getView().setFocusableInTouchMode(true);
        // The root view has to be focusable in touch mode and hold focus, or its key listener
        // never receives the Back key.
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so one press pops the back stack once rather than on
                // both key down and key up; other keys return false and go on to normal handling.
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
        // The snackbar is anchored on the activity's content view with a duration of 2000 ms. The
        // activity must not be null, which is why onPostExecute checks getActivity() before
        // calling this.
        Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), message, 2000).show();
    }

    // ====================================================Async Task=======================================================

    private class LoadGetCollectionBookListResponce extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Pulls the text of the GetCollectionBookListResult element out of the SOAP reply;
            // that text is itself a JSON array.
            eBookXmlModel booksList = XMLParser.parseFeed(resultObj, "GetCollectionBookListResult");
            Log.e("CollectionBookList--->", booksList.getResult());
            responce = booksList.getResult();
            // A message to show goes to onPostExecute, on the main thread.
            msg = null;
            JSONArray jArray;
            try {
                jArray = new JSONArray(responce);
                liabraryListModels = new ArrayList<>();
                for (int i = 0; i < jArray.length(); i++) {
                    listModel = new CommenBookListModel();
                    JSONObject json;
                    json = jArray.getJSONObject(i);
                    // Each element has its own Status, and equalsIgnoreCase accepts "Success" as
                    // well as "SUCCESS". A success element becomes one book; any other element
                    // puts its ResponseMessage into msg, so only the last such message remains.
                    // Example: [{"Status":"success",...},{"Status":"fail","ResponseMessage":"No
                    // books"}] yields one book and msg "No books".
                    if (json.getString("Status").equalsIgnoreCase("success")) {
                        listModel.setBookId(json.getString("BID"));
                        listModel.setBookName(json.getString("BookName"));
                        listModel.setCoverImageUrl(json.getString("CoverImageUrl"));
                        listModel.setIsFreeCollection(json.getString("IsFreeCollection"));
                        liabraryListModels.add(listModel);
                    } else {
                        msg = json.getString("ResponseMessage");
                    }
                }
            } catch (JSONException e) {
                // A malformed reply or a missing key lands here. Books parsed before the failure
                // stay in the list, and msg is replaced with a generic text.
                e.printStackTrace();
                msg = "Something went wrong";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A screen the user has left has nothing to show the reply on.
            if (getActivity() == null) {
                return;
            }
            // The message and the list are independent, so a single reply can both show a snackbar
            // and fill the grid.
            if (msg != null) {
                showSnackBar(getActivity(), msg);
            }
            if (liabraryListModels != null && liabraryListModels.size() > 0) {
                availavle_announcement.setVisibility(View.VISIBLE);
                empty_announcement.setVisibility(View.GONE);
                // Two spans, orientation 1 (vertical), not reversed.
                GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2, 1, false);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // A new adapter is built for every reply, so the grid is redrawn in full rather
                // than updated in place.
                adapterBookList = new AdapterCommenAllBookList(mContext, liabraryListModels, getActivity(), fragmentManager);
                rv_liabrary_list.setLayoutManager(linearLayoutManager);
                rv_liabrary_list.setAdapter(adapterBookList);
            } else {
                // Reached both when no reply has parsed yet (list null) and when no element had a
                // success status.
                availavle_announcement.setVisibility(View.GONE);
                empty_announcement.setVisibility(View.VISIBLE);
            }
        }
    }
}
