/*
 * Shows the score summary of one quiz attempt. onCreate fills the user's details from
 * SessionManager and reads the quiz name, Flow, AttemptId, QuizId and date from the launching
 * intent. It then calls GetResultSummary, which shows a progress dialog and sends a SOAP request.
 * On success the raw reply is kept in resultObj, and GetResultSummarySuccess parses it on a
 * background thread into submitQuizResultModels. Its onPostExecute dismisses the dialog and, when
 * the first entry reports success, calls submitAllSummery to fill the views; the Flow extra
 * decides what the back action does.
 */
package com.brarino.activity;

import com.brarino.R;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarino.model.SubmitQuizResultModel;
import com.brarino.parser.JsonParser;
import com.brarino.parser.XMLParser;
import com.brarino.request.SubmitQuizRequest;
import com.brarino.utils.AppConstants;
import com.brarino.utils.SessionManager;
import com.brarino.utils.eBookXmlModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class ResultActivity extends AppCompatActivity {
    TextView tv_Name, tv_Date, tv_TotalQue, tv_AttemptedQue, tv_ObtainedMarks, tv_TotalMarks, tv_NegativeANS, tv_PositiveANS, tv_SkippedQue;
    Context context;
    String QuizId, AttemptId;
    /**
     * Only "1" makes back just finish; onCreate replaces this default with the intent extra, which
     * is null when absent.
     */
    String Flow = "0";
    /**
     * Created in GetResultSummary and dismissed either in onError or in
     * GetResultSummarySuccess.onPostExecute.
     */
    ProgressDialog pDialog;
    String IsDetailResult = "false";
    @BindView(R.id.tv_Name_Mobile)
    TextView tv_Name_Mobile;
    TextView tv_user_name, tv_user_Mobile;
    SessionManager sessionManager;
    @BindView(R.id.profile_image)
    CircleImageView profile_image;
    Button btn_Done;
    LinearLayout ll_good, ll_sad, ll_winer;
    @BindView(R.id.ll_negative_Mark)
    LinearLayout ll_negative_Mark;
    @BindView(R.id.tv_ResultRemark)
    TextView tv_ResultRemark;
    /**
     * Written on the background thread in doInBackground and read on the main thread afterwards;
     * only index 0 is ever used.
     */
    ArrayList<SubmitQuizResultModel> submitQuizResultModels;
    private int nextCount = 0;
    private int position = 1;
    private int RemMin = 0;
    private int StartHr, StartMin;
    /**
     * Raw SOAP reply text, handed from onSuccess to the background parser.
     */
    String resultObj;
    String deviceId;

    @Override
    public void onBackPressed() {
        // Flow "1" only finishes. Any other value, including a null Flow because
        // equalsIgnoreCase(null) is false, starts QuizActivity.
        super.onBackPressed();

        if ("1".equalsIgnoreCase(Flow)) {
            finish();
        } else {
            Intent intent = new Intent(context, QuizActivity.class);
            // NEW_TASK with CLEAR_TASK empties the existing task, so QuizActivity becomes its only
            // activity and back cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // Must follow setContentView so the four @BindView ids exist in the decor view when they
        // are looked up.
        ButterKnife.bind(this);


        context = this;
        sessionManager = new SessionManager(context);
        ll_good = findViewById(R.id.ll_good);
        ll_sad = findViewById(R.id.ll_sad);
        ll_winer = findViewById(R.id.ll_winer);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_user_Mobile = findViewById(R.id.tv_user_Mobile);

        tv_Name = findViewById(R.id.tv_Name);
        tv_Date = findViewById(R.id.tv_Date);
        tv_TotalQue = findViewById(R.id.tv_TotalQue);
        tv_AttemptedQue = findViewById(R.id.tv_AttemptedQue);
        tv_SkippedQue = findViewById(R.id.tv_SkippedQue);
        tv_ObtainedMarks = findViewById(R.id.tv_ObtainedMarks);
        tv_TotalMarks = findViewById(R.id.tv_TotalMarks);
        tv_NegativeANS = findViewById(R.id.tv_NegativeANS);
        tv_PositiveANS = findViewById(R.id.tv_PositiveANS);

        btn_Done = findViewById(R.id.btn_Done);

        TextView tvWelcomeName = findViewById(R.id.tv_title);
        tvWelcomeName.setText("Welcome " + sessionManager.getName());


        tv_user_name.setText("Name - " + sessionManager.getName());
        // A true quiz type labels the stored mobile value as an enrolment number with an "E-"
        // prefix; otherwise it is shown as a mobile number with "M-".
        if (sessionManager.getQuizType()) {
            tv_user_Mobile.setText("EnrolmentNo - " + sessionManager.getMobile());
            tv_Name_Mobile.setText(sessionManager.getName() + " (E-" + sessionManager.getMobile() + ")");

        } else {
            tv_user_Mobile.setText("Mobile - " + sessionManager.getMobile());
            tv_Name_Mobile.setText(sessionManager.getName() + "(M-" + sessionManager.getMobile() + ")");

        }
        // The placeholder icon shows until the photo URL loads; DiskCacheStrategy.ALL caches the
        // image on disk.
        Glide.with(context).load(sessionManager.getPhotoOnline()).placeholder(R.drawable.default_user_icon).diskCacheStrategy(DiskCacheStrategy.ALL).into(profile_image);
        findViewById(R.id.img_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logout();
            }
        });
        Toolbar toolbar = findViewById(R.id.quiz_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Bundle mBundle = new Bundle();
        // A missing QuizDateTime extra makes getStringExtra return null, so replace throws and the
        // date row is hidden. The assignments before it have already taken effect. A date of
        // "null" is shown as "Attempt Date - N/A".
        try {
            tv_Name.setText("Test Name - " + getIntent().getStringExtra("QuizName"));
            Flow = getIntent().getStringExtra("Flow");
            AttemptId = getIntent().getStringExtra("AttemptId");
            QuizId = getIntent().getStringExtra("QuizId");
            tv_Date.setText("Attempt Date - " + getIntent().getStringExtra("QuizDateTime").replace("null", "N/A"));
        } catch (Exception e) {
            tv_Date.setVisibility(View.GONE);
        }




        // Runs after QuizId and AttemptId are read because the request is built from them.
        // Failures are swallowed, leaving the screen with its layout defaults.
        try {
            GetResultSummary();
        } catch (Exception e) {

        }

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btn_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the same quiz name, ids and raw date that this screen
                // received. The button is visible only when the result's IsDetailResult is "true".
                Intent intent = new Intent(context, ActivityQuizResultDetail.class);
                intent.putExtra("QuizId", QuizId);
                intent.putExtra("QuizName", getIntent().getStringExtra("QuizName"));
                intent.putExtra("AttemptId", AttemptId);
                intent.putExtra("QuizDate", getIntent().getStringExtra("QuizDateTime"));
                startActivity(intent);

            }
        });
    }

    /**
     * Fills the summary views from the first parsed entry. It must run on the main thread after
     * submitQuizResultModels is set.
     */
    final void submitAllSummery() {
        int ii = Integer.parseInt(submitQuizResultModels.get(0).AttemptedQue);
        int s_que = Integer.parseInt(submitQuizResultModels.get(0).SkippedQue);
        try {
            tv_Name.setText("Test Name - " + getIntent().getStringExtra("QuizName"));

            tv_TotalQue.setText(submitQuizResultModels.get(0).TotalQue);

            tv_AttemptedQue.setText(submitQuizResultModels.get(0).AttemptedQue);
            tv_SkippedQue.setText(submitQuizResultModels.get(0).SkippedQue);
            tv_TotalMarks.setText(submitQuizResultModels.get(0).TotalMarks);
            tv_ObtainedMarks.setText(submitQuizResultModels.get(0).ObtainedMarks);
            tv_PositiveANS.setText(submitQuizResultModels.get(0).CorrectMarks);
            // The negative-mark row shows only for a nonzero value. For example "0.00" hides it
            // and "-1" shows it. A value that is not a number jumps to the catch, which hides the
            // date row and leaves the later views untouched.
            if (Double.valueOf(submitQuizResultModels.get(0).NegativeMarks) != 0 && Double.valueOf(submitQuizResultModels.get(0).NegativeMarks) != 0 && Double.valueOf(submitQuizResultModels.get(0).NegativeMarks) != 0) {
                ll_negative_Mark.setVisibility(View.VISIBLE);
            } else {
                ll_negative_Mark.setVisibility(View.GONE);
            }

            tv_NegativeANS.setText(submitQuizResultModels.get(0).NegativeMarks);
            tv_ResultRemark.setText(submitQuizResultModels.get(0).ResultRemark);
            // Positive marks show the good and winner layouts and hide the sad one; zero or less
            // shows the sad layout only and leaves the winner layout's visibility unchanged.
            if (Double.valueOf(submitQuizResultModels.get(0).ObtainedMarks) > 0) {
                ll_good.setVisibility(View.VISIBLE);
                ll_winer.setVisibility(View.VISIBLE);
                ll_sad.setVisibility(View.GONE);
            } else {
                ll_good.setVisibility(View.GONE);
                ll_sad.setVisibility(View.VISIBLE);
            }
            // IsDetailResult is compared ignoring case, so "TRUE" also shows the detail button.
            if (submitQuizResultModels.get(0).IsDetailResult.equalsIgnoreCase("true")) {
                btn_Done.setVisibility(View.VISIBLE);
            } else {
                btn_Done.setVisibility(View.GONE);
            }
            // Reads the same intent extras again; a null date here also ends in the catch and
            // hides the date row.
            AttemptId = getIntent().getStringExtra("AttemptId");
            QuizId = getIntent().getStringExtra("QuizId");
            tv_Date.setText("Attempt Date - " + getIntent().getStringExtra("QuizDateTime").replace("null", "N/A"));

        } catch (Exception e) {
            tv_Date.setVisibility(View.GONE);

        }
    }

    /**
     * Sends GetMockQuizResultSummary with the mobile number, QuizId, AttemptId and quiz type, and
     * shows "Please Wait" until onError or the parse task dismisses it. An exception while sending
     * is only printed, and the dialog stays open.
     */
    private void GetResultSummary() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait");
        pDialog.show();
        try {
            SOAPManager.get("http://tempuri.org/",
                    AppConstants.BaseUrl,
                    "GetMockQuizResultSummary", "http://tempuri.org/GetMockQuizResultSummary", new SubmitQuizRequest("YOUR_API_KEY",
                            QuizId, sessionManager.getMobile(), AttemptId, sessionManager.getQuizType()), null,
                    new JSoapCallback() {
                        @Override
                        public void onDebugMessage(String s, String s1) {
                            super.onDebugMessage(s, s1);
                        }

                        @Override
                        public void onError(int i) {
                            String message;
                            // Every error dismisses the progress dialog. Code 0 shows the
                            // network toast; other codes say that something went wrong.
                            pDialog.dismiss();
                            switch (i) {
                                case 0: // network error
                                    message = "Network error";
                                    // The network message is shown from ShowToast's onPostExecute,
                                    // which AsyncTask runs on the main thread.
                                    new ShowToast().execute();
                                    break;
                                case 1: // parsing error
                                    message = "Parsing error";
                                    break;
                                default:
                                    message = "Unknown error";
                                    break;
                            }
                            Log.v("JSoapExample", message);
                            // Code 0 already queued the network toast, so only other codes get the
                            // generic toast.
                            if (i != 0) {
                                Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                            }

                        }

                        @Override
                        public void onSuccess(Object o) {
                            // Parsing happens in GetResultSummarySuccess, which reads this field,
                            // so it must be set before that task starts.
                            resultObj = o.toString();
                            Log.e("Summery-->", o.toString());
                            new GetResultSummarySuccess().execute();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation in a full-width, centered dialog that back presses and outside touches
     * cannot dismiss; only the two buttons close it.
     */
    public void Logout() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.item_show_dialog);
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
        TextView tvMessage = dialog.findViewById(R.id.tv_message);
        TextView btnOk = dialog.findViewById(R.id.btnOk);

        tvTitle.setText("Logout");
        tvMessage.setText("Are you sure want to logout Test?");
        btnOk.setText("Logout");

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both login flags are cleared here, so both end false whichever branch below
                // runs.
                sessionManager.setQuizOnlineLogin(false);
                sessionManager.setQuizOfflineLogin(false);
                if (sessionManager.getQuizType()) {
                    sessionManager.setQuizOnlineLogin(false);
                } else {
                    sessionManager.setQuizOfflineLogin(false);
                }
                // No clearing flags are set, so activities below this one stay in the back stack
                // after it finishes.
                Intent intent = new Intent(getBaseContext(), QuizCheckActivity.class);
                startActivity(intent);
                finish();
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
     * Parses the stored reply off the main thread and then shows the result on it.
     */
    class GetResultSummarySuccess extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // XMLParser pulls the GetMockQuizResultSummaryResult element out of the SOAP reply,
            // and JsonParser turns that result text into the list of summary entries.
            eBookXmlModel eBookXmlModel = XMLParser.parseFeed(resultObj, "GetMockQuizResultSummaryResult");
            submitQuizResultModels = JsonParser.getSubmitQuizResult(eBookXmlModel.getResult());

            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            pDialog.dismiss();
            if (submitQuizResultModels.size() > 0) {
                if (submitQuizResultModels != null) {
                    // Only a first entry whose response equals "success", ignoring case, fills the
                    // views. Any other response leaves the layout as it is and shows no message.
                    if (submitQuizResultModels.get(0).response.equalsIgnoreCase("success")) {
                        submitAllSummery();
                    }
                }

            } else {
                // An empty list has no entry to read a message from.
                Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Does no background work; it exists so the toast runs in onPostExecute on the main thread.
     */
    class ShowToast extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... values) {
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            Toast.makeText(ResultActivity.this, "Please Check your network connection", Toast.LENGTH_SHORT).show();
        }
    }
}
