/*
 * Shows the signed-in user's book collections as a list and lets them create, rename and remove
 * collections, or add the session's current book to one, each through a SOAP call. Every
 * Call...API method shows a progress dialog and sends a request built from the session's mobile
 * number. On success it stores the raw reply in the shared resultObj field and starts a matching
 * AsyncTask. That task pulls the named result element into the shared responce field off the main
 * thread, then parses it as a JSON array on the UI thread. A successful create, rename or remove
 * starts a fresh list call, so the list is redrawn from the server's data.
 */
package com.brarino.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andreabaccega.widget.FormEditText;
import com.brarino.R;
import com.brarino.activity.ActivityLogin;
import com.brarino.activity.ActivityOffline;
import com.brarino.adapter.AdapterMainCollectionList;
import com.brarino.model.MyCollectionListModel;
import com.brarino.parser.XMLParser;
import com.brarino.request.CollectionAddBookInCollectionRequest;
import com.brarino.request.CollectionCreateRequest;
import com.brarino.request.CollectionRemoveRequest;
import com.brarino.request.CollectionRenameRequest;
import com.brarino.request.MyCollectionRequest;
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

/**
 * Fragment whose views are bound by ButterKnife in onCreateView, so none of the annotated fields
 * may be touched before that call.
 */
public class FragmentLibrary extends Fragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Container for the collection list; it is made visible only when a list reply yields at least
     * one collection.
     */
    @BindView(R.id.availavle_Collection)
    LinearLayout availavle_Collection;
    /**
     * List of collections, laid out as a one-column vertical grid and filled by a new adapter on
     * every list reply.
     */
    @BindView(R.id.rv_liabrary_list)
    RecyclerView rv_liabrary_list;
    @BindView(R.id.ll_content_click)
    LinearLayout ll_content_click;
    /**
     * Shown instead of the list when a reply yields no collections; tv_msg inside it carries the
     * login-dependent hint.
     */
    @BindView(R.id.empty_Collection)
    LinearLayout empty_Collection;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.ll_add_new_Collection)
    LinearLayout ll_add_new_Collection;

    AdapterMainCollectionList adapterLiabraryList;
    /**
     * Rebuilt from scratch by each list reply; it stays null until the first reply parses as a
     * JSON array.
     */
    ArrayList<MyCollectionListModel> liabraryListModels;
    /**
     * Scratch object for the row currently being built; each successful entry gets a new instance
     * before it is added.
     */
    MyCollectionListModel listModel;
    SessionManager sessionManager;
    /**
     * resultObj holds the raw SOAP reply and responce holds the extracted JSON text. Every request
     * and task shares them, so each task reads whatever they hold when it runs.
     */
    String sms, responce, resultObj;
   /**
    * Set from the "Flow" argument in onCreateView and passed on to the list adapter.
    */
   boolean MyCollectionFlag = false;
    /**
     * True for the two seconds after a first back press; onResume's key listener reads it to
     * decide whether to leave the app.
     */
    boolean doubleBackToExitPressedOnce=false;
    CustomResponseDialog customResponseDialog;
    Context mContext;
    public FragmentLibrary() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_library, container, false);
        // Binding must come first, because every line below uses the bound views.
        ButterKnife.bind(this, view);
        mContext = getContext();
        // The session manager and progress dialog need the context, so both are created here once
        // per view creation.
        sessionManager = new SessionManager(mContext);
        customResponseDialog = new CustomResponseDialog(mContext);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        tv_title.setText("My Library");

        // The hint text is chosen once, from the login state at creation time, and is not updated
        // if that state changes later.
        if (sessionManager.getLogin()) {
            tv_msg.setText("You have not added any collection.Click on add Collection to start adding collections");
        } else {
            tv_msg.setText("Please Login to create or view the collections.");
        }

        // A missing bundle or a missing "Flow" key throws here and is swallowed, which leaves
        // MyCollectionFlag false. "Normal" in any letter case also gives false, and any other
        // string gives true.
        try {
            if (getArguments().getString("Flow").equalsIgnoreCase("Normal")) {
                MyCollectionFlag = false;
            } else {
                MyCollectionFlag = true;
            }
        } catch (Exception e) {
        }
        // Without a network the screen does not load at all: it posts a notice, opens the offline
        // activity and finishes the host activity.
        if (sessionManager.isNetworkAvailable()) {
            CallCollectionAPI();
        } else {
            showSnackBar(getActivity(), "Please check internet connection.");
            startActivity(new Intent(mContext, ActivityOffline.class));
            getActivity().finish();
        }
        // Both tap targets behave the same way: a logged-in user gets the create dialog and anyone
        // else gets the login prompt.
        ll_content_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (sessionManager.getLogin()) {
                    CreateCollectionshowDialog();
                } else {
                    Login();
                }
            }
        });
        ll_add_new_Collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager.getLogin()) {
                    CreateCollectionshowDialog();
                } else {
                    Login();
                }
            }
        });
        return view;
    }

    /**
     * Loads the user's collection list. The progress dialog is hidden on every exit: the error
     * callback, the success callback, or an exception thrown while the request is being set up.
     */
    final void CallCollectionAPI() {
        customResponseDialog.showCustomDialog();

        try {
            // The namespace, method name and SOAP action must match the service's
            // GetCollectionList operation, or the reply will not contain the element that the
            // parser looks for.
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "GetCollectionList", "http://tempuri.org/GetCollectionList",
                    new MyCollectionRequest("YOUR_API_TOKEN", sessionManager.getUserMobile()), null, new JSoapCallback() {
                        @Override
                        public void onDebugMessage(final String tag, final String message) {
                            super.onDebugMessage(tag, message);
                        }

                        @Override
                        public void onError(int statusCode) {
                            customResponseDialog.hideCustomeDialog();
                            String errorDescription;

                            // The status code only picks a log message; for example, 2 becomes
                            // "Unknown error". The user sees nothing beyond the dialog closing.
                            switch (statusCode) {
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
                        public void onSuccess(final Object response) {
                            customResponseDialog.hideCustomeDialog();
                            // The reply is saved in the shared field before the task starts,
                            // because LoadCollectionResponce reads it from there rather than
                            // taking a parameter.
                            resultObj = response.toString();
                            Log.e("Collection Responce", resultObj);
                            new LoadCollectionResponce().execute();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }

    /**
     * Sends the typed collection name to the server. On success, LoadCreateCollectionResponce
     * reports the result and reloads the list.
     */
    final void CallCreateCollectionAPI(String CollectionName) {
        customResponseDialog.showCustomDialog();

        try {
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "CreateCollection", "http://tempuri.org/CreateCollection",
                    new CollectionCreateRequest("YOUR_API_TOKEN", sessionManager.getUserMobile(),CollectionName), null, new JSoapCallback() {
                        @Override
                        public void onDebugMessage(final String tag, final String message) {
                            super.onDebugMessage(tag, message);
                        }

                        @Override
                        public void onError(int statusCode) {
                            customResponseDialog.hideCustomeDialog();
                            String errorDescription;

                            switch (statusCode) {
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
                        public void onSuccess(final Object response) {
                            customResponseDialog.hideCustomeDialog();
                            resultObj = response.toString();
                            Log.e("Create Collection Res", resultObj);
                            new LoadCreateCollectionResponce().execute();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }

    /**
     * Asks the server to delete the collection with the given ID. The follow-up task reloads the
     * list when the reply reports success.
     */
    final void CallRemoveCollectionAPI(String CollectionID) {
        customResponseDialog.showCustomDialog();
        try {
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "DeleteCollection", "http://tempuri.org/DeleteCollection",
                    new CollectionRemoveRequest("YOUR_API_TOKEN", sessionManager.getUserMobile(),CollectionID), null, new JSoapCallback() {
                        @Override
                        public void onDebugMessage(final String tag, final String message) {
                            super.onDebugMessage(tag, message);
                        }

                        @Override
                        public void onError(int statusCode) {
                            customResponseDialog.hideCustomeDialog();
                            String errorDescription;

                            switch (statusCode) {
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
                        public void onSuccess(final Object response) {
                            customResponseDialog.hideCustomeDialog();
                            resultObj = response.toString();
                            Log.e("Delete Responce", resultObj);
                            new LoadRemoveCollectionResponce().execute();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }

    /**
     * Sends a new name for the given collection ID. Like create and remove, a reply that reports
     * success triggers a full list reload.
     */
    final void CallRenameCollectionAPI(String CollectionID, String Name) {
        customResponseDialog.showCustomDialog();
        try {
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "RenameCollection", "http://tempuri.org/RenameCollection",
                    new CollectionRenameRequest("YOUR_API_TOKEN", sessionManager.getUserMobile(),CollectionID, Name), null, new JSoapCallback() {
                        @Override
                        public void onDebugMessage(final String tag, final String message) {
                            super.onDebugMessage(tag, message);
                        }

                        @Override
                        public void onError(int statusCode) {
                            customResponseDialog.hideCustomeDialog();
                            String errorDescription;

                            switch (statusCode) {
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
                        public void onSuccess(final Object response) {
                            customResponseDialog.hideCustomeDialog();
                            resultObj = response.toString();
                            Log.e("Rename Coll Responce", resultObj);
                            new LoadRenameCollectionResponce().execute();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }

    /**
     * Adds the book ID stored in the session to the chosen collection. Unlike the other calls, its
     * success handler pops the back stack instead of reloading the list.
     */
    public void CallAddBookInCollectionAPI(String CollectionID) {
        customResponseDialog.showCustomDialog();
        try {
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "AddBookInCollection", "http://tempuri.org/AddBookInCollection",
                    new CollectionAddBookInCollectionRequest("YOUR_API_TOKEN", sessionManager.getUserMobile(),CollectionID, sessionManager.getBookId()), null, new JSoapCallback() {
                        @Override
                        public void onDebugMessage(final String tag, final String message) {
                            super.onDebugMessage(tag, message);
                        }

                        @Override
                        public void onError(int statusCode) {
                            customResponseDialog.hideCustomeDialog();
                            String errorDescription;

                            switch (statusCode) {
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
                        public void onSuccess(final Object response) {
                            customResponseDialog.hideCustomeDialog();
                            resultObj = response.toString();
                            Log.e("AddBookInCollection", resultObj);
                            new LoadAddBookInCollectionResponce().execute();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }

    /**
     * Non-cancelable dialog, so only its two buttons close it. The window is stretched to full
     * width and given a transparent background so the layout's own shape shows.
     */
    public void CreateCollectionshowDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_collection);
        dialog.setCancelable(false);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(wmlp);
        dialog.show();

        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView btnCreate = dialog.findViewById(R.id.btnCreate);
        final FormEditText fetName = dialog.findViewById(R.id.fetName);
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // allValid starts false and becomes true only after every field passes. With one
                // field, an invalid name gets focus and the dialog stays open; a valid name closes
                // the dialog and sends the request.
                FormEditText[] allFields = {fetName};
                boolean allValid = false;
                for (FormEditText field : allFields) {
                    if (!field.testValidity()) {
                        field.requestFocus();
                        allValid = false;
                        break;
                    }
                    allValid = field.testValidity();
                }
                if (allValid) {
                    dialog.cancel();
                    CallCreateCollectionAPI(fetName.getText().toString());
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Login prompt built on the generic dialog layout, with its title, message and confirm text
     * overwritten here.
     */
    public void Login() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
        dialog.setCancelable(false);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(wmlp);
        dialog.show();

        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMessage = dialog.findViewById(R.id.tv_msg);
        TextView btnOk = dialog.findViewById(R.id.btnOk);
        tvTitle.setText("Login");
        tvMessage.setText(R.string.login_msg);
        btnOk.setText("Login");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The stored login flag is cleared before ActivityLogin opens, so the session
                // counts as logged out until that activity sets it again.
                sessionManager.setLogin(false);
                Intent intent = new Intent(getActivity(), ActivityLogin.class);
                startActivity(intent);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Delete confirmation on the generic dialog layout. No texts are set, so the layout's own
     * title and message appear. The delete request is sent only from the confirm button.
     */
    public void RemoveCollectionDialog(final String CollectionID) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
        dialog.setCancelable(false);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(wmlp);
        dialog.show();

        TextView btnOk = dialog.findViewById(R.id.btnOk);
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                CallRemoveCollectionAPI(CollectionID);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Rename dialog. It uses the same single-field validation as the create dialog, and sends the
     * request only once the new name passes.
     */
    public void RenameCollectionDialog(final String CollectionID) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rename_collection);
        dialog.setCancelable(false);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(wmlp);
        dialog.show();

        TextView btnOk = dialog.findViewById(R.id.btnOk);
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        final FormEditText fetCollectionName = dialog.findViewById(R.id.fetCollectionName);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormEditText[] allFields = {fetCollectionName};
                boolean allValid = false;
                for (FormEditText field : allFields) {
                    if (!field.testValidity()) {
                        field.requestFocus();
                        allValid = false;
                        break;
                    }
                    allValid = field.testValidity();
                }
                if (allValid) {
                    dialog.cancel();
                    CallRenameCollectionAPI(CollectionID, fetCollectionName.getText().toString());
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * The key listener is attached in onResume so that it is set up again each time the screen
     * returns. The view must be focusable in touch mode and focused, or it receives no key events.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the back key's release is handled. Returning true consumes it so the
                // activity's own back handling does not run, while every other key falls through
                // with false.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // A second back press within the window sends the user to the home screen and
                    // finishes the host activity.
                    if (doubleBackToExitPressedOnce) {
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startMain);
                        getActivity().finish();

                    }
                    doubleBackToExitPressedOnce = true;
                    Toast.makeText(getActivity(), "Press back again to exit", Toast.LENGTH_SHORT).show();

                    // Clears the flag after 2000 milliseconds, so two presses further apart count
                    // as two first presses.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce = false;
                        }
                    }, 2000);
                    return true;

                }
                return false;
            }
        });
    }

    /**
     * Turns a collection-list reply into rows. The parse step runs off the main thread, and the
     * view updates run in onPostExecute.
     */
    private class LoadCollectionResponce extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Extracts the text of the GetCollectionListResult element, which is expected to hold
            // a JSON array.
            eBookXmlModel model = XMLParser.parseFeed(resultObj, "GetCollectionListResult");
            Log.e("Collection Device--->", model.getResult());
            responce = model.getResult();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // A screen the user has left has nothing to show the reply on.
            if (getActivity() == null) {
                return;
            }
            try {
                // Each element carries its own Status and ResponseMessage. For example, one
                // "Success" entry and one other entry give one row and one snackbar.
                JSONArray SectionJsonarray = new JSONArray(responce);
                // The list is replaced only after the array parses. If parsing the array fails,
                // the list from an earlier reply, if any, is shown again below.
                liabraryListModels = new ArrayList<>();
                for (int i = 0; i < SectionJsonarray.length(); i++) {
                    JSONObject jobj = SectionJsonarray.getJSONObject(i);
                    sms = jobj.getString("ResponseMessage");
                    if (jobj.getString("Status").equalsIgnoreCase("Success")) {
                        listModel = new MyCollectionListModel();
                        listModel.setCollectionId(jobj.getString("CollectionId"));
                        listModel.setCollectionName(jobj.getString("CollectionName"));
                        listModel.setCoverImageUrl(jobj.getString("CoverImageUrl"));
                        listModel.setUpdatedDate(jobj.getString("UpdatedDate"));
                        listModel.setBookCount(jobj.getString("BookCount"));
                        liabraryListModels.add(listModel);
                    } else {
                        showSnackBar(getActivity(), sms);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showSnackBar(getActivity(), "Something went wrong.");
            }
            // A non-empty list gets a one-column vertical grid and a new adapter holding this
            // fragment, the fragment manager and the flow flag. An empty or null list swaps in the
            // empty-state panel.
            if (liabraryListModels != null && liabraryListModels.size() > 0) {
                availavle_Collection.setVisibility(View.VISIBLE);
                empty_Collection.setVisibility(View.GONE);
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.VERTICAL, false);
                FragmentManager manager = getActivity().getSupportFragmentManager();
                adapterLiabraryList = new AdapterMainCollectionList(mContext, liabraryListModels, getActivity(), manager, FragmentLibrary.this, MyCollectionFlag);
                rv_liabrary_list.setLayoutManager(layoutManager);
                rv_liabrary_list.setAdapter(adapterLiabraryList);
            } else {
                availavle_Collection.setVisibility(View.GONE);
                empty_Collection.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles the create reply. The server's message is shown whether the status says success or
     * not, and only a success (compared case-insensitively) starts a list reload.
     */
    private class LoadCreateCollectionResponce extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Extracts the CreateCollectionResult element; the JSON parse that follows runs on the
            // UI thread.
            eBookXmlModel model = XMLParser.parseFeed(resultObj, "CreateCollectionResult");
            Log.e("Create Collection--->", model.getResult());
            responce = model.getResult();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // A reply that is not a JSON array is only printed to the log, so the user gets no
                // message.
                JSONArray SectionJsonarray = new JSONArray(responce);
                for (int i = 0; i < SectionJsonarray.length(); i++) {
                    JSONObject jobj = SectionJsonarray.getJSONObject(i);
                    String Status = jobj.getString("Status");
                    String MSG = jobj.getString("ResponseMessage");
                    if (Status.equalsIgnoreCase("success")) {
                        showSnackBar(getActivity(), MSG);
                        CallCollectionAPI();
                    } else {
                        showSnackBar(getActivity(), MSG);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the delete reply with the same rules as the create task: the message is always
     * shown, and only a success reloads the list.
     */
    private class LoadRemoveCollectionResponce extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Extracts the DeleteCollectionResult element.
            eBookXmlModel model = XMLParser.parseFeed(resultObj, "DeleteCollectionResult");
            Log.e("Collection Device--->", model.getResult());
            responce = model.getResult();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                JSONArray SectionJsonarray = new JSONArray(responce);
                for (int i = 0; i < SectionJsonarray.length(); i++) {
                    JSONObject jobj = SectionJsonarray.getJSONObject(i);
                    String Status = jobj.getString("Status");
                    String MSG = jobj.getString("ResponseMessage");
                    if (Status.equalsIgnoreCase("success")) {
                        showSnackBar(getActivity(), MSG);
                        CallCollectionAPI();
                    } else {
                        showSnackBar(getActivity(), MSG);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the rename reply. A success shows the message and reloads the list so the new name
     * appears.
     */
    private class LoadRenameCollectionResponce extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Extracts the RenameCollectionResult element.
            eBookXmlModel model = XMLParser.parseFeed(resultObj, "RenameCollectionResult");
            Log.e("Rename Collection--->", model.getResult());
            responce = model.getResult();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                JSONArray SectionJsonarray = new JSONArray(responce);
                for (int i = 0; i < SectionJsonarray.length(); i++) {
                    JSONObject jobj = SectionJsonarray.getJSONObject(i);
                    String Status = jobj.getString("Status");
                    String MSG = jobj.getString("ResponseMessage");
                    if (Status.equalsIgnoreCase("success")) {
                        showSnackBar(getActivity(), MSG);
                        CallCollectionAPI();
                    } else {
                        showSnackBar(getActivity(), MSG);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the add-book reply. Success shows the message and pops the most recent back-stack
     * entry; failure only shows the message.
     */
    private class LoadAddBookInCollectionResponce extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Extracts the AddBookInCollectionResult element.
            eBookXmlModel model = XMLParser.parseFeed(resultObj, "AddBookInCollectionResult");
            Log.e("AddBookInCollection--->", model.getResult());
            responce = model.getResult();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                JSONArray SectionJsonarray = new JSONArray(responce);
                for (int i = 0; i < SectionJsonarray.length(); i++) {
                    JSONObject jobj = SectionJsonarray.getJSONObject(i);
                    String Status = jobj.getString("Status");
                    String MSG = jobj.getString("ResponseMessage");
                    if (Status.equalsIgnoreCase("success")) {
                        showSnackBar(getActivity(), MSG);
                        // The pop uses the manager that owns this fragment, which returns to
                        // whatever screen was added to the back stack before it.
                        getFragmentManager().popBackStack();
                    } else {
                        showSnackBar(getActivity(), MSG);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Swaps the given fragment into the container with the given ID, adding the change to the back
     * stack only when asked. commitAllowingStateLoss lets the commit go through after the activity
     * has saved its state, and any exception, such as a detached fragment with no activity, is
     * swallowed.
     */
    public void changeFragment(int id, Fragment fragment, boolean addToBackStack) {
        try {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(id, fragment);
            if (addToBackStack) {
                ft.addToBackStack(null);
            }
            ft.commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    /**
     * Anchors the snackbar to the activity's content view, passing 2000 as its duration. The
     * activity must not be null, since its window is read directly.
     */
    public void showSnackBar(Activity activity, String msg) {
        Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), msg, 2000).show();
    }
}
