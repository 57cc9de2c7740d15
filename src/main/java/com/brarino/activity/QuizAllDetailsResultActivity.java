/*
 * Shows a quiz taker's result screen, filled from the session and from the quiz extras of the
 * launch intent. For offline quiz types it loads the list of past attempt dates over SOAP into a
 * spinner. Each SOAP call shows pDialog, stores the raw reply in resultObj and starts an AsyncTask
 * that parses it and updates these package-visible fields. The spinner selection sets AttemptId
 * and QuizDate, which the Result and Done buttons then forward to the next screen. Logout clears
 * both login flags and returns to QuizCheckActivity.
 */
package com.brarino.activity;

import com.brarino.R;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarino.adapter.AdapterAttemptDateList;
import com.brarino.model.AttemptDateModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarino.model.SubmitQuizResultModel;
import com.brarino.request.SubmitQuizRequest;
import com.brarino.utils.AppConstants;
import com.brarino.utils.SessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class QuizAllDetailsResultActivity extends AppCompatActivity {

    Context context;
    SessionManager sessionManager;
    ArrayList<SubmitQuizResultModel> submitQuizResultModels;
    TextView tv_Date, tv_Name;
    Activity activity;
    LinearLayout ll_good, ll_sad, ll_winer;
    TextView tv_user_name, tv_user_Mobile;
    /**
     * AttemptId starts at "0" and changes only when a spinner entry is selected. IsDetailResult's
     * "true" default is replaced by the launch extra in onCreate.
     */
    String QuizId, QuizDate, AttemptId = "0", IsDetailResult = "true";
    Button btn_Done;

    @BindView(R.id.tv_Name_Mobile)
    TextView tv_Name_Mobile;


    @BindView(R.id.sp_payment_type)
    Spinner sp_attempt_date;
    AdapterAttemptDateList attemptDateAdapter;
    /**
     * Starts empty and is replaced as a whole by GetResultAllDates; the spinner listener indexes
     * into whichever list is current.
     */
    ArrayList<AttemptDateModel> attemptDateLists = new ArrayList<>();
    /**
     * Raw SOAP reply, written by a success callback and read by the matching parse task.
     */
    String resultObj;
    /**
     * Recreated by each SOAP call; the parse tasks and the network-error branch dismiss the
     * instance current at that time.
     */
    ProgressDialog pDialog;

    @BindView(R.id.btn_Result)
    Button btn_Result;

    @BindView(R.id.cv_Offline)
    CardView cv_Offline;

    @BindView(R.id.profile_image)
    CircleImageView profile_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_details_full_result);
        // Must follow setContentView, since the @BindView ids are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        context = this;
        activity = this;
        sessionManager = new SessionManager(context);

        ll_good = findViewById(R.id.ll_good);
        ll_sad = findViewById(R.id.ll_sad);
        ll_winer = findViewById(R.id.ll_winer);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_user_Mobile = findViewById(R.id.tv_user_Mobile);
        tv_Name = findViewById(R.id.tv_Name);
        tv_Date = findViewById(R.id.tv_Date);
        btn_Done = findViewById(R.id.btn_Done);

        TextView tvWelCome = findViewById(R.id.tvWelCome);
        tvWelCome.setText("Welcome " + sessionManager.getName());
        tv_user_name.setText("Name" + " - " + sessionManager.getName());
        // The quiz type selects the labels: true shows an enrolment number with an "E-" prefix,
        // false a mobile with "M-". For name A and number 123 the header reads "A (E-123)" or "A
        // (M-123)".
        if (sessionManager.getQuizType()) {
            tv_user_Mobile.setText("EnrolmentNo" + " - " + sessionManager.getMobile());
            tv_Name_Mobile.setText(sessionManager.getName() + " (" + "E-" + sessionManager.getMobile() + ")");
        } else {
            tv_user_Mobile.setText("Mobile" + " - " + sessionManager.getMobile());
            tv_Name_Mobile.setText(sessionManager.getName() + " (" + "M-" + sessionManager.getMobile() + ")");

        }


        // The session photo is loaded with the default male photo as placeholder and cached on
        // disk in all forms.
        Glide.with(context).load(sessionManager.getPhotoOnline()).placeholder(R.drawable.default_male_photo).diskCacheStrategy(DiskCacheStrategy.ALL).into(profile_image);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Bundle bundle = new Bundle();
        // Any exception while reading these extras hides the date text.
        try {
            tv_Name.setText("Test Name" + " - " + getIntent().getStringExtra("QuizName"));

            QuizId = getIntent().getStringExtra("QuizId");
            QuizDate = getIntent().getStringExtra("QuizDate");
            IsDetailResult = getIntent().getStringExtra("IsDetailResult");
        } catch (Exception e) {
            tv_Date.setVisibility(View.GONE);
        }

        // The Done button shows only when the extra equals "true", ignoring case.
        if (IsDetailResult.equalsIgnoreCase("true")) {
            btn_Done.setVisibility(View.VISIBLE);
        } else {
            btn_Done.setVisibility(View.GONE);
        }

        ImageView img_logout = findViewById(R.id.img_logout);
        img_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logout();
            }
        });
        // With quiz type true the offline card is hidden and no dates are fetched. Otherwise the
        // card shows and GetAllDates starts the request.
        if (sessionManager.getQuizType()) {
            cv_Offline.setVisibility(View.GONE);
        } else {
            cv_Offline.setVisibility(View.VISIBLE);
            GetAllDates();

        }

        try {
            // The position indexes attemptDateLists, the same list the adapter was built from, so
            // a selection sets the attempt id and date of that entry.
            sp_attempt_date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Log.e("AttemptId--> ", "Selection AttemptId :" + attemptDateLists.get(position).AttemptID);
                    AttemptId = attemptDateLists.get(position).AttemptID;
                    QuizDate = attemptDateLists.get(position).Dates;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception ex) {
        }


        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen and returns to whatever started it.
                finish();
            }
        });


        // Opens ResultActivity with the currently selected attempt, but without the score extras
        // that GetResultSummarySuccess adds.
        btn_Result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ResultActivity.class);
                intent.putExtra("QuizId", QuizId);
                intent.putExtra("AttemptId", AttemptId);
                intent.putExtra("QuizName", getIntent().getStringExtra("QuizName"));
                intent.putExtra("QuizDateTime", QuizDate);
                intent.putExtra("Flow", "1");
                startActivity(intent);
            }
        });


        // Opens the per-question detail screen. Here the date goes under the key "QuizDate",
        // whereas ResultActivity receives it as "QuizDateTime".
        btn_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityQuizResultDetail.class);
                intent.putExtra("QuizId", QuizId);
                intent.putExtra("QuizName", getIntent().getStringExtra("QuizName"));
                intent.putExtra("AttemptId", AttemptId);
                intent.putExtra("QuizDate", QuizDate);
                startActivity(intent);
            }
        });


    }


    /**
     * Shows the shared confirm dialog layout relabelled for logout. The dialog is not cancelable,
     * so only its cancel button or a logout closes it.
     */
    public void Logout() {
        final Dialog dialog = new Dialog(QuizAllDetailsResultActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
        dialog.setCancelable(false);

        // The layout params are copied from the window's own attributes and then widened to full
        // width and centred. The transparent background leaves only the layout's drawn shape
        // visible.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        TextView btncancel = dialog.findViewById(R.id.btncancel);
        TextView tvDiloagHeader = dialog.findViewById(R.id.tvWelCome);
        TextView tvDiloagText = dialog.findViewById(R.id.tvDiloagText);
        TextView btnLogout = dialog.findViewById(R.id.btnLogout);

        tvDiloagHeader.setText("Logout");
        tvDiloagText.setText("Are you sure want to logout Test?");
        btnLogout.setText("Logout");

        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared first, so after the branch below both are false whatever
                // the quiz type.
                sessionManager.setQuizOnlineLogin(false);
                sessionManager.setQuizOfflineLogin(false);

                if (sessionManager.getQuizType()) {
                    sessionManager.setQuizOnlineLogin(false);
                } else {
                    sessionManager.setQuizOfflineLogin(false);
                }
                // Goes to QuizCheckActivity and finishes this screen.
                Intent i = new Intent(getBaseContext(), QuizCheckActivity.class);
                startActivity(i);
                finish();

            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

    }


    /**
     * Fetches the attempt dates for QuizId, the session mobile and the quiz type. On success the
     * reply is stored and GetResultAllDates parses it and fills the spinner; that task also
     * dismisses the dialog shown here.
     */
    private void GetAllDates() {
        pDialog = new ProgressDialog(context);
        pDialog.setMessage("Please Wait");
        pDialog.show();

        try {
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl,
                    "GetMockQuizAttemptDateTimeList", "http://tempuri.org/GetMockQuizAttemptDateTimeList",
                    new SubmitQuizRequest("YOUR_API_KEY", QuizId
                            , sessionManager.getMobile(), sessionManager.getQuizType()), null, new JSoapCallback() {

                        @Override
                        public void onDebugMessage(String s1, String s2) {
                            super.onDebugMessage(s1, s2);
                        }

                        @Override
                        public void onError(int i) {
                            // Every code is logged with its label, but only code 0 closes the
                            // progress dialog and shows the network toast.
                            String error;
                            // 0 is a network error, 1 a parsing error
                            switch (i) {
                                case 1:
                                    error = "Parsing error";
                                    break;
                                case 0:
                                    pDialog.dismiss();
                                    new ShowToast(QuizAllDetailsResultActivity.this).execute();
                                    error = "Network error";
                                    break;
                                default:
                                    error = "Unknown error";
                            }
                            Log.v("JSoapExample", error);
                        }

                        @Override
                        public void onSuccess(Object result) {
                            // Must be stored before the task starts, because GetResultAllDates
                            // reads resultObj in doInBackground.
                            resultObj = result.toString();
                            Log.e("DateTime-->", result.toString());

                            new GetResultAllDates(QuizAllDetailsResultActivity.this).execute();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Follows the same pattern as GetAllDates, but the request also carries the selected
     * AttemptId, and the reply goes to GetResultSummarySuccess, which opens ResultActivity.
     */
    private void GetResultSummary() {
        pDialog = new ProgressDialog(context);
        pDialog.setMessage("Please Wait");
        pDialog.show();

        try {
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl,
                    "GetMockQuizResultSummary", "http://tempuri.org/GetMockQuizResultSummary",
                    new SubmitQuizRequest("YOUR_API_KEY", QuizId
                            , sessionManager.getMobile(), AttemptId, sessionManager.getQuizType()), null, new JSoapCallback() {

                        @Override
                        public void onDebugMessage(String s1, String s2) {
                            super.onDebugMessage(s1, s2);
                        }

                        @Override
                        public void onError(int i) {
                            // Only code 0 closes the dialog and shows the network toast; every
                            // code is logged with its label.
                            String error;
                            // 0 is a network error, 1 a parsing error
                            switch (i) {
                                case 1:
                                    error = "Parsing error";
                                    break;
                                case 0:
                                    pDialog.dismiss();
                                    new ShowToast(QuizAllDetailsResultActivity.this).execute();
                                    error = "Network error";
                                    break;
                                default:
                                    error = "Unknown error";
                            }
                            Log.v("JSoapExample", error);
                        }

                        @Override
                        public void onSuccess(Object result) {
                            // Set before execute(), since GetResultSummarySuccess parses resultObj
                            // in the background step.
                            resultObj = result.toString();
                            Log.e("Summery-->", result.toString());
                            new GetResultSummarySuccess(QuizAllDetailsResultActivity.this).execute();

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
