/*
 * Shows the user's book collections in a one-column list and sends create, rename, delete and
 * add-book requests for them to a SOAP service. Each remote action takes the same path: a
 * Call...API method shows a progress dialog and sends a request keyed by the user's mobile number.
 * Its callback then stores the raw reply in resultObj, and an AsyncTask pulls the named result
 * element out of that XML into responce. The task's onPostExecute reads responce as a JSON array
 * of entries with Status and ResponseMessage. After a successful create, rename or delete the list
 * is fetched again, and after a successful add-book the back stack is popped. The fields resultObj
 * and responce are shared by every call and task, so they always hold whatever the most recent
 * reply wrote.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andreabaccega.widget.FormEditText;
import com.brarino.R;
import com.brarino.activity.ActivityLogin;
import com.brarino.adapter.AdapterCollectionList;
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
 * Is a support-library fragment. Its views are bound by ButterKnife in onCreateView, so the bound
 * fields stay null until that method has run.
 */
public class FragmentMyCollection extends android.support.v4.app.Fragment {

    /**
     * Rebuilt from scratch on each successful list load in LoadCollectionResponce and set on
     * rv_liabrary_list, replacing the previous adapter.
     */
    AdapterCollectionList adapterLiabraryList;
    /**
     * Gives network state, login state, the user's mobile number sent with every request, and the
     * book id used by CallAddBookInCollectionAPI.
     */
    SessionManager sessionManager;
    Context mContext;
    /**
     * The progress dialog that each Call...API method shows before sending. It is hidden in the
     * callback's onSuccess or onError, or in the catch if sending throws at once.
     */
    CustomResponseDialog customResponseDialog;
    /**
     * Is false when the "Flow" argument is "Normal" in any letter case, or when there are no
     * arguments or no such key. Any other value makes it true. It is passed unchanged to the
     * adapter.
     */
    boolean MyCollectionFlag = false;
/**
 * Is null until the first list reply parses as a JSON array. After that it holds the rows from the
 * latest reply that parsed.
 */
ArrayList<MyCollectionListModel> liabraryListModels;
    /**
     * A scratch object used only while parsing. A new instance is made for each successful entry,
     * so rows already added to the list are never changed afterwards.
     */
    MyCollectionListModel listModel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_liabrary_list)
    RecyclerView rv_liabrary_list;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * This layout and availavle_Collection are shown in turn: exactly one of them is VISIBLE after
     * each list load.
     */
    @BindView(R.id.empty_Collection)
    LinearLayout empty_Collection;
    @BindView(R.id.availavle_Collection)
    LinearLayout availavle_Collection;

    /**
     * This view and ll_content_click both start the same flow: the create dialog for a signed-in
     * user, otherwise the login prompt.
     */
    @BindView(R.id.ll_add_new_Collection)
    LinearLayout ll_add_new_Collection;

    @BindView(R.id.ll_content_click)
    LinearLayout ll_content_click;
    /**
     * Shared by all tasks. resultObj is the raw SOAP reply text, responce is the extracted result
     * string parsed as JSON in onPostExecute, and sms keeps the last ResponseMessage seen while
     * loading the list.
     */
    String responce, sms, resultObj;
    public FragmentMyCollection() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_collection, container, false);
        // Binding must come before any bound view is used below, or tv_title and the click targets
        // would still be null.
        ButterKnife.bind(this, rootView);
        mContext = getContext();
        // Is created before the network check and the click listeners, because all of them read
        // the session.
        sessionManager = new SessionManager(mContext);
        customResponseDialog = new CustomResponseDialog(mContext);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        tv_title.setText("My Collection");
        // If getArguments() returns null, or the "Flow" key is missing so getString returns null,
        // the resulting NullPointerException is caught. The empty catch leaves MyCollectionFlag at
        // false.
        try{
            String fragNew = getArguments().getString("Flow");
            if (fragNew.equalsIgnoreCase("Normal")){
                MyCollectionFlag = false;
            }else{
                MyCollectionFlag = true;
            }
        }catch (Exception e){

        }

        // Without a network, no request is made and both content layouts keep whatever visibility
        // the layout file gives them; only a snackbar is shown.
        if (sessionManager.isNetworkAvailable()) {
            CallCollectionAPI();
        }else{
            showSnackBar(getActivity(), "Please check internet connection.");
        }

        ll_content_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager.getLogin()) {
                    CreateCollectionshowDialog();
                }else{
                    Login();
                }
            }
        });
        ll_add_new_Collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager.getLogin()) {
                    CreateCollectionshowDialog();
                }else{
                    Login();
                }
            }
        });

        return rootView;
    }
    /**
     * Anchors the snackbar to the activity's content view, so activity must be non-null. The 3000
     * is passed as a custom duration, which Snackbar treats as milliseconds.
     */
    public void showSnackBar(Activity activity, String msg) {
        Snackbar snackbar;
        snackbar = Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), msg, 3000);
        snackbar.show();
    }
    /**
     * Replaces whatever is in the container with the given fragment and optionally adds the change
     * to the back stack. commitAllowingStateLoss lets the commit run even after the activity has
     * saved its state. Any exception, such as getActivity() returning null, is caught and ignored.
     */
    public void changeFragment(int container, Fragment fragmentClass, boolean addtobackstak) {
        try {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(container, fragmentClass);
            if (addtobackstak)
                fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The root view has to be focusable and hold focus, or it would not receive the back key
        // events the listener below handles.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // A new listener is set on each resume and replaces the previous one, so only one is ever
        // active.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key release, so the back press pops this fragment's back stack
                // once. Returning true consumes the event; every other key or action returns false
                // and passes on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getFragmentManager().popBackStack();


                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Sends the user's mobile number and asks for that user's collection list. This method runs at
     * start-up and again after every successful create, rename or delete.
     */
    final void CallCollectionAPI() {
        customResponseDialog.showCustomDialog();
        try {
            SOAPManager.get(
                    "http://tempuri.org/",
                    AppConstants.BaseUrl,
                    "GetCollectionList",
                    "http://tempuri.org/GetCollectionList",
                    new MyCollectionRequest("YOUR_API_KEY", sessionManager.getUserMobile()),
                    
                    null,
                    new JSoapCallback() {
                        @Override
                        public void onDebugMessage(String message, String source) {
                            super.onDebugMessage(message, source);
                        }

                        // The type code is turned into a label only for the log: 0 gives "Network
                        // error", 1 gives "Parsing error", and any other code gives "Unknown
                        // error". The user sees only the progress dialog close.
                        @Override
                        public void onError(int type) {
                            customResponseDialog.hideCustomeDialog();
                            String textType = "Unknown error";
                            switch (type) {
                                case 0:
                                    textType = "Network error";
                                    break;
                                case 1:
                                    textType = "Parsing error";
                                    break;
                            }
                            Log.v("JSoapExample", textType);
                        }

                        // The dialog is hidden before parsing starts. The reply text is stored in
                        // the shared resultObj, where the background task reads it.
                        @Override
                        public void onSuccess(Object object) {
                            customResponseDialog.hideCustomeDialog();
                            resultObj = object.toString();
                            Log.e("Collection Responce", resultObj);
                             new LoadCollectionResponce().execute();
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }

    }
    /**
     * Turns the list reply into rows and switches between the list layout and the empty layout.
     */
    private class LoadCollectionResponce extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String xml = resultObj;
            // The second argument names the XML element whose text holds the JSON. It must match
            // the SOAP method name plus "Result", which is "GetCollectionListResult" here.
            eBookXmlModel eBookXmlModel = XMLParser.parseFeed(xml, "GetCollectionListResult");
            Log.e("Collection Device--->", eBookXmlModel.getResult());
            responce = eBookXmlModel.getResult();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread, so it may touch the views.
            // A screen the user has left has nothing to show the reply on.
            if (getActivity() == null) {
                return;
            }
            try {
                // A reply that is not a JSON array jumps to the catch before liabraryListModels is
                // replaced. The check below then sees either the previous list or null.
                JSONArray books = new JSONArray(responce);
                liabraryListModels = new ArrayList<>();
                // Builds a row only from entries whose Status equals "Success", ignoring letter
                // case. For example, a reply of three entries where the second has Status "Failed"
                // gives two rows and one snackbar carrying the second entry's ResponseMessage.
                for (int i = 0; i < books.length(); i++) {
                    JSONObject book = books.getJSONObject(i);
                    sms = book.getString("ResponseMessage");

                    String Status = book.getString("Status");
                    if (Status.equalsIgnoreCase("Success")){
                        listModel = new MyCollectionListModel();
                        listModel.setCollectionId(book.getString("CollectionId"));
                        listModel.setCollectionName(book.getString("CollectionName"));
                        listModel.setCoverImageUrl(book.getString("CoverImageUrl"));
                        listModel.setUpdatedDate(book.getString("UpdatedDate"));
                        listModel.setBookCount(book.getString("BookCount"));
                        liabraryListModels.add(listModel);
                    }else{
                        showSnackBar(getActivity(), sms);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
                showSnackBar(getActivity(), "Something went wrong.");
            }

            // An empty array or a reply with no successful entries shows the empty layout. So does
            // a first load that failed to parse and left the list null.
            if (liabraryListModels != null && liabraryListModels.size() > 0) {
                availavle_Collection.setVisibility(View.VISIBLE);
                empty_Collection.setVisibility(View.GONE);
                // A grid with a span count of 1 in vertical orientation lays out a single column.
                RecyclerView.LayoutManager recyclerViewlayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                // The adapter receives this fragment and MyCollectionFlag along with the rows and
                // the fragment manager.
                adapterLiabraryList = new AdapterCollectionList(mContext, liabraryListModels, getActivity(), fm,FragmentMyCollection.this, MyCollectionFlag);
                rv_liabrary_list.setLayoutManager(recyclerViewlayoutManager);
                rv_liabrary_list.setAdapter(adapterLiabraryList);
            } else {
                availavle_Collection.setVisibility(View.GONE);
                empty_Collection.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Sends the user's mobile number with the name typed in the create dialog. The name is checked
     * only by the FormEditText validation in CreateCollectionshowDialog.
     */
    final void CallCreateCollectionAPI(final String collectionName) {

        customResponseDialog.showCustomDialog();
        try
        {
            SOAPManager.get(
                    "http://tempuri.org/",
                    AppConstants.BaseUrl,
                    "CreateCollection",
                    "http://tempuri.org/CreateCollection",
                    new CollectionCreateRequest("YOUR_API_KEY", sessionManager.getUserMobile(),collectionName),
                    null,
                    new JSoapCallback()
                    {
                        @Override
                        public void onDebugMessage(String message, String source)
                        {
                            super.onDebugMessage(message, source);
                        }
                        @Override
                        public void onError(int type)
                        {
                            customResponseDialog.hideCustomeDialog();
                            String textType = "Unknown error";
                            switch (type)
                            {
                                case 0:
                                    textType = "Network error";
                                    break;
                                case 1:
                                    textType = "Parsing error";
                                    break;
                            }
                            Log.v("JSoapExample", textType);
                        }
                        @Override
                        public void onSuccess(Object object) {
                            customResponseDialog.hideCustomeDialog();
                            resultObj = object.toString();
                            Log.e("Create Collection Res", resultObj);
                            new LoadCreateCollectionResponce().execute();
                        }
                    }
            );
        }
        catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }
    /**
     * Parses the create reply. Each entry's ResponseMessage is shown, and each entry with Status
     * "success" in any letter case also starts a fresh list load.
     */
    private class LoadCreateCollectionResponce extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String xml = resultObj;
            // Reads the "CreateCollectionResult" element of the reply into the shared responce
            // field.
            eBookXmlModel eBookXmlModel = XMLParser.parseFeed(xml, "CreateCollectionResult");
            Log.e("Create Collection--->", eBookXmlModel.getResult());
            responce = eBookXmlModel.getResult();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A reply that does not parse is only logged, so no message is shown and the list is
            // not reloaded.
            try {
                JSONArray books = new JSONArray(responce);
                for (int i = 0; i < books.length(); i++) {
                    JSONObject book = books.getJSONObject(i);
                   String Status =  book.getString("Status");
                   String ResponseMessage = book.getString("ResponseMessage");
                   if (Status.equalsIgnoreCase("success")){
                       showSnackBar(getActivity(), ResponseMessage);
                       // Reloads the whole list so the new collection appears. If the reply held
                       // two successful entries, the list would be fetched twice.
                       CallCollectionAPI();
                   }else{
                       showSnackBar(getActivity(), ResponseMessage);
                   }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Deletes the collection with the given id for the current user. The reply is handled by
     * LoadRemoveCollectionResponce, which reloads the list on success.
     */
    final void CallRemoveCollectionAPI(final String collectionId){
        customResponseDialog.showCustomDialog();
        try
        {
            SOAPManager.get(
                    "http://tempuri.org/",
                    AppConstants.BaseUrl,
                    "DeleteCollection",
                    "http://tempuri.org/DeleteCollection",
                    new CollectionRemoveRequest("YOUR_API_KEY", sessionManager.getUserMobile(),collectionId),
                    null,
                    new JSoapCallback()
                    {
                        @Override
                        public void onDebugMessage(String message, String source)
                        {
                            super.onDebugMessage(message, source);
                        }
                        @Override
                        public void onError(int type)
                        {
                            customResponseDialog.hideCustomeDialog();
                            String textType = "Unknown error";
                            switch (type)
                            {
                                case 0:
                                    textType = "Network error";
                                    break;
                                case 1:
                                    textType = "Parsing error";
                                    break;
                            }
                            Log.v("JSoapExample", textType);
                        }
                        @Override
                        public void onSuccess(Object object) {
                            customResponseDialog.hideCustomeDialog();
                            resultObj = object.toString();
                            Log.e("Delete Responce", resultObj);
                            new LoadRemoveCollectionResponce().execute();
                        }
                    }
            );
        }
        catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }
    /**
     * Sends the collection id and the new name to the service. The new name comes from the
     * validated field in RenameCollectionDialog.
     */
    final void CallRenameCollectionAPI(final String collectionId, String newName){
        customResponseDialog.showCustomDialog();
        try
        {
            SOAPManager.get(
                    "http://tempuri.org/",
                    AppConstants.BaseUrl,
                    "RenameCollection",
                    "http://tempuri.org/RenameCollection",
                    new CollectionRenameRequest("YOUR_API_KEY", sessionManager.getUserMobile(),collectionId,newName),
                    null,
                    new JSoapCallback()
                    {
                        @Override
                        public void onDebugMessage(String message, String source)
                        {
                            super.onDebugMessage(message, source);
                        }
                        @Override
                        public void onError(int type)
                        {
                            customResponseDialog.hideCustomeDialog();
                            String textType = "Unknown error";
                            switch (type)
                            {
                                case 0:
                                    textType = "Network error";
                                    break;
                                case 1:
                                    textType = "Parsing error";
                                    break;
                            }
                            Log.v("JSoapExample", textType);
                        }
                        @Override
                        public void onSuccess(Object object) {
                            customResponseDialog.hideCustomeDialog();
                            resultObj = object.toString();
                            Log.e("Rename Coll Responce", resultObj);
                            new LoadRenameCollectionResponce().execute();
                        }
                    }
            );
        }
        catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }
    /**
     * Parses the delete reply from the "DeleteCollectionResult" element in the same way as the
     * create reply. Each entry's message is shown, and success reloads the list.
     */
    private class LoadRemoveCollectionResponce extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String xml = resultObj;
            eBookXmlModel eBookXmlModel = XMLParser.parseFeed(xml, "DeleteCollectionResult");
            Log.e("Collection Device--->", eBookXmlModel.getResult());
            responce = eBookXmlModel.getResult();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                // On a JSON error nothing is shown and the list keeps its old rows, including the
                // collection that was meant to be deleted.
                JSONArray books = new JSONArray(responce);
                for (int i = 0; i < books.length(); i++) {
                    JSONObject book = books.getJSONObject(i);
                    String Status =  book.getString("Status");
                    String ResponseMessage = book.getString("ResponseMessage");
                    if (Status.equalsIgnoreCase("success")){
                        showSnackBar(getActivity(), ResponseMessage);
                        CallCollectionAPI();
                    }else{
                        showSnackBar(getActivity(), ResponseMessage);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Handles the rename reply from the "RenameCollectionResult" element. On success the list is
     * fetched again so the new name appears.
     */
    private class LoadRenameCollectionResponce extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... voids) {
            String xml = resultObj;
            eBookXmlModel eBookXmlModel = XMLParser.parseFeed(xml, "RenameCollectionResult");
            Log.e("Rename Collection--->", eBookXmlModel.getResult());
            responce = eBookXmlModel.getResult();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                JSONArray books = new JSONArray(responce);
                for (int i = 0; i < books.length(); i++) {
                    JSONObject book = books.getJSONObject(i);
                    String Status =  book.getString("Status");
                    String ResponseMessage = book.getString("ResponseMessage");
                    if (Status.equalsIgnoreCase("success")){
                        showSnackBar(getActivity(), ResponseMessage);
                        CallCollectionAPI();
                    }else{
                        showSnackBar(getActivity(), ResponseMessage);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Opens a dialog that is full width and centred, with a transparent window background so the
     * layout's own background shows. Because it is not cancelable, back presses and outside taps
     * do nothing, and only the two buttons close it.
     */
    public void CreateCollectionshowDialog() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_create_collection_dailog);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

        TextView ok, cancel;
        cancel = dialog.findViewById(R.id.tv_cancel);
        ok = dialog.findViewById(R.id.tv_done);

        final FormEditText nameField = dialog.findViewById(R.id.etCollectionName);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FormEditText[] allFields = {nameField};
                boolean allValid = true;
                for (FormEditText field : allFields) {
                    // testValidity() is called before the && so that every field runs its check
                    // and shows its own error, even after an earlier field has failed.
                    allValid = field.testValidity() && allValid;
                }
                if (allValid) {
                    // The dialog is closed before the request is sent, so the progress dialog
                    // shown by CallCreateCollectionAPI is not hidden behind it.
                    dialog.cancel();
                    CallCreateCollectionAPI(nameField.getText().toString());
                } else {
                    // Focuses only the first field in the array and stops. With this single field,
                    // that is always the field that failed.
                    for (FormEditText field : allFields) {
                        //Invalid field
                        field.requestFocus();
                        break;
                    }
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }
    /**
     * Prompts a signed-out user to log in. It reuses the generic dialog layout and fills in the
     * title, message and button text.
     */
    public void Login() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_view);

        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        TextView ok, cancel, tv_title, tv_msg;
        cancel = dialog.findViewById(R.id.tv_cancel);
        tv_title = dialog.findViewById(R.id.tv_title);
        tv_msg = dialog.findViewById(R.id.tv_msg);
        ok = dialog.findViewById(R.id.tv_ok);
        tv_title.setText("Login");
        tv_msg.setText(R.string.you_cant_access_this_feature_login_to_use_all_premium_features);
        ok.setText("Login");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // Clears the stored login flag before opening ActivityLogin, so the session reads
                // as signed out until the login screen sets it again.
                sessionManager.setLogin(false);
                Intent logout = new Intent(getActivity(), ActivityLogin.class);
                startActivity(logout);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }
    /**
     * Asks for confirmation before deleting. It uses the same layout as Login but leaves the title
     * and message text as the layout defines them.
     */
    public void RemoveCollectionDialog(final String collectionId) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_view);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        TextView ok, cancel;
        ok = dialog.findViewById(R.id.tv_ok);
        cancel = dialog.findViewById(R.id.tv_cancel);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // The id captured when the dialog opened is passed on unchanged, so the request
                // targets the collection the dialog was opened for.
                CallRemoveCollectionAPI(collectionId);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }
    /**
     * Uses the same validation pattern as the create dialog. On success the dialog closes and the
     * typed text is sent as the collection's new name.
     */
    public void RenameCollectionDialog(final String collectionId) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custome_dialog_rename_collection);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        TextView ok, cancel;
        ok = dialog.findViewById(R.id.tv_ok);
        cancel = dialog.findViewById(R.id.tv_cancel);
        final FormEditText et_collection_name = dialog.findViewById(R.id.et_collection_name);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FormEditText[] allFields = {et_collection_name};
                boolean allValid = true;
                for (FormEditText field : allFields) {
                    allValid = field.testValidity() && allValid;
                }
                if (allValid) {
                    dialog.cancel();
                    CallRenameCollectionAPI(collectionId, et_collection_name.getText().toString());
                } else {
                    for (FormEditText field : allFields) {
                        //Invalid field
                        field.requestFocus();
                        break;
                    }
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Adds the book whose id is stored in the session to the collection with the given id. The
     * book is therefore chosen before this screen is reached, not passed in.
     */
    public void CallAddBookInCollectionAPI(final String collectionId){
        customResponseDialog.showCustomDialog();
        try
        {
            SOAPManager.get(
                    "http://tempuri.org/",
                    AppConstants.BaseUrl,
                    "AddBookInCollection",
                    "http://tempuri.org/AddBookInCollection",
                    new CollectionAddBookInCollectionRequest("YOUR_API_KEY", sessionManager.getUserMobile(),collectionId,sessionManager.getBookId()),
                    null,
                    new JSoapCallback()
                    {
                        @Override
                        public void onDebugMessage(String message, String source)
                        {
                            super.onDebugMessage(message, source);
                        }
                        @Override
                        public void onError(int type)
                        {
                            customResponseDialog.hideCustomeDialog();
                            String textType = "Unknown error";
                            switch (type)
                            {
                                case 0:
                                    textType = "Network error";
                                    break;
                                case 1:
                                    textType = "Parsing error";
                                    break;
                            }
                            Log.v("JSoapExample", textType);
                        }
                        @Override
                        public void onSuccess(Object object) {
                            customResponseDialog.hideCustomeDialog();
                            resultObj = object.toString();
                            Log.e("AddBookInCollection", resultObj);
                            new LoadAddBookInCollectionResponce().execute();
                        }
                    }
            );
        }
        catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }

    /**
     * Parses the "AddBookInCollectionResult" element of the reply and shows each entry's
     * ResponseMessage.
     */
    private class LoadAddBookInCollectionResponce extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... voids) {
            String xml = resultObj;
            eBookXmlModel eBookXmlModel = XMLParser.parseFeed(xml, "AddBookInCollectionResult");
            Log.e("AddBookInCollection--->", eBookXmlModel.getResult());
            responce = eBookXmlModel.getResult();
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                JSONArray books = new JSONArray(responce);
                for (int i = 0; i < books.length(); i++) {
                    JSONObject book = books.getJSONObject(i);
                    String Status =  book.getString("Status");
                    String ResponseMessage = book.getString("ResponseMessage");
                    if (Status.equalsIgnoreCase("success")){
                        showSnackBar(getActivity(), ResponseMessage);
                        // On success the fragment leaves itself by popping the back stack, which
                        // returns to the screen that opened it. On failure the user stays here
                        // with only the message shown.
                        getFragmentManager().popBackStack();
                    }else{
                        showSnackBar(getActivity(), ResponseMessage);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
