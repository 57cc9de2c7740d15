/*
 * Shows a list of book categories with their book counts, fetched from a SOAP service and
 * searchable by text. When setUserVisibleHint reports the fragment as visible and the network is
 * up, getCategoryBookRequest calls the service, and its success callback stores the raw reply in
 * resultObj and starts GetCategoryBookCount. That task extracts the GetCategoryBookCountResult
 * text and parses it as a JSON array on a background thread. It then binds the list to the
 * RecyclerView, unless the fragment is no longer attached to an activity. The search view filters
 * the adapter, and two back presses within two seconds send the user to the home screen.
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
import com.brarino.adapter.AdapterCategoryBookList;
import com.brarino.model.CategoryBookListModel;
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

public class FragmentBookByCategory extends Fragment {

    /**
     * Replaces the container's content with targetFragment, optionally adding an unnamed back
     * stack entry. commitAllowingStateLoss permits committing after state is saved, and any
     * exception, such as one from a null activity, is swallowed.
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
     * Filled by the background task and read in onPostExecute; it remains null until a reply
     * parses as a JSON array.
     */
    ArrayList<CategoryBookListModel> categoryBookArrayList;
    CategoryBookListModel categoryBookModel;
    /**
     * resultObj carries the raw reply from onSuccess to the background task, and responce holds
     * the extracted result text.
     */
    String responce, resultObj;

    @BindView(R.id.tv_no_record)
    TextView tv_no_record;

    @BindView(R.id.rv_Category)
    RecyclerView rv_Category;

    Context mContext;
    AdapterCategoryBookList adapterCategoryBookList;
    @BindView(R.id.search_view)
    SearchView search_view;

    private SessionManager sessionManager;

    private Typeface typeBold, typeMedium;

    /**
     * True for 2000 ms after a back press; a back press during that window leaves the app.
     */
    boolean doubleBackToExitPressedOnce = false;

    private boolean FlagTab = false;
    private boolean _hasLoadedOnce = false;
    private boolean FlagTabSelect = true;
    private boolean FlagFollowupSelect = true;
    private boolean FlagPartnerSelect = true;
    MenuItem mSearch;
    SearchView mSearchView;



    /**
     * Each call shows a fresh progress dialog, which is hidden on error, on success, and when
     * starting the call throws.
     */
    public void getCategoryBookRequest() {

        final CustomResponseDialog dialog = new CustomResponseDialog(mContext);
        dialog.showCustomDialog();
        try {
            // Calls the GetCategoryBookCount operation at AppConstants.BaseUrl; the outcome
            // arrives asynchronously in one of the callbacks below.
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "GetCategoryBookCount", "http://tempuri.org/GetCategoryBookCount", new CommenRequest("YOUR_API_KEY"), null, new JSoapCallback() {

                @Override
                public void onDebugMessage(String s, String s1) {
                    super.onDebugMessage(s, s1);
                }

                @Override
                public void onError(int i) {
                    dialog.hideCustomeDialog();

                    // Unlike the author screen, a failure also hides the list, so stale categories
                    // from an earlier load disappear behind the no-record label.
                    tv_no_record.setVisibility(View.VISIBLE);
                    rv_Category.setVisibility(View.GONE);


                    String msg = "";

                    // Code 0 is logged as a network error, 1 as a parsing error, and any other
                    // code as unknown; nothing beyond the label is shown to the user.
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

                    // Stored in a field so the AsyncTask can parse it away from the UI thread.
                    resultObj = o.toString();
                    Log.e("GetCategoryBook Resp", resultObj);

                    new GetCategoryBookCount().execute();

                }
            });
        } catch (Exception e) {
            // Runs only when starting the call throws, and leaves the same visible state as
            // onError.
            e.printStackTrace();
            dialog.hideCustomeDialog();
            tv_no_record.setVisibility(View.VISIBLE);
            rv_Category.setVisibility(View.GONE);
        }
    }

    public void getFilterVisible() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_book_by_category, container, false);

        mContext = getActivity();

        // Binding must come before the search view listener is set, since it assigns search_view.
        ButterKnife.bind(this, rootView);
        customResponseDialog = new CustomResponseDialog(mContext);

        sessionManager = new SessionManager(mContext);

        typeBold = ResourcesCompat.getFont(mContext, R.font.font_bold);
        typeMedium = ResourcesCompat.getFont(mContext, R.font.font_medium);

        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Clearing focus on submit hides the soft keyboard while keeping the typed filter.
                search_view.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                try {
                    // Before the first successful load the adapter is null, and the empty catch
                    // absorbs the resulting NullPointerException.
                    adapterCategoryBookList.getFilter().filter(newText);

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
        // Focus in touch mode is needed for the root view to receive the back key; the listener is
        // reattached on each resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-up of BACK is handled, so each press is counted once.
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

                    // For example, presses at 0 s and 1 s exit, but presses 3 s apart only show
                    // the toast again, since the flag resets at 2 s.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce = false;
                        }
                    }, 2000);
                    // Consuming the event keeps the activity's default back handling from running.
                    return true;
                } else {
                    return false;
                }


            }
        });

    }
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(true);

        // isVisible() requires the fragment to be added with its view attached, so onCreateView
        // has already set sessionManager, and earlier hints start no load.
        if (this.isVisible()) {

            if (isFragmentVisible && !_hasLoadedOnce) {
                // we check that the fragment is becoming visible
                if (sessionManager.isNetworkAvailable()) {
                    getCategoryBookRequest();
                } else {
                    showSnackBar(getActivity(), "Please check internet connection.");
                }

            }
        }

    }

    /**
     * Shows the message over the activity's content view for a custom 3000 ms.
     */
    public void showSnackBar(Activity mActivity, String msg) {
        Snackbar snackbar = Snackbar
                .make(mActivity.getWindow().getDecorView().findViewById(android.R.id.content), msg, 3000);
        snackbar.show();

    }

    class GetCategoryBookCount extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }



        @Override
        protected Void doInBackground(Void... voids) {

            // Pulls the GetCategoryBookCountResult element's text out of the SOAP reply; it is
            // expected to hold a JSON array of category objects.
            eBookXmlModel rf = XMLParser.parseFeed(resultObj, "GetCategoryBookCountResult");
            Log.e("GetCategoryBook Resp-->", rf.getResult());
            responce = rf.getResult();
            try {
                // When the text is not a JSON array, the list is not reassigned and keeps its
                // previous value or null.
                JSONArray management = new JSONArray(responce);
                // A fresh list per run replaces earlier results rather than adding to them.
                categoryBookArrayList = new ArrayList<>();

                for (int m = 0; m < management.length(); m++) {

                    categoryBookModel = new CategoryBookListModel();

                    JSONObject jsonObject = management.getJSONObject(m);
                    // A missing key makes getString throw and stops the loop, so only the
                    // categories before the bad entry are kept.
                    categoryBookModel.setCategoryId(jsonObject.getString("CategoryId"));
                    categoryBookModel.setCategoryName(jsonObject.getString("CategoryName"));
                    categoryBookModel.setBookCount(jsonObject.getString("BookCount"));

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
            // A non-empty list replaces the adapter and shows the list. A null or empty list shows
            // only the no-record label, without a snackbar.
            if (categoryBookArrayList != null && categoryBookArrayList.size() > 0) {
                tv_no_record.setVisibility(View.GONE);
                rv_Category.setVisibility(View.VISIBLE);

                // Span count 1 with vertical orientation gives a single-column list.
                GridLayoutManager mgrManager = new GridLayoutManager(FragmentBookByCategory.this.getActivity(), 1, LinearLayoutManager.VERTICAL, false);

                FragmentManager fragmentManager = FragmentBookByCategory.this.getActivity().getSupportFragmentManager();
                adapterCategoryBookList = new AdapterCategoryBookList(mContext, categoryBookArrayList, FragmentBookByCategory.this.getActivity(), fragmentManager);

                rv_Category.setLayoutManager(mgrManager);
                rv_Category.setAdapter(adapterCategoryBookList);
            } else {
                tv_no_record.setVisibility(View.VISIBLE);
                rv_Category.setVisibility(View.GONE);
            }
        }
    }
}
