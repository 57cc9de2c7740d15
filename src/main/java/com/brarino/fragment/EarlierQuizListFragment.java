/*
 * Loads the user's earlier mock quizzes from a SOAP service and shows them as a list, or shows an
 * empty panel with a message. onCreateView finds the views and connects swipe-to-refresh to the
 * same request that onResume sends once it has shown the shared progress dialog. A successful
 * response is stored in resultObj. LoadDisplayOnSuccess then parses it off the UI thread into
 * chaturmasList, and back on the UI thread it stops the dialog and spinner and picks a panel. A
 * network error runs ShowToast instead, which only switches to the empty panel and shows a
 * snackbar.
 */
package com.brarino.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Adapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarino.R;
import com.brarino.adapter.EarlierQuizAdapter;
import com.brarino.model.EarlierQuizModel;
import com.brarino.parser.JsonParser;
import com.brarino.parser.XMLParser;
import com.brarino.request.GetQuizList;
import com.brarino.utils.AppConstants;
import com.brarino.utils.SessionManager;
import com.brarino.utils.eBookXmlModel;

import java.util.ArrayList;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class EarlierQuizListFragment extends Fragment {
    RecyclerView chaturmasRecyclerView;
    Adapter mAdapter;
    private SessionManager sessionManager;
    /**
     * Starts empty and is replaced as a whole by the background parse on each successful load, not
     * appended to.
     */
    ArrayList<EarlierQuizModel> chaturmasList = new ArrayList<>();
    /**
     * Raw response text passed from the SOAP callback to LoadDisplayOnSuccess through this field;
     * a later response overwrites it before it is parsed.
     */
    String resultObj;
    /**
     * Static, so it is shared by every instance. It is only created in onResume when the network
     * is up, so the callbacks dismiss it only when one exists.
     */
    static ProgressDialog pDialog;
    /**
     * yes_pravas holds the list and no_pravas the empty-state message; every branch that finishes
     * a load leaves exactly one of them visible.
     */
    LinearLayout no_pravas, yes_pravas;
    private RecyclerView.LayoutManager mLayoutManager;
    SwipeRefreshLayout swipeContainer;
    TextView title, tv_sms;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_old_quiz, container, false);
        swipeContainer = view.findViewById(R.id.swipeContainer);
        // Created here because onResume reads it, and onCreateView always runs before onResume.
        sessionManager = new SessionManager(getActivity());

        // A swipe resends the request without the network check or the progress dialog that
        // onResume adds; either callback stops the spinner.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This method is called when user swipe refresh.
                GetChaturmasActiveSaintList();
            }
        });

        // Scheme colors for animation
        swipeContainer.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        chaturmasRecyclerView = view.findViewById(R.id.oldQuizRecyclerView);
        no_pravas = view.findViewById(R.id.no_pravas);
        yes_pravas = view.findViewById(R.id.yes_pravas);
        tv_sms = view.findViewById(R.id.tv_sms);

        // Tells the RecyclerView that item changes do not change its own size, so it can skip a
        // full relayout.
        chaturmasRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(getActivity());
        chaturmasRecyclerView.setLayoutManager(mLayoutManager);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to this screen, so the list is fetched again each time.
        if (sessionManager.isNetworkAvailable() == true) {

            // Each resume makes a new dialog and overwrites the static one.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please Wait");
            pDialog.show();

            GetChaturmasActiveSaintList();

        } else {
            SessionManager.showDialog(getActivity(), "No internet, Please check device internet connection !");
        }
    }


    /* client function call with parameter */
    final void GetChaturmasActiveSaintList() {

        // Sends GetEarlierMockQuiz with the key, the user's mobile number and the quiz type from
        // the session; results come back only through the callbacks below.
        try {
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl,
                    "GetEarlierMockQuiz", "http://tempuri.org/GetEarlierMockQuiz",
                    new GetQuizList("YOUR_API_KEY", sessionManager.getMobile(), sessionManager.getQuizType()), null,
                    new JSoapCallback() {

                        @Override
                        public void onError(int errorCode) {
                            String errorMsg = "";
                            // Every error ends the dialog, which a first load offline never made,
                            // and the refresh spinner.
                            if (pDialog != null) {
                                pDialog.dismiss();
                            }
                            swipeContainer.setRefreshing(false);
                            switch (errorCode) {
                                // Only a network error switches to the empty view. Parsing and
                                // unknown errors are only logged.
                                case 0: // network error
                                    new ShowToast().execute();
                                    errorMsg = "Network error";
                                    break;
                                case 1: // parsing error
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
                            // The dialog and spinner stay up until LoadDisplayOnSuccess finishes,
                            // so the user sees one continuous wait.
                            resultObj = responseInObject.toString();
                            System.out.println("There!");
                            new LoadDisplayOnSuccess().execute();

                        }

                        @Override
                        public void onDebugMessage(String className, String debugMessage) {
                            super.onDebugMessage(className, debugMessage);
                        }
                    }
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the message for 2000 ms on the activity's content view; the caller passes a live
     * activity, which ShowToast checks for before calling.
     */
    public void showSnackBar(Activity activity, String message) {
        Snackbar snackbar = Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), message, 2000);
        snackbar.show();
    }


    /**
     * Turns resultObj into chaturmasList in the background and updates the screen afterwards.
     */
    class LoadDisplayOnSuccess extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(final Void... args) {

            // Pulls the text of the GetEarlierMockQuizResult element out of the SOAP reply;
            // JsonParser.getEarlierQuiz then turns that text into the quiz list.
            eBookXmlModel xmlObj = XMLParser.parseFeed(resultObj,"GetEarlierMockQuizResult");
            Log.e("EarlierQuiz Responce-->",xmlObj.getResult());

            chaturmasList = JsonParser.getEarlierQuiz(xmlObj.getResult());

            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            // Same cleanup as onError, so both ways a request can end release the dialog and the
            // spinner.
            if (pDialog != null) {
                pDialog.dismiss();
            }
            swipeContainer.setRefreshing(false);
            Log.e("EarlierQuiz size", String.valueOf(chaturmasList.size()));
            if (chaturmasList.size() > 0 && chaturmasList != null) {

                // The first entry carries the status of the whole reply: a response of "SUCCESS"
                // in any case shows the list, while "failed" with the message "No quiz" shows the
                // empty panel reading "No quiz".
                if (chaturmasList.get(0).response.equalsIgnoreCase("success")) {
                    yes_pravas.setVisibility(View.VISIBLE);
                    no_pravas.setVisibility(View.GONE);
                    // A new adapter is set on each load, so the list always shows the latest
                    // chaturmasList.
                    mAdapter = new EarlierQuizAdapter(getActivity(), chaturmasList);
                    chaturmasRecyclerView.setAdapter(mAdapter);
                } else {
                    tv_sms.setText(chaturmasList.get(0).message);
                    yes_pravas.setVisibility(View.GONE);
                    no_pravas.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty list shows the empty panel but leaves tv_sms with whatever text it
                // already had.
                yes_pravas.setVisibility(View.GONE);
                no_pravas.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does no background work; it only uses onPostExecute to make its view changes on the UI
     * thread.
     */
    class ShowToast extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(final Void... args) {
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            // A screen the user has left has nothing to show it on.
            if (getActivity() == null) {
                return;
            }
            yes_pravas.setVisibility(View.GONE);
            no_pravas.setVisibility(View.VISIBLE);
            showSnackBar(getActivity(), "Please Check your network connection");
        }
    }
}
