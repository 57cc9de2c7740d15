/*
 * Shows the per-question results of one quiz attempt. onCreate binds the views and fills the
 * header from SessionManager and the intent extras. When online it shows a progress dialog and
 * calls GetQuestionListAPI, whose success callback stores the raw reply in resultObj and starts
 * LoadDisplayOnSuccess. That task parses the reply off the main thread, then dismisses the dialog
 * and either fills the list with the marks or shows the server message and closes. pDialog is
 * created only on the online path, and both the error callback and the parse task dismiss it.
 */
package com.brarino.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarino.R;
import com.brarino.adapter.AdapterQuestionDetailsList;
import com.brarino.model.QuestionListModel;
import com.brarino.parser.JsonParser;
import com.brarino.parser.XMLParser;
import com.brarino.request.GetQuestionResultDetailsList;
import com.brarino.utils.AppConstants;
import com.brarino.utils.SessionManager;
import com.brarino.utils.eBookXmlModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class ActivityQuizResultDetail extends AppCompatActivity {

    /**
     * ButterKnife.bind fills the annotated fields in onCreate; they stay non-private because the
     * binding class assigns them directly.
     */
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    /**
     * Created only when the network check passes, so the error callback and LoadDisplayOnSuccess
     * rely on the request having been sent from that path.
     */
    ProgressDialog pDialog;
    Context mContext;
    Activity activity;
    /**
     * Written by LoadDisplayOnSuccess in the background and read in its onPostExecute; the first
     * element carries the response status, message and mark totals for the whole attempt.
     */
    ArrayList<QuestionListModel> questionListModels;
    AdapterQuestionDetailsList adapterLiabraryList;
    /**
     * resultObj passes the raw SOAP reply from onSuccess to the parse task; AttemptId and QuizId
     * come from the intent extras and are sent with the request.
     */
    String resultObj,AttemptId,QuizId;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.QuizDate)
    TextView QuizDate;
    @BindView(R.id.QuizMark)
    TextView QuizMark;
    @BindView(R.id.tv_Name_Mobile)
    TextView tv_Name_Mobile;
    @BindView(R.id.profile_image)
    CircleImageView profile_image;
    SessionManager sessionManager;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quizresultdetails);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
        mContext = this;
        activity = this;
        sessionManager = new SessionManager(mContext);
        ImageView im_back = findViewById(R.id.im_back);
        im_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ImageView im_logout = findViewById(R.id.im_logout);
        im_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logout();
            }
        });

        // The quiz type flag picks the prefix shown before the mobile number; for example, name A
        // and mobile 123 give "A (E-123)" when it is true and "A (M-123)" when it is false.
        if (sessionManager.getQuizType()) {
            tv_Name_Mobile.setText(sessionManager.getName() + " (E-" + sessionManager.getMobile() + ")");
        } else {
            tv_Name_Mobile.setText(sessionManager.getName() + " (M-" + sessionManager.getMobile() + ")");
        }
        // Loads the stored profile photo URL asynchronously, showing noimg while it loads and
        // caching on disk.
        Glide.with(mContext)
                .load(sessionManager.getPhotoOnline())
                .placeholder(R.drawable.noimg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(profile_image);


        Bundle b = new Bundle();
        // Any failure while reading the extras is ignored, and the request below still runs with
        // whatever ids were read.
        try {
            AttemptId = getIntent().getStringExtra("AttemptId");
            QuizId = getIntent().getStringExtra("QuizId");
            tv_title.setText(getIntent().getStringExtra("QuizName"));
            try {
                // If setting the date throws, only the date view is hidden and the rest of the
                // screen stays.
                QuizDate.setText(getIntent().getStringExtra("QuizDate"));
            }catch (Exception e){
                QuizDate.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }
        // When offline, only a dialog is shown, no request is made and pDialog stays unset.
        if (!sessionManager.isNetworkAvailable()) {
            SessionManager.showDialog(activity, "No internet, Please check device internet connection !");
        }else {
            pDialog = new ProgressDialog(mContext);
            pDialog.setMessage("Please Wait");
            pDialog.show();
            GetQuestionListAPI();
        }
    }
    /**
     * Sends GetMockQuizResultDetail with the security key, quiz id, mobile number, attempt id and
     * quiz type. Success hands off to LoadDisplayOnSuccess and errors report to the user; the
     * method itself returns at once.
     */
    private void GetQuestionListAPI() {
        Log.e("Send Ans--->", sessionManager.getMobile() + " ,QuizId- " + QuizId + " , AttemptID- " + AttemptId);
        try {

            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "GetMockQuizResultDetail",
                    "http://tempuri.org/GetMockQuizResultDetail", new GetQuestionResultDetailsList("SOAP_SECURITY_KEY",QuizId,sessionManager.getMobile(),AttemptId,sessionManager.getQuizType()), null, new JSoapCallback() {
                        @Override
                        public void onDebugMessage(String string, String string2) {
                            super.onDebugMessage(string, string2);
                        }

                        @Override
                        public void onError(int errorCode) {
                            String errorMessage = null;
                            // Every error closes the progress dialog.
                            pDialog.dismiss();
                            switch (errorCode) {
                                // Code 0 tells the user of the network; the others say that
                                // something went wrong.
                                case 0:
                                    errorMessage = "Network error";
                                    // The network message is shown from ShowToast's onPostExecute,
                                    // which runs on the main thread.
                                    new ShowToast().execute();
                                    break;
                                case 1:
                                    errorMessage = "Parsing error";
                                    break;
                                default:
                                    errorMessage = "Unknown error";
                                    break;
                            }
                            Log.v("JSoapExample", errorMessage);
                            // Code 0 is skipped here because ShowToast already reports it, so each
                            // error gives one message.
                            if (errorCode != 0) {
                                Toast.makeText(mContext, "Something went wrong!", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onSuccess(Object result) {
                            // Kept in a field because LoadDisplayOnSuccess takes no parameters and
                            // reads resultObj itself.
                            resultObj = result.toString();
                            Log.e("QuizQuestion-->", result.toString());
                            new LoadDisplayOnSuccess().execute();

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reuses the question_exit layout, replacing its texts, in a dialog that can't be dismissed by
     * back or an outside tap. Confirming clears the login flags, opens QuizCheckActivity and
     * finishes; Cancel only closes the dialog.
     */
    public void Logout()  {
        final Dialog dialog = new Dialog(ActivityQuizResultDetail.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.question_exit);
        dialog.setCancelable(false);
        // Copies the current window attributes, then widens the dialog to the full width and
        // centres it; the transparent background lets the layout's own shape show.
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(lp);

        dialog.show();
        TextView cancel_btn = dialog.findViewById(R.id.cancel_btn);
        TextView titletxt = dialog.findViewById(R.id.tv_title);
        TextView tv_des = dialog.findViewById(R.id.tv_des);
        TextView exittxt = dialog.findViewById(R.id.exit_btn);
        titletxt.setText("Logout");
        tv_des.setText("Are you sure want to logout Test?");
        exittxt.setText("Logout");


        exittxt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both login flags are cleared whatever the quiz type, so the user is logged out
                // of online and offline quizzes alike.
                sessionManager.setQuizOnlineLogin(false);
                sessionManager.setQuizOfflineLogin(false);
                if (sessionManager.getQuizType()){
                    sessionManager.setQuizOnlineLogin(false);
                }else {
                    sessionManager.setQuizOfflineLogin(false);
                }
                Intent Login = new Intent(getBaseContext(), QuizCheckActivity.class);
                startActivity(Login);
                finish();

            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }
    /**
     * Parses resultObj in doInBackground and touches views only in onPostExecute, which runs on
     * the main thread.
     */
    class LoadDisplayOnSuccess extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... aVoid) {
            // Extracts the text of the GetMockQuizResultDetailResult element, which JsonParser
            // turns into the question list.
            eBookXmlModel result = XMLParser.parseFeed(resultObj, "GetMockQuizResultDetailResult");
            questionListModels = new ArrayList<>();
            questionListModels = JsonParser.getQuestionDetailsList(result.getResult());
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            pDialog.dismiss();
            Log.e("Quiz size", String.valueOf(questionListModels.size()));
            // An empty list only dismisses the dialog and leaves the screen without rows.
            if (questionListModels.size() > 0 && questionListModels != null) {

                // The first item's response decides, ignoring case. On "success" with
                // TotalObtainedMarks 7 and TotalQuizMarks 10, the header reads "Total Marks
                // :7/10".
                if (questionListModels.get(0).response.equalsIgnoreCase("success") ) {
                    QuizMark.setText("Total Marks :"+questionListModels.get(0).TotalObtainedMarks+"/"+questionListModels.get(0).TotalQuizMarks);
                    try {
                        rv_recycler.setHasFixedSize(true);
                        // A span count of 1 gives a single-column list.
                        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
                        adapterLiabraryList = new AdapterQuestionDetailsList(mContext, questionListModels, activity);
                        rv_recycler.setLayoutManager(layoutManager);
                        rv_recycler.setAdapter(adapterLiabraryList);
                    } catch (Exception e) {

                    }
                } else {
                    // Any other response shows the server's message and closes the screen.
                    Toast.makeText(mContext, questionListModels.get(0).message, Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }
    /**
     * Does no background work; it exists only so that its onPostExecute shows the network toast on
     * the main thread.
     */
    class ShowToast extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... aVoid) {
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            Toast.makeText(activity, "Please Check your network connection", Toast.LENGTH_SHORT).show();

        }
    }

}
