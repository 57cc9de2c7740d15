/*
 * Shows a two-column grid of books found by one author, category or language, which the fragment's
 * arguments choose, and lets the user filter it from the toolbar. onCreateView reads "Type" and
 * "ID", fills one of AuthID, CatID or Language_Name, and calls the SOAP SearchBooks method when
 * the network is up. On success the raw reply goes into resultObj, and LoadHomeResponce parses it
 * off the UI thread into liabraryListModels, then builds the adapter on the UI thread. The search
 * view filters that adapter as text changes, the collection icon opens the collection or a login
 * prompt, and the back key pops the back stack.
 */
package com.brarino.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarino.R;
import com.brarino.activity.ActivityLogin;
import com.brarino.adapter.AdapterLiabraryList;
import com.brarino.model.LiabraryListModel;
import com.brarino.parser.XMLParser;
import com.brarino.request.SearchRequest;
import com.brarino.utils.AppConstants;
import com.brarino.utils.CustomResponseDialog;
import com.brarino.utils.FontsOverride;
import com.brarino.utils.SessionManager;
import com.brarino.utils.eBookXmlModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class FragmentBookStore extends Fragment implements AdapterView.OnItemSelectedListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * resultObj carries the raw SOAP reply from the callback to LoadHomeResponce, and responce
     * holds the SearchBooksResult text taken out of it.
     */
    String responce, resultObj;
    /**
     * Status and msg are written in doInBackground and read in onPostExecute, which decides
     * between showing the grid and showing msg.
     */
    public String Status;
    public String msg;

    ArrayList<LiabraryListModel> liabraryListModels;

    LiabraryListModel listModel;
    @BindView(R.id.rv_liabrary_list)
    RecyclerView rv_liabrary_list;

    AdapterLiabraryList adapterLiabraryList;
    SessionManager sessionManager;
    CustomResponseDialog customResponseDialog;

    @BindView(R.id.iv_collection)
    ImageView iv_collection;

    /**
     * onCreateView sets the two IDs that the Type does not use to an empty string, so the request
     * carries only one filter.
     */
    private String AuthID, CatID;
    Context mContext;
    private String deviceId;
    public String searchText;
    private int currentVisiblePosition;
    MenuItem mSearch;
    SearchView mSearchView;

    private boolean doubleBackToExitPressedOnce = false;
    @BindView(R.id.sp_spinner)
    Spinner sp_spinner;

    /**
     * Holds the spinner position: 0 is the "Select Search Type" placeholder, 1 is Title and 2 is
     * Author.
     */
    private int search_Type = 0;

    private String Language_Name = "";
    /**
     * Not reassigned in this class, so every request sends it as given here.
     */
    private String IsFreeEbook = "";

    private String Type;


    /**
     * Shows the progress dialog, then sends the request with the current filters; both callbacks
     * hide the dialog, and so does the catch for an exception thrown while the request is being
     * set up.
     */
    private void CallSearchAPI() {
        customResponseDialog.showCustomDialog();
        try {
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "SearchBooks",
                    "http://tempuri.org/SearchBooks",
                    new SearchRequest("YOUR_API_KEY", AuthID, CatID, Language_Name, IsFreeEbook),
                    null, new JSoapCallback() {

                        @Override
                        public void onDebugMessage(String tag, String message) {
                            super.onDebugMessage(tag, message);
                        }

                        @Override
                        public void onError(int type) {
                            customResponseDialog.hideCustomeDialog();
                            showSnackBar(getActivity(), getString(R.string.server_is_not_responding));
                            String error;
                            // The type code only picks a log label; the user sees the same "not
                            // responding" message for every code.
                            switch (type) {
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
                        public void onSuccess(Object response) {
                            customResponseDialog.hideCustomeDialog();
                            // Must be stored before the task starts, because doInBackground reads
                            // this field and not the callback argument.
                            resultObj = response.toString();
                            Log.e("Search Responce", resultObj);
                            new LoadHomeResponce().execute();
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
            showSnackBar(getActivity(), getString(R.string.server_is_not_responding));
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);

        ButterKnife.bind(this, view);
        mContext = getContext();
        customResponseDialog = new CustomResponseDialog(mContext);
        sessionManager = new SessionManager(mContext);


        FontsOverride.setDefaultFont(mContext, "SERIF", "font/open_sans_regular.ttf");

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        tv_title.setText("Books");
        sessionManager.setFromCollection(false);

        // Type must be present; it is compared case-insensitively, so Type "cat" with ID "7" gives
        // CatID "7", AuthID "" and Language_Name "".
        Type = getArguments().getString("Type");

        if (Type.equalsIgnoreCase("Auth")) {
            AuthID = getArguments().getString("ID");
            CatID = "";
            Language_Name = "";
            tv_title.setText("Books - " + getArguments().getString("Title"));
        } else if (Type.equalsIgnoreCase("Cat")) {
            AuthID = "";
            CatID = getArguments().getString("ID");
            Language_Name = "";
            tv_title.setText("Books - " + getArguments().getString("Title"));
        } else if (Type.equalsIgnoreCase("Lan")) {
            AuthID = "";
            CatID = "";
            Language_Name = getArguments().getString("ID");
            tv_title.setText("Books - " + getArguments().getString("Title"));
        }


        // Without this call, onCreateOptionsMenu is not invoked and the search view never appears.
        setHasOptionsMenu(true);
        if (sessionManager.isNetworkAvailable()) {
            CallSearchAPI();
        } else {
            showSnackBar(getActivity(), "Please check internet connection.");
        }


        sp_spinner.setOnItemSelectedListener(this);

        // The list order must match the positions stored in search_Type.
        List<String> categories = new ArrayList<String>();
        categories.add("Select Search Type");
        categories.add("Title");
        categories.add("Author");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, categories);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sp_spinner.setAdapter(dataAdapter);




        iv_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only a logged-in user can open the collection; anyone else gets the login
                // dialog.
                if(sessionManager.getLogin())
                {
                    FragmentMyCollection fragmentMyCollection = new FragmentMyCollection();
                    Bundle args = new Bundle();
                    args.putString("Flow", "Normal");
                    fragmentMyCollection.setArguments(args);
                    // Added to the back stack, so back returns to this list.
                    changeFragment(R.id.container, fragmentMyCollection, true);
                }else {
                    Login();
                }


            }
        });

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            inflater.inflate(R.menu.home_menu, menu);
            mSearch = menu.findItem(R.id.menu_search);
            mSearchView = (SearchView) mSearch.getActionView();
            // Lets the expanded search view take the whole toolbar width, not its default maximum.
            mSearchView.setMaxWidth(Integer.MAX_VALUE);
            mSearchView.setQueryHint("Title/Author/Category");

            // Any failure in the lookups above is swallowed, so the menu may show without these
            // settings.
            mSearchView.findViewById(R.id.search_button).setBackgroundResource(R.drawable.ic_action_serch);
        } catch (Exception e) {
        }
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to the SearchView's default handling;
                // filtering happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchText = newText;
                // the list adapter exists only once the search results have loaded
                if (adapterLiabraryList != null) {
                    adapterLiabraryList.getFilter().filter(searchText);
                }
                // Returning true marks the change as handled.
                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void changeFragment(int container, Fragment fragment, boolean backstack) {
        try {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(container, fragment);
            if (backstack)
                fragmentTransaction.addToBackStack(null);
            // commitAllowingStateLoss still commits after the activity has saved its state, but
            // the change may be lost if that state is restored; any exception in the transaction
            // is swallowed.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // The view receives key events only while it has focus, so focus is claimed again on each
        // resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back delivers both a down and an up event; reacting only to ACTION_UP pops once
                // per press, and returning true keeps the activity from handling the same back
                // press.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {


                    getFragmentManager().popBackStack();

                    return true;
                }
                return false;
            }
        });
    }

    private class LoadHomeResponce extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {

            // Extracts the text of the SearchBooksResult element, which is expected to hold a JSON
            // array of books.
            eBookXmlModel xmlModel = XMLParser.parseFeed(resultObj, "SearchBooksResult");
            Log.e("Search Response --->", xmlModel.getResult());
            responce = xmlModel.getResult();
            // A reply that does not parse, or holds no entry, is a failure.
            Status = "";
            msg = "Something went wrong!";

            try {
                // Each entry repeats Status and ResponseMessage, so the last one read wins; "[]"
                // leaves the failure defaults. If entry 2 lacks BookName, its Status is already
                // set when getString throws, and the list keeps only entry 1.
                JSONArray jsonArray = new JSONArray(responce);
                liabraryListModels = new ArrayList<LiabraryListModel>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    listModel = new LiabraryListModel();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    Status = jsonObject.getString("Status");
                    msg = jsonObject.getString("ResponseMessage");
                    listModel.setBookId(jsonObject.getString("BookId"));
                    listModel.setBoookName(jsonObject.getString("BookName"));
                    listModel.setHIndiName(jsonObject.getString("HindiName"));
                    listModel.setBookCoverImg(jsonObject.getString("CoverImageUrl"));
                    listModel.setAuthor_name(jsonObject.getString("AuthorName"));
                    listModel.setBoookCategory(jsonObject.getString("CategoryName"));
                    listModel.setEnglishName(jsonObject.getString("EnglishName"));
                    listModel.setIsFreeCollection(jsonObject.getString("IsFreeCollection"));

                    liabraryListModels.add(listModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }


        @Override
        protected void onPostExecute(Void dta) {
            // Runs on the UI thread; the match ignores case, so "Success" also shows the grid.
            if (Status.equalsIgnoreCase("success")) {

                try {
                    rv_liabrary_list.setHasFixedSize(true);
                    // Two columns per row; the adapter also gets the activity's fragment manager.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    adapterLiabraryList = new AdapterLiabraryList(mContext, liabraryListModels, getActivity(), fragmentManager);
                    rv_liabrary_list.setLayoutManager(gridLayoutManager);
                    rv_liabrary_list.setAdapter(adapterLiabraryList);
                } catch (Exception w) {

                }
            } else {

                showSnackBar(getActivity(), msg);

            }
        }


    }

    public void showSnackBar(Activity activity, String text) {
        // Anchored to the activity's content view and shown for 3000 ms.
        Snackbar snackbar = Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), text, 3000);
        snackbar.show();
    }

    /**
     * Opens a full-width, centred prompt that back or an outside tap cannot close; only its two
     * buttons close it.
     */
    public void Login() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_msg_dialog);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copies the dialog's current window attributes first, so that only the width and gravity
        // change.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        // A transparent window background lets the custom layout's own shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);
        dialog.show();
        TextView tv_cancel, tv_title, tv_full_msg, tv_login;
        tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_title = dialog.findViewById(R.id.tv_title);
        tv_full_msg = dialog.findViewById(R.id.tv_full_msg);
        tv_login = dialog.findViewById(R.id.tv_login);
        tv_title.setText("Login");
        tv_full_msg.setText(R.string.login_msg);
        tv_login.setText("Login");

        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Clears the stored login flag before the login screen opens.
                sessionManager.setLogin(false);

                Intent intent = new Intent(getActivity(), ActivityLogin.class);
                startActivity(intent);


            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });


    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        parent.getItemAtPosition(position);


        // Keeps the chosen position for later use; onNothingSelected leaves the previous value in
        // place.
        search_Type = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


}
