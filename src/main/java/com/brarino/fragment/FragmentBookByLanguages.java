/*
 * Shows a list of languages, each with its book count, fetched by a SOAP call when the tab becomes
 * visible. setUserVisibleHint calls getCategoryBookRequest. Its success callback stores the raw
 * reply in resultObj and starts GetCategoryBookCount. That task parses the reply off the main
 * thread into categoryBookArrayList, and onPostExecute either fills the RecyclerView or shows the
 * no-record text. onResume also makes the back key a two-press exit to the home screen.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarino.R;
import com.brarino.adapter.AdapterAuthorBookList;
import com.brarino.adapter.AdapterBookLanguageList;
import com.brarino.model.AuthorBookListModel;
import com.brarino.model.LanguageBookListModel;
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

public class FragmentBookByLanguages extends Fragment {
    @BindView(R.id.tv_no_record)
    TextView tv_no_record;
    @BindView(R.id.rv_Category)
    RecyclerView rv_free_book;
    /**
     * Set to the host activity in onCreateView and used for the dialogs, session, fonts and
     * adapter.
     */
    Context mContext;
    private SessionManager sessionManager;
    private CustomResponseDialog customResponseDialog;
    private String message, Status;
    private AdapterAuthorBookList adapterAuthorBookList;
    private ArrayList<AuthorBookListModel> authorBookArrayList;
    private AuthorBookListModel authorBookmodel;
    private String msg;
    MenuItem mSearch;
    SearchView mSearchView;

    /**
     * Set by the first back press and cleared by a delayed runnable 2000 ms later.
     */
    boolean doubleBackToExitPressedOnce = false;
    private boolean FlagTab = false;
    /**
     * Only read in setUserVisibleHint; while it is false, every visible hint with a network sends
     * a new request.
     */
    private boolean _hasLoadedOnce = false;
    private boolean FlagTabSelect = true;
    private boolean FlagFollowupSelect = true;
    private boolean FlagPartnerSelect = true;

    /**
     * Any exception, including one from a null activity, is swallowed, so a failed replace leaves
     * the screen unchanged.
     */
    public void changeFragment(int cointainerId, Fragment fragment, boolean addToBackStack) {
        try {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(cointainerId, fragment);
            if (addToBackStack)
                fragmentTransaction.addToBackStack(null);
            // Lets the commit run even after the activity has saved its state, at the cost of the
            // change being lost if that state is restored.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    public void getFilterVisible() {
    }

    private Typeface typeBold, typeMedium;
    AdapterBookLanguageList adapterCategoryBookList;
    /**
     * Written by the background task and read in onPostExecute.
     */
    ArrayList<LanguageBookListModel> categoryBookArrayList;
    LanguageBookListModel categoryBookModel;
    String responce;

    public void getCategoryBookRequest() {
        // A local dialog, so the callbacks hide exactly the one this call showed.
        final CustomResponseDialog crd = new CustomResponseDialog(mContext);
        crd.showCustomDialog();

        try {

            String wsdl = AppConstants.BaseUrl;
            String SOAP_ACTION = "http://tempuri.org/GetLanguageBookCount";
            String NAMESPACE = "http://tempuri.org/";
            String METHOD_NAME = "GetLanguageBookCount";

            SOAPManager.get(
                    NAMESPACE, wsdl,
                    METHOD_NAME, SOAP_ACTION,
                    new CommenRequest("YOUR_API_KEY"),
                    null,
                    new JSoapCallback() {
                        @Override
                        public void onDebugMessage(String TAG, String DebugMessage) {
                            super.onDebugMessage(TAG, DebugMessage);
                        }

                        @Override
                        public void onError(int ErrorType) {
                            crd.hideCustomeDialog();
                            tv_no_record.setVisibility(View.VISIBLE);
                            rv_free_book.setVisibility(View.GONE);
                            String error;
                            switch (ErrorType) {
                                case 0:
                                    error = "Network error";
                                    break;
                                case 1:
                                    error = "Parsing error";
                                    break;
                                default:
                                    error = "Unknown error";
                                    break;
                            }
                            Log.v("JSoapExample", error);
                        }

                        @Override
                        public void onSuccess(Object result) {
                            crd.hideCustomeDialog();
                            // The task reads the reply from this field, so it must be set before
                            // execute is called.
                            resultObj = result.toString();
                            Log.e("GetLanguageBook Resp", resultObj);
                            // A new task is needed per reply because an AsyncTask can run only
                            // once.
                            new GetCategoryBookCount().execute();
                        }
                    });

        } catch (Exception ex) {
            // Catches failures raised while the call is being set up, before any callback runs.
            ex.printStackTrace();
            crd.hideCustomeDialog();
            tv_no_record.setVisibility(View.VISIBLE);
            rv_free_book.setVisibility(View.GONE);
        }


    }
    String resultObj;

    /**
     * Inner, not static, so it can write the fragment's fields and touch its views.
     */
    class GetCategoryBookCount extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Pulls the GetLanguageBookCountResult text out of the SOAP reply. The loop below
            // expects it to be a JSON array such as [{"Value":"English","Count":"12"}].
            eBookXmlModel res = XMLParser.parseFeed(resultObj, "GetLanguageBookCountResult");
            Log.e("GetCategoryBook Resp-->", res.getResult());
            responce = res.getResult();
            try {
                // If this throws, the list is not replaced and onPostExecute shows whatever it
                // held before.
                JSONArray array = new JSONArray(responce);
                // The list is replaced before the loop, so an exception partway through keeps only
                // the entries parsed so far.
                categoryBookArrayList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    categoryBookModel = new LanguageBookListModel();
                    JSONObject obj = array.getJSONObject(i);
                    // getString throws when a key is missing, which ends the loop. The count is
                    // kept as text.
                    categoryBookModel.setLanguageName(obj.getString("Value"));
                    categoryBookModel.setBookCount(obj.getString("Count"));
                    categoryBookArrayList.add(categoryBookModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A screen the user has left has nothing to show the reply on.
            if (getActivity() == null) {
                return;
            }
            if (categoryBookArrayList != null && categoryBookArrayList.size() > 0) {
                tv_no_record.setVisibility(View.GONE);
                rv_free_book.setVisibility(View.VISIBLE);
                // A span count of 1 lays the items out as a single vertical column.
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.VERTICAL, false);
                FragmentManager resstoreFragmentMsg = getActivity().getSupportFragmentManager();
                adapterCategoryBookList = new AdapterBookLanguageList(mContext, categoryBookArrayList, getActivity(), resstoreFragmentMsg);
                rv_free_book.setLayoutManager(layoutManager);
                rv_free_book.setAdapter(adapterCategoryBookList);
            } else {
                tv_no_record.setVisibility(View.VISIBLE);
                rv_free_book.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the category layout, so the bound ids are tv_no_record and rv_Category.
        View view = inflater.inflate(R.layout.fragment_book_category, container, false);
        mContext = getActivity();
        // Fills the @BindView fields; this must happen before any view field is used.
        ButterKnife.bind(this, view);
        customResponseDialog = new CustomResponseDialog(mContext);
        sessionManager = new SessionManager(mContext);
        typeBold = ResourcesCompat.getFont(mContext, R.font.roboto_bold);
        typeMedium = ResourcesCompat.getFont(mContext, R.font.roboto_medium);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view must be focusable and focused for the key listener below to receive the back
        // key.
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        // A second back press within two seconds sends the user to the home screen
        this.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-up is handled, so each press counts once rather than once for down and
                // once for up.
                if (event.getAction() == KeyEvent.ACTION_UP) {

                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Example: a press at 0 s sets the flag and shows the toast. A press at
                        // 1.5 s opens the home screen. A press at 2.5 s starts over, because the
                        // flag was reset at 2 s.
                        if (doubleBackToExitPressedOnce) {
                            Intent startMain = new Intent(Intent.ACTION_MAIN);
                            startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startMain.addCategory(Intent.CATEGORY_HOME);
                            // setFlags replaces the CLEAR_TOP flag added above, leaving only
                            // NEW_TASK.
                            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(startMain);
                            getActivity().finish();
                        }
                        doubleBackToExitPressedOnce = true;
                        Toast.makeText(getActivity(), getText(R.string.exit_app), Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doubleBackToExitPressedOnce = false;
                            }
                        }, 2000);
                        // Consuming the event stops the activity from handling back itself.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass always receives true; the argument is only checked below.
        super.setUserVisibleHint(true);
        // isVisible is false until the fragment is added and its view is attached and shown, so
        // earlier hints send no request. Once it is true, onCreateView has already set
        // sessionManager.
        if (this.isVisible()) {

            if (isVisibleToUser) {
                if (!_hasLoadedOnce) {
                    if(sessionManager.isNetworkAvailable()) {
                        getCategoryBookRequest();
                    }else{
                        showSnackBar(getActivity(), "Please check internet connection.");
                    }
                }
            }
        }
    }

    /**
     * Anchors the bar to the activity's content view and shows it for 3000 ms.
     */
    public void showSnackBar(Activity activity,String message){
        View parentLayout = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(parentLayout, message, 3000);
        snackbar.show();
    }
}
