/*
 * Loads the user's quiz list from a SOAP service and shows it in a swipe-to-refresh list, or shows
 * a fallback panel when there is nothing to show. onResume or a swipe starts the request, which is
 * built from the session's mobile number and quiz type. onSuccess keeps the raw reply in resultObj
 * and starts LoadDisplayOnSuccess, which parses it into chaturmasList and then picks either the
 * list panel yes_pravas or the fallback panel no_pravas. Failures arrive in onError, and network
 * failures go on through ShowToast. The static pDialog and the refresh spinner are closed after a
 * parsed reply and on every error code.
 */
package com.brarino.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarino.R;
import com.brarino.adapter.UpcomingQuizAdapter;
import com.brarino.model.UpcomingQuizModel;
import com.brarino.parser.JsonParser;
import com.brarino.parser.XMLParser;
import com.brarino.request.GetQuizList;
import com.brarino.utils.AppConstants;
import com.brarino.utils.SessionManager;
import com.brarino.utils.eBookXmlModel;

import java.util.ArrayList;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class UpcomingQuizListFragment extends Fragment {
    /**
     * Created in onCreateView, so onResume and the request both need onCreateView to have run
     * first; it supplies the network check, the mobile number and the quiz type.
     */
    private SessionManager sessionManager;
    /**
     * Raw reply text, written by onSuccess just before LoadDisplayOnSuccess starts; the background
     * parse reads it from here, so it must be set before execute is called.
     */
    String resultObj;
    /**
     * Static, so one dialog reference is shared by every instance of this fragment; it stays null
     * until the first resume that finds a network.
     */
    static ProgressDialog pDialog;
    SwipeRefreshLayout swipeContainer;
    /**
     * yes_pravas holds the list and no_pravas the fallback message; each outcome makes one of them
     * visible and hides the other.
     */
    LinearLayout no_pravas, yes_pravas;
    RecyclerView chaturmasRecyclerView;
    RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Starts empty and is replaced whole by the parser's result on each successful load; the
     * adapter is given this list.
     */
    ArrayList<UpcomingQuizModel> chaturmasList = new ArrayList<UpcomingQuizModel>();
    TextView title, tv_sms;
    private boolean isFragmentLoaded = false;

    public UpcomingQuizListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_saint_upcoming, container, false);
        swipeContainer = v.findViewById(R.id.swipeLayout);
        sessionManager = new SessionManager(getActivity());
        // A swipe re-runs the request without the progress dialog; onError or onPostExecute clears
        // the spinner.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetChaturmasActiveSaintList();
            }
        });
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        chaturmasRecyclerView = v.findViewById(R.id.saintrecyclerView);
        no_pravas = v.findViewById(R.id.no_pravas_failded);
        yes_pravas = v.findViewById(R.id.yes_pravas);
        tv_sms = v.findViewById(R.id.tv_sms);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout.
        chaturmasRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        chaturmasRecyclerView.setLayoutManager(mLayoutManager);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no network only a message dialog appears and no request goes out, so both panels
        // keep what they showed before.
        if (!sessionManager.isNetworkAvailable()) {
            SessionManager.showDialog(getActivity(),
                    "No internet, Please check device internet connection !");
        } else {
            // A new dialog is made on each resume that finds a network, and it replaces the static
            // reference; onError and onPostExecute both dismiss it.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please Wait");
            pDialog.show();
            GetChaturmasActiveSaintList();
        }
    }

    // Requests the mock quiz list from the web service
    final void GetChaturmasActiveSaintList() {
        try {
            // The arguments are namespace, endpoint, method name and SOAP action, in that order;
            // the request body carries the session's mobile number and quiz type, and the callback
            // below receives the outcome.
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "GetMockQuizList", "http://tempuri.org/GetMockQuizList",
                    new GetQuizList("YOUR_API_KEY", sessionManager.getMobile(), sessionManager.getQuizType()), null,
                    new JSoapCallback() {
                        @Override
                        public void onError(int code) {
                            // Code 0 is treated as a network failure and 1 as a parse failure;
                            // every error ends the dialog and the refresh spinner, and only the
                            // network case shows a snackbar.
                            if (pDialog != null) {
                                pDialog.dismiss();
                            }
                            swipeContainer.setRefreshing(false);
                            // Any other code only logs, leaving both panels as they were.
                            switch (code) {
                                case 0:
                                    // ShowToast hides the list, shows the fallback panel and shows
                                    // a snackbar.
                                    new ShowToast().execute();
                                    Log.v("JSoapExample", "Network error");
                                    break;
                                case 1:
                                    Log.v("JSoapExample", "Parsing error");
                                    yes_pravas.setVisibility(View.GONE);
                                    no_pravas.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    Log.v("JSoapExample", "Unknown error");
                                    break;
                            }

                        }

                        @Override
                        public void onDebugMessage(String type, String message) {
                            super.onDebugMessage(type, message);
                        }


                        @Override
                        public void onSuccess(Object result) {
                            // The reply is kept as text and parsed by LoadDisplayOnSuccess, which
                            // starts right after.
                            resultObj = result.toString();
                            System.out.println("There!");
                            new LoadDisplayOnSuccess().execute();
                        }
                    });
        } catch (Exception ex) {
            // An exception raised while building or starting the call is printed and not rethrown.
            ex.printStackTrace();
        }
    }

    /**
     * Parses resultObj in doInBackground and updates the views in onPostExecute, which AsyncTask
     * runs on the main thread.
     */
    class LoadDisplayOnSuccess extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // XMLParser takes the text of the GetMockQuizListResult element from the reply; that
            // text goes to JsonParser.getUpcomingQuiz, and the list it returns replaces
            // chaturmasList.
            eBookXmlModel dto = XMLParser.parseFeed(
                    resultObj, "GetMockQuizListResult");
            Log.e("UpcommingQuiz Respos-->",dto.getResult());
            chaturmasList = JsonParser.getUpcomingQuiz(dto.getResult());
            Log.e("UpcommingQuiz size-->", String.valueOf(chaturmasList.size()));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // A first load offline made no dialog.
            if (pDialog != null) {
                pDialog.dismiss();
            }
            swipeContainer.setRefreshing(false);
            // Only the first record's response and message are checked: a response of success in
            // any letter case shows the list, and any other value puts that record's message into
            // tv_sms. For example, a response of SUCCESS with 3 records binds all 3 to a new
            // adapter.
            if (chaturmasList != null && chaturmasList.size() > 0) {
                Log.e("UpcommingQuiz s-->", String.valueOf(chaturmasList.size()));
                if (chaturmasList.get(0).response.equalsIgnoreCase("success")) {
                    yes_pravas.setVisibility(View.VISIBLE);
                    no_pravas.setVisibility(View.GONE);
                    // A new adapter is built on each successful load, so a refresh rebinds the
                    // whole list.
                    mAdapter = new UpcomingQuizAdapter(getActivity(), chaturmasList);
                    chaturmasRecyclerView.setAdapter(mAdapter);
                } else {
                    Log.e("UpcommingQuiz -->", String.valueOf(chaturmasList.size()));
                    tv_sms.setText(chaturmasList.get(0).message);
                    yes_pravas.setVisibility(View.GONE);
                    no_pravas.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty list shows the fallback panel and leaves tv_sms unchanged.
                Log.e("Upcomming -->", String.valueOf(chaturmasList.size()));
                yes_pravas.setVisibility(View.GONE);
                no_pravas.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Anchors the snackbar on the activity's content view; 2000 is passed as the duration, which
     * Snackbar reads as milliseconds.
     */
    public void showSnackBar(Activity activity, String message) {
        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        int time = 2000;
        Snackbar.make(view, message, time).show();
    }

    /**
     * Does no background work; its onPostExecute runs on the main thread, where the views are
     * changed.
     */
    class ShowToast extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // A screen the user has left has nothing to show it on.
            if (getActivity() == null) {
                return;
            }
            yes_pravas.setVisibility(View.GONE);
            no_pravas.setVisibility(View.VISIBLE);
            showSnackBar(getActivity(), "Please Check your network connection");
        }
    }

    /**
     * The first visible call sets isFragmentLoaded so the log runs once; later calls only pass the
     * hint on to the base class.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isFragmentLoaded) {
            Log.e("-Load data ", "When click----->");
            isFragmentLoaded = true;
        }
    }

}
