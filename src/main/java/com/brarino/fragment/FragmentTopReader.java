/*
 * Fetches the top readers list from the GetTopReaders SOAP method and reads each reader's name,
 * city, e-mail, book and page counts and profile image. onCreateView sets up the list and, when
 * online, CallTopReaderAPI sends a key-only request behind a progress dialog. The success callback
 * stores the response in resultObj and starts LoadTopReaderResponce, which parses into readers off
 * the main thread. onPostExecute then sets a new AdapterTopReaderList and shows msg only if no
 * reader was read.
 */
package com.brarino.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarino.R;
import com.brarino.adapter.AdapterTopReaderList;
import com.brarino.model.TopReaderListModel;
import com.brarino.parser.XMLParser;
import com.brarino.request.CommenRequest;
import com.brarino.utils.AppConstants;
import com.brarino.utils.CustomResponseDialog;
import com.brarino.utils.SessionManager;
import com.brarino.utils.eBookXmlModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

/**
 * Top readers (GetTopReaders): the readers who take part, with the books and pages they read.
 */
public class FragmentTopReader extends Fragment {

    Context mContext;
    SessionManager sessionManager;
    CustomResponseDialog customResponseDialog;
    RecyclerView rv_liabrary_list;
    TextView tv_msg;
    /**
     * resultObj passes the SOAP response to the parsing task; msg keeps the latest
     * ResponseMessage.
     */
    String resultObj, msg;
    /**
     * Recreated by each parse and handed to the adapter in onPostExecute.
     */
    ArrayList<TopReaderListModel> readers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_top_reader, container, false);
        mContext = getContext();
        sessionManager = new SessionManager(mContext);
        customResponseDialog = new CustomResponseDialog(mContext);
        ((AppCompatActivity) getActivity()).setSupportActionBar((Toolbar) rootView.findViewById(R.id.toolbar));
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("Top Readers");
        rootView.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        tv_msg = rootView.findViewById(R.id.tv_msg);
        rv_liabrary_list = rootView.findViewById(R.id.rv_liabrary_list);
        rv_liabrary_list.setLayoutManager(new LinearLayoutManager(mContext));
        // One request is made per view creation; without a network the message is set and the list
        // stays empty.
        if (sessionManager.isNetworkAvailable()) {
            CallTopReaderAPI();
        } else {
            tv_msg.setText("Please check internet connection.");
        }
        return rootView;
    }

    void CallTopReaderAPI() {
        customResponseDialog.showCustomDialog();
        SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "GetTopReaders", "http://tempuri.org/GetTopReaders",
                new CommenRequest("YOUR_API_KEY"), null, new JSoapCallback() {
                    @Override
                    public void onError(int error) {
                        customResponseDialog.hideCustomeDialog();
                        tv_msg.setText("Something went wrong");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The dialog is closed before parsing starts, so it does not cover the
                        // time spent in the background task.
                        customResponseDialog.hideCustomeDialog();
                        resultObj = result.toString();
                        // A new task instance is made each time, since an AsyncTask can be
                        // executed only once.
                        new LoadTopReaderResponce().execute();
                    }
                });
    }

    class LoadTopReaderResponce extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            eBookXmlModel model = XMLParser.parseFeed(resultObj, "GetTopReadersResult");
            readers = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(model.getResult());
                // Every element updates msg, but only one whose Status is success, in any case,
                // becomes a TopReaderListModel. For example, three success elements give three
                // rows in array order.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    msg = object.getString("ResponseMessage");
                    if (object.getString("Status").equalsIgnoreCase("success")) {
                        TopReaderListModel reader = new TopReaderListModel();
                        reader.setName(object.getString("Name"));
                        reader.setCity(object.getString("City"));
                        reader.setEmailId(object.getString("EmailId"));
                        reader.setBookCount(object.getString("BookCount"));
                        reader.setPageCount(object.getString("PageCount"));
                        // getString throws when any of these keys is missing, which ends the loop
                        // and leaves earlier readers in the list.
                        reader.setProfileImg(object.getString("ProfileImg"));
                        readers.add(reader);
                    }
                }
            } catch (Exception e) {
                // The exception message is logged, not shown; the user sees msg only if no reader
                // was added.
                Log.e("TopReaders", String.valueOf(e.getMessage()));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // With no readers the last ResponseMessage is shown; otherwise the message is cleared.
            tv_msg.setText(readers.isEmpty() ? String.valueOf(msg) : "");
            rv_liabrary_list.setAdapter(new AdapterTopReaderList(mContext, readers, getActivity()));
        }
    }
}
