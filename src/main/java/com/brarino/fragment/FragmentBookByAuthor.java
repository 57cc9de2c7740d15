/*
 * Shows a list of authors with their book counts, fetched from a SOAP service and searchable by
 * text. When setUserVisibleHint reports the fragment as visible and the network is up,
 * getAuthorBookRequest calls the service, and its success callback stores the raw reply in
 * resultObj and starts GetAuthorBookCount. That task pulls the GetAuthorBookCountResult text out
 * of the XML and parses it as a JSON array on a background thread. It then binds the resulting
 * list to the RecyclerView on the UI thread. Typing in the search view feeds the adapter's filter,
 * and two back presses within two seconds send the user to the home screen.
 */
package com.brarino.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarino.R;
import com.brarino.adapter.AdapterAuthorBookList;
import com.brarino.model.AuthorBookListModel;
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

public class FragmentBookByAuthor extends Fragment {


    /**
     * Replaces whatever is in the container view with targetFragment, adding an unnamed back stack
     * entry only when asked. commitAllowingStateLoss lets the commit go through even after the
     * activity has saved its state, and any exception, such as getActivity() returning null once
     * detached, is swallowed.
     */
    public void changeFragment(int container, Fragment targetFragment, boolean addToBackstack) {

        try {

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

            transaction.replace(container, targetFragment);

            if (addToBackstack) {

                transaction.addToBackStack(null);

            }
            transaction.commitAllowingStateLoss();
        } catch (Exception ex) {

        }
    }


    CustomResponseDialog customResponseDialog;
    private String msg, message, Status;

    /**
     * Built by the background task and read in onPostExecute; it stays null until the first reply
     * parses as a JSON array.
     */
    ArrayList<AuthorBookListModel> authorBookArrayList;
    AuthorBookListModel authorBookmodel;
    /**
     * resultObj holds the raw SOAP reply written by onSuccess for the task to read, and responce
     * holds the result text extracted from it.
     */
    String responce, resultObj;

    @BindView(R.id.tv_no_record)
    TextView tv_no_record;

    @BindView(R.id.rv_Author)
    RecyclerView rv_Author;

    @BindView(R.id.search_view)
    SearchView search_view;

    AdapterAuthorBookList adapterAuthorBookList;

    Context mContext;

    private SessionManager sessionManager;

    private Typeface typeBold, typeMedium;

    /**
     * Set by the first back press and cleared by a delayed runnable 2000 ms later; a second press
     * while it is true leaves the app.
     */
    boolean doubleBackToExitPressedOnce = false;

    private boolean FlagTab = false;
    /**
     * Starts false and gates the load in setUserVisibleHint.
     */
    private boolean _hasLoadedOnce = false;
    private boolean FlagTabSelect = true;
    private boolean FlagFollowupSelect = true;
    private boolean FlagPartnerSelect = true;
    private String unitID = "";
    private String searchText;


    /**
     * Each call shows its own progress dialog and hides it on every way out: error callback,
     * success callback, or an exception while starting the call.
     */
    public void getAuthorBookRequest() {

        final CustomResponseDialog dialog = new CustomResponseDialog(mContext);
        dialog.showCustomDialog();
        try {
            // Calls the GetAuthorBookCount operation at AppConstants.BaseUrl; the reply arrives
            // later in onError or onSuccess rather than as a return value.
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "GetAuthorBookCount", "http://tempuri.org/GetAuthorBookCount", new CommenRequest("YOUR_API_KEY"), null, new JSoapCallback() {

                @Override
                public void onDebugMessage(String s, String s1) {
                    super.onDebugMessage(s, s1);
                }


                // Error codes 0 and 1 map to network and parsing messages and anything else to an
                // unknown error, but the message is only logged; the user just sees the no-record
                // label.
                @Override
                public void onError(int i) {
                    dialog.hideCustomeDialog();

                    tv_no_record.setVisibility(View.VISIBLE);

                    String msg = "";


                    switch (i) {
                        case 0: {
                            msg = "Network error";
                            break;
                        }
                        case 1: {
                            msg = "Parsing error";
                            break;
                        }
                        default: {
                            msg = "Unknown error";
                            break;
                        }
                    }

                    Log.v("JSoapExample", msg);
                }

                @Override
                public void onSuccess(Object o) {
                    dialog.hideCustomeDialog();

                    // The reply is kept in a field because the AsyncTask reads it from there, so
                    // parsing stays off the UI thread.
                    resultObj = o.toString();
                    Log.e("GetAuthorBookCount Res", resultObj);
                    new GetAuthorBookCount().execute();

                }

            });
        } catch (Exception e) {
            // Reached only if starting the call throws; it leaves the same visible state as the
            // error callback.
            e.printStackTrace();
            dialog.hideCustomeDialog();
            tv_no_record.setVisibility(View.VISIBLE);
        }
    }


    public void getFilterVisible() {
        Log.e("Pass Values Author", searchText);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before search_view is used below, since it assigns the
        // annotated view fields.
        View rootView = inflater.inflate(R.layout.fragment_book_by_author, container, false);

        mContext = getActivity();

        ButterKnife.bind(this, rootView);
        customResponseDialog = new CustomResponseDialog(mContext);

        sessionManager = new SessionManager(mContext);

        typeBold = ResourcesCompat.getFont(mContext, R.font.font_bold);
        typeMedium = ResourcesCompat.getFont(mContext, R.font.font_medium);

        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    // The adapter is only created after the first successful load, so typing
                    // before then raises a NullPointerException that the empty catch absorbs.
                    // Returning false leaves the SearchView's default handling in place.
                    adapterAuthorBookList.getFilter().filter(newText);

                } catch (Exception e) {

                }
                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus, or it never receives key
        // events. The listener is attached again on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                {
                    // Only the key-up of BACK counts, so one physical press is handled once rather
                    // than for both down and up.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (doubleBackToExitPressedOnce) {
                            Intent a = new Intent(Intent.ACTION_MAIN);
                            a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            a.addCategory(Intent.CATEGORY_HOME);
                            a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(a);
                            getActivity().finish();
                        }
                        doubleBackToExitPressedOnce = true;
                        Toast.makeText(getActivity(), getText(R.string.please_click_back_again_to_exit),
                                Toast.LENGTH_SHORT).show();

                        // For example, presses at 0 s and 1.5 s leave the app, while presses at 0
                        // s and 2.5 s only show the toast twice, because the flag was cleared at 2
                        // s.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doubleBackToExitPressedOnce = false;
                            }
                        }, 2000);
                        // Returning true consumes the back event so the activity's own back
                        // handling does not run.
                        return true;
                    } else {
                        return false;
                    }

                }

            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(true);

        // isVisible() is false until the fragment is added and its view is attached, which also
        // means onCreateView has already created sessionManager. A hint that arrives earlier
        // starts no load.
        if (this.isVisible()) {

            if (isFragmentVisible && !_hasLoadedOnce) {
                // we check that the fragment is becoming visible
                if (sessionManager.isNetworkAvailable()) {
                    getAuthorBookRequest();
                } else {
                    showSnackBar(getActivity(), "Please check internet connection.");
                }

            }
        }

    }

    /**
     * Attaches the snackbar to the activity's content view and passes 3000 as a custom duration in
     * milliseconds.
     */
    public void showSnackBar(Activity mActivity, String msg) {
        Snackbar snackbar = Snackbar
                .make(mActivity.getWindow().getDecorView().findViewById(android.R.id.content), msg, 3000);
        snackbar.show();

    }

    class GetAuthorBookCount extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Extracts the text of the GetAuthorBookCountResult element from the SOAP reply; that
            // text is expected to be a JSON array of author objects.
            eBookXmlModel rf = XMLParser.parseFeed(resultObj, "GetAuthorBookCountResult");
            Log.e("AuthBook Response --->", rf.getResult());
            responce = rf.getResult();
            try {
                // If the text is not a JSON array, the exception skips the assignment below, so
                // authorBookArrayList keeps its earlier value, or null on a first load.
                JSONArray management = new JSONArray(responce);
                // A new list on each run means a successful parse replaces earlier results instead
                // of appending to them.
                authorBookArrayList = new ArrayList<>();

                for (int m = 0; m < management.length(); m++) {

                    authorBookmodel = new AuthorBookListModel();

                    JSONObject jsonObject = management.getJSONObject(m);
                    // getString throws when a key is missing, which ends the loop early. For
                    // example, if the second of three objects lacks "ImageUrl", the list keeps
                    // only the first author.
                    authorBookmodel.setAuthorId(jsonObject.getString("AuthorId"));
                    authorBookmodel.setAuthorName(jsonObject.getString("AuthorName"));
                    authorBookmodel.setLastPublishBook(jsonObject.getString("LastPublishBook"));
                    authorBookmodel.setImageUrl(jsonObject.getString("ImageUrl"));
                    authorBookmodel.setBookCount(jsonObject.getString("BookCount"));

                    authorBookArrayList.add(authorBookmodel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A non-empty list shows the RecyclerView. A null or empty list shows the no-record
            // label plus a snackbar about the connection.
            if (authorBookArrayList != null && authorBookArrayList.size() > 0) {
                tv_no_record.setVisibility(View.GONE);
                rv_Author.setVisibility(View.VISIBLE);

                // A grid with a span count of 1 in vertical orientation lays the authors out as a
                // single-column list.
                GridLayoutManager mgrManager = new GridLayoutManager(FragmentBookByAuthor.this.getActivity(), 1, LinearLayoutManager.VERTICAL, false);

                FragmentManager fragmentManager = FragmentBookByAuthor.this.getActivity().getSupportFragmentManager();
                adapterAuthorBookList = new AdapterAuthorBookList(mContext, authorBookArrayList, FragmentBookByAuthor.this.getActivity(), fragmentManager);

                rv_Author.setLayoutManager(mgrManager);
                rv_Author.setAdapter(adapterAuthorBookList);

            } else {
                showSnackBar(FragmentBookByAuthor.this.getActivity(), getString(R.string.please_check_your_internet_connection));
                tv_no_record.setVisibility(View.VISIBLE);
                rv_Author.setVisibility(View.GONE);
            }
        }
    }



}
