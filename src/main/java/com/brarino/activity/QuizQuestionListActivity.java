/*
 * Runs a timed test screen of four-option and free-text questions. onCreate reads the quiz
 * identifiers from the starting intent, and GetQuestionListAPI loads the question list over SOAP
 * into questionListModels, then builds and starts a whole-test clock and a question clock. Next
 * and Skip route by question type to the Call* helpers, which fill QuestionId and SubmittedAnswer,
 * disable the buttons and call SubmitQuizAPI. The reply to that call moves the 1-based position
 * and shows the next question, calls SkipQuizAPI to serve a question the server still counts as
 * skipped, or ends the test. Shared fields carry state between these steps, chiefly position,
 * Attempt, SkippedCount and the SubmitQuiz, EndQuiz and EndTest flags. submiteDialog shows the
 * final counts and then opens ResultActivity.
 */
package com.brarino.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.andreabaccega.widget.FormEditText;
import com.brarino.R;
import com.brarino.model.QuestionListModel;
import com.brarino.model.SubmitQuizResultModel;
import com.brarino.request.GetQuestionList;
import com.brarino.request.GetSkipQuestionList;
import com.brarino.request.SubmitSingleQuizRequest;
import com.brarino.utils.AppConstants;
import com.brarino.utils.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pt.joaocruz04.lib.SOAPManager;

/**
 * Test progress lives in fields because the SOAP callbacks and both timers read and change it long
 * after the click that began a request. No onSaveInstanceState is written here, so none of these
 * fields is restored if the activity is recreated.
 */
public class QuizQuestionListActivity extends AppCompatActivity {

    Context context;
    Activity activity;
    /**
     * tv_timmer shows the whole-test countdown and tv_q_timmer shows the question countdown, both
     * as minutes and seconds.
     */
    TextView tv_timmer, tv_q_timmer;
    private View view;
    /**
     * The three buttons are disabled together before each request and enabled again by
     * enableButtons or by the error paths, which stops a second submit for the same question while
     * a reply is pending.
     */
    Button btn_Next, btn_Skip, btn_end_quiz, btn_start;
    TextView tv_question_no, tv_question_mark, tv_index, tv_question;
    /**
     * A new ProgressDialog is put in this field by each request, and each callback dismisses
     * whichever dialog the field holds when the reply arrives.
     */
    ProgressDialog pDialog;
    RadioGroup radio_Group;
    /**
     * The labels of these four options are compared in the radio listener to turn a selection into
     * the index 1 to 4.
     */
    RadioButton rb_option1, rb_option2, rb_option3, rb_option4;
    LinearLayout ll_bottom, ll_submit_Answer;
    private int nextCount = 0;
    /**
     * QuestionId is the question the next submit reports. SubmittedAnswer is the string sent: an
     * option index "1" to "4", typed text, or "0" for a skip. Duration is the test length as
     * "h:m:s", and TotalQuestion is compared with Attempt to detect the last question.
     */
    String QuestionId, QuizId, SubmittedAnswer, Duration, TotalQuestion;
    /**
     * 1-based index into questionListModels: the question on screen is element position - 1. It
     * starts at 1 so that it matches element 0, which GetQuestionListAPI shows first.
     */
    int position = 1;
    RadioButton radioButton;
    /**
     * Holds the whole Duration in milliseconds. For example, "00:45:30" gives 45 * 60000 + 30 *
     * 1000 = 2730000.
     */
    private int StartHr;
    private int StartMin;
    private int RemMin = 0;
    /**
     * resultObj is the raw text of the latest reply. TotalQue, AttemptedQue and SkippedQue are
     * copied from the last successful submit reply for the summary dialogs. AttemptId defaults to
     * "0" but is overwritten in onCreate by the intent extra, which is null if that extra is
     * missing. SkippedCount is the server's skip count, lowered locally in SkipQuizAPI.
     */
    String resultObj, TotalQue, AttemptedQue, SkippedQue, AttemptId = "0", SkippedCount = "0", deviceId;
    /**
     * questionListModels stays null until a question load succeeds.
     */
    ArrayList<QuestionListModel> questionListModels, timerModels;
    /**
     * Rebuilt on every successful submit reply, so it only ever holds the entry for the latest
     * reply.
     */
    ArrayList<SubmitQuizResultModel> submitQuizResultModels;
    /**
     * Starts at 1 and grows only on the non-final path of SubmitQuizAPI when fewer than three
     * questions are skipped. Once it equals TotalQuestion, the next submit reply is handled as the
     * last question.
     */
    int Attempt = 1;
    /**
     * countDownTimer is the question clock and testcountDownTimer the whole-test clock. Both stay
     * null until a question load succeeds.
     */
    CountDownTimer countDownTimer, testcountDownTimer;
    /**
     * When SubmitQuiz is set, the next successful submit reply shows the summary instead of a
     * question, and AlartSkip clears it. EndQuiz lets an empty SkipQuizAPI reply end the test.
     * isSkipcheck mirrors the last SubmitQuizAPI argument. EndTimer, EndTimer1 and QEndTimer1 make
     * each alert fire once per arming. FlagStop turns false in onDestroy so that timer onFinish
     * sends nothing.
     */
    boolean EndQuiz = false, isSkipcheck = false, SubmitQuiz = false, EndTimer = true, FinalTimer = true, EndTimer1 = true, QEndTimer1 = true, FlagStop = true;
    /**
     * Set when the user confirms End Test or a clock runs out: the reply to that submit ends the
     * test, wherever the question stands.
     */
    boolean EndTest = false;
    /**
     * Supplies the network check, the mobile number, the quiz type and the login state used
     * throughout.
     */
    SessionManager sessionManager;
    public static final String TAG = "ActivityHomeScreen";
    /**
     * Free-text answer field, shown for any question type other than "1" and "2".
     */
    FormEditText fetAnswer;
    /**
     * Defaults to 6 * 60 * 1000 = 360000 ms. GetQuestionListAPI replaces it before the question
     * clock is built.
     */
    long questionSec = 6 * 60 * 1000;
    /**
     * Same 360000 ms default. It is kept when Duration has no colon.
     */
    long testTime = 6 * 60 * 1000;
    /**
     * Option index 1 to 4 set by the radio listener. It keeps its last value when the selection is
     * cleared, so callers check the group's checked id before reading it.
     */
    int SubmittedAns;
    /**
     * Returns the shared loaded list itself, not a copy, and null before a load succeeds.
     */
    public ArrayList<QuestionListModel> getQuestionList() {
        ArrayList<QuestionListModel> questionNumbers = new ArrayList<>();

        return questionListModels;
    }

    /**
     * super.onBackPressed is never called, so the back key does not leave the screen. It offers to
     * end the test instead, with one of two dialogs chosen by whether an option is selected.
     */
    @Override
    public void onBackPressed() {
        // A checked id of -1 means no option is chosen. Free-text questions keep the group
        // cleared, so they also take this branch.
        if (radio_Group.getCheckedRadioButtonId() == -1) {
            final Dialog dialog = new Dialog(QuizQuestionListActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_double_tap);
            // Not cancelable, so an outside touch or the back key cannot close it: the user must
            // press No or Yes.
            dialog.setCancelable(false);
            // Full-width, centered window with a transparent background, so only the layout's own
            // shape shows. The same setup repeats in every dialog of this class.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setAttributes(lp);

            dialog.show();
            TextView tvButtonFirst, tvButtonSecond, tvTitle, tvMessageEnglish;
            tvButtonFirst = dialog.findViewById(R.id.tvButtonFirst);
            tvButtonSecond = dialog.findViewById(R.id.tvButtonSecond);
            tvTitle = dialog.findViewById(R.id.txt_header);
            tvMessageEnglish = dialog.findViewById(R.id.tvMessage);

            tvButtonFirst.setText("No");
            tvButtonSecond.setText("Yes");
            tvTitle.setText("End Test");
            tvMessageEnglish.setText("Are you sure want to End Test?\n" +
                    "क्या आप टेस्ट समाप्त करना चाहते हैं?");

            tvButtonSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The network is checked before anything changes. Without it the dialog
                    // closes, a notice appears and the test continues as it was.
                    if (sessionManager.isNetworkAvailable()) {
                        dialog.dismiss();
                        // Both flags are set before the request, so the reply shows the summary
                        // whatever the question and skip counts are. The buttons stay disabled
                        // from here on.
                        SubmitQuiz = true;
                        EndTest = true;

                        btn_Skip.setClickable(false);
                        btn_end_quiz.setClickable(false);
                        btn_Next.setClickable(false);

                        btn_Skip.setEnabled(false);
                        btn_end_quiz.setEnabled(false);
                        btn_Next.setEnabled(false);

                        // Nothing is chosen: the question on screen is left as skipped.
                        SubmittedAnswer = "0";
                        // Sent with the skip flag. Because EndTest is set, the reply reaches
                        // submiteDialog before any change of position.
                        SubmitQuizAPI(true);
                    } else {
                        dialog.dismiss();
                        SessionManager.showDialog(QuizQuestionListActivity.this, "No internet, Please check device internet connection !");
                    }
                }
            });

            // No only closes the dialog, and no flag changes.
            tvButtonFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

        } else {

            // An option is chosen, so the choice is offered as the final answer.
            final Dialog dialog = new Dialog(QuizQuestionListActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_double_tap);
            dialog.setCancelable(false);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setAttributes(lp);

            dialog.show();
            TextView tvButtonFirst, tvButtonSecond, tvTitle, tvMessageEnglish;
            tvButtonFirst = dialog.findViewById(R.id.tvButtonFirst);
            tvButtonSecond = dialog.findViewById(R.id.tvButtonSecond);
            tvTitle = dialog.findViewById(R.id.txt_header);
            tvMessageEnglish = dialog.findViewById(R.id.tvMessage);

            tvButtonFirst.setText("No");
            tvButtonSecond.setText("Yes");
            tvTitle.setText("End Test");
            tvMessageEnglish.setText("Do you want to submit this Answer and End?\n" + "क्या आप यह उत्तर प्रस्तुत करना चाहते हैं?");

            // Same steps as the Yes handler above, except that the chosen option is sent as an
            // answer and not as a skip.
            tvButtonSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sessionManager.isNetworkAvailable()) {
                        dialog.dismiss();
                        SubmitQuiz = true;
                        EndTest = true;
                        // The chosen option is the answer sent.
                        SubmittedAnswer = String.valueOf(SubmittedAns);
                        SubmitQuizAPI(false);
                        btn_Skip.setClickable(false);
                        btn_end_quiz.setClickable(false);
                        btn_Next.setClickable(false);

                        btn_Skip.setEnabled(false);
                        btn_end_quiz.setEnabled(false);
                        btn_Next.setEnabled(false);
                    } else {
                        dialog.dismiss();
                        SessionManager.showDialog(QuizQuestionListActivity.this, "No internet, Please check device internet connection !");
                    }
                }
            });

            tvButtonFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

        }

    }

    /**
     * RequiresApi is a lint annotation. It does not stop the method from running on older platform
     * releases.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_qustion_list);
        ButterKnife.bind(this);
        context = this;
        activity = this;
        // Created before any network check, because onCreate's first request depends on it.
        sessionManager = new SessionManager(context);
        pDialog = new ProgressDialog(this);


        TextView txt_header = findViewById(R.id.txt_header);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The device's ANDROID_ID is sent as deviceId with the question-list and skipped-question
        // requests.
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        ImageView iv_back = findViewById(R.id.iv_back);

        view = findViewById(R.id.tv_timmer);

        tv_timmer = findViewById(R.id.tv_timmer);
        tv_q_timmer = findViewById(R.id.tv_q_timmer);
        tv_question_no = findViewById(R.id.tv_question_no);
        tv_question_mark = findViewById(R.id.tv_question_mark);
        tv_index = findViewById(R.id.tv_index);
        tv_question = findViewById(R.id.tv_question);

        radio_Group = findViewById(R.id.radio_Group);

        rb_option1 = findViewById(R.id.rb_option1);
        rb_option2 = findViewById(R.id.rb_option2);
        rb_option3 = findViewById(R.id.rb_option3);
        rb_option4 = findViewById(R.id.rb_option4);

        btn_Next = findViewById(R.id.btn_Next);
        btn_Skip = findViewById(R.id.btn_Skip);
        btn_end_quiz = findViewById(R.id.btn_end_quiz);
        ll_bottom = findViewById(R.id.ll_bottom);

        ll_submit_Answer = findViewById(R.id.ll_submit_Answer);
        fetAnswer = findViewById(R.id.fetAnswer);


        // Called before the change listener is attached below, so it triggers no selection
        // callback.
        radio_Group.clearCheck();
        Bundle bundle=new Bundle();
        // getStringExtra returns null for a missing key. A missing Duration makes
        // Duration.contains throw inside the load reply, and the catch there turns that into the
        // retry.
        QuizId = getIntent().getStringExtra("QuizId");
        Duration = getIntent().getStringExtra("Duration");
        TotalQuestion = getIntent().getStringExtra("TotalQuestion");
        AttemptId = getIntent().getStringExtra("AttemptId");
        Log.e("All data-->", QuizId + "- " + Duration + "-" + TotalQuestion + "-" + AttemptId);
        txt_header.setText(getIntent().getStringExtra("QuizName"));

        // Without a network no load is made, so no clock starts and questionListModels stays null.
        if (!sessionManager.isNetworkAvailable()) {
            SessionManager.showDialog(this, "No internet, Please check device internet connection !");
        } else {
            pDialog = new ProgressDialog(QuizQuestionListActivity.this);
            pDialog.setMessage("Please Wait");
            pDialog.show();

            GetQuestionListAPI();
        }

        // The toolbar back arrow goes through onBackPressed, so it shows the same end-test
        // dialogs.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        // The end button repeats onBackPressed's two dialogs step for step, so a change to one
        // should be made to both.
        btn_end_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (radio_Group.getCheckedRadioButtonId() == -1) {
                    final Dialog dialog = new Dialog(QuizQuestionListActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_double_tap);
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.gravity = Gravity.CENTER;

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setAttributes(lp);

                    dialog.show();
                    TextView tvButtonFirst, tvButtonSecond, tvTitle, tvMessageEnglish;
                    tvButtonFirst = dialog.findViewById(R.id.tvButtonFirst);
                    tvButtonSecond = dialog.findViewById(R.id.tvButtonSecond);
                    tvTitle = dialog.findViewById(R.id.txt_header);
                    tvMessageEnglish = dialog.findViewById(R.id.tvMessage);

                    tvButtonFirst.setText("No");
                    tvButtonSecond.setText("Yes");
                    tvTitle.setText("End Test");
                    tvMessageEnglish.setText("Are you sure want to End Test?\n" +
                            "क्या आप टेस्ट समाप्त करना चाहते हैं?");

                    tvButtonSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (sessionManager.isNetworkAvailable()) {
                                dialog.dismiss();
                                SubmitQuiz = true;
                                EndTest = true;

                                btn_Skip.setClickable(false);
                                btn_end_quiz.setClickable(false);
                                btn_Next.setClickable(false);

                                btn_Skip.setEnabled(false);
                                btn_end_quiz.setEnabled(false);
                                btn_Next.setEnabled(false);

                                // Nothing is chosen: the question on screen is left as skipped.
                                SubmittedAnswer = "0";
                                SubmitQuizAPI(true);
                            } else {
                                dialog.dismiss();
                                SessionManager.showDialog(QuizQuestionListActivity.this, "No internet, Please check device internet connection !");
                            }
                        }
                    });

                    tvButtonFirst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                } else {

                    final Dialog dialog = new Dialog(QuizQuestionListActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_double_tap);
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.gravity = Gravity.CENTER;

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setAttributes(lp);

                    dialog.show();
                    TextView tvButtonFirst, tvButtonSecond, tvTitle, tvMessageEnglish;
                    tvButtonFirst = dialog.findViewById(R.id.tvButtonFirst);
                    tvButtonSecond = dialog.findViewById(R.id.tvButtonSecond);
                    tvTitle = dialog.findViewById(R.id.txt_header);
                    tvMessageEnglish = dialog.findViewById(R.id.tvMessage);

                    tvButtonFirst.setText("No");
                    tvButtonSecond.setText("Yes");
                    tvTitle.setText("End Test");
                    tvMessageEnglish.setText("Do you want to submit this Answer and End?\n" + "क्या आप यह उत्तर प्रस्तुत करना चाहते हैं?");

                    tvButtonSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (sessionManager.isNetworkAvailable()) {
                                dialog.dismiss();
                                SubmitQuiz = true;
                                EndTest = true;
                                // The chosen option is the answer sent.
                                SubmittedAnswer = String.valueOf(SubmittedAns);
                                SubmitQuizAPI(false);
                                btn_Skip.setClickable(false);
                                btn_end_quiz.setClickable(false);
                                btn_Next.setClickable(false);

                                btn_Skip.setEnabled(false);
                                btn_end_quiz.setEnabled(false);
                                btn_Next.setEnabled(false);
                            } else {
                                dialog.dismiss();
                                SessionManager.showDialog(QuizQuestionListActivity.this, "No internet, Please check device internet connection !");
                            }
                        }
                    });

                    tvButtonFirst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                }
            }
        });

        // Maps the selected option to SubmittedAns and hides the keyboard. Nothing is sent until
        // Next or Skip is pressed.
        radio_Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck() for the next question reports no selection (-1): nothing to read.
                if (checkedId == -1) {
                    return;
                }

                int radioId = radio_Group.getCheckedRadioButtonId();
                // The selected label is compared, untrimmed, with each trimmed option label, and
                // the first match wins. If options 2 and 4 both read "None", choosing option 4
                // records 2. If no label matches, SubmittedAns keeps its earlier value.
                String selectedAns = ((RadioButton) group.findViewById(checkedId)).getText().toString();

                if (rb_option1.getText().toString().trim().equalsIgnoreCase(selectedAns)) {
                    SubmittedAns = 1;
                } else if (rb_option2.getText().toString().trim().equalsIgnoreCase(selectedAns)) {
                    SubmittedAns = 2;
                } else if (rb_option3.getText().toString().trim().equalsIgnoreCase(selectedAns)) {
                    SubmittedAns = 3;
                } else if (rb_option4.getText().toString().trim().equalsIgnoreCase(selectedAns)) {
                    SubmittedAns = 4;
                }
                // Keeps the checked view in the radioButton field.
                radioButton = findViewById(radioId);
                // Hides the keyboard once an option is picked, since a typed answer is not used
                // for option questions.
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ll_bottom.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        // Sends the question on screen as answered, if it has an answer.
        btn_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Errors while hiding the keyboard are ignored so that they cannot block the
                // submit.
                try {
                    hideSoftKeyboard(activity);
                } catch (Exception e) {

                }

                if (sessionManager.isNetworkAvailable()) {

                    // Routes by the type of the question on screen: "1" and "2" need an option,
                    // and any other type needs typed text.
                    if (questionListModels.get(position - 1).QuestionType.equalsIgnoreCase("1") || questionListModels.get(position - 1).QuestionType.equalsIgnoreCase("2")) {
                        CallOptions();
                    } else {
                        CallFillingBlank();
                    }

                } else {
                    Toast.makeText(context, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Sends the question on screen as skipped, or as answered if something was already chosen
        // or typed.
        btn_Skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    hideSoftKeyboard(activity);
                } catch (Exception e) {

                }

                if (sessionManager.isNetworkAvailable()) {
                    // Same routing as Next, but to the skip variants of the helpers.
                    if (questionListModels.get(position - 1).QuestionType.equalsIgnoreCase("1") || questionListModels.get(position - 1).QuestionType.equalsIgnoreCase("2")) {
                        CallOptionsWithSkip();
                    } else {
                        CallFillingBlankSkip();
                    }
                } else {
                    Toast.makeText(context, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Stops both clocks when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The question clock is cancelled if it exists. testcountDownTimer.cancel has no null
            // check, so before any load it throws a NullPointerException, and the catch only
            // clears FlagStop.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                Log.e("Question timer Kill", "@@@@@@@@");

            }
            testcountDownTimer.cancel();
            FlagStop = false;
        } catch (Exception e) {
            FlagStop = false;
        }
        try {
            // testCountDownTimer() puts a new, never-started timer in the field, and that timer is
            // then cancelled. The running one was already cancelled in the block above. FlagStop
            // ends false on every path, so any onFinish that still runs sends nothing.
            if (testcountDownTimer != null) {
                testCountDownTimer();
                testcountDownTimer.cancel();
                FlagStop = false;
                Log.e("Test timer Kill", "1234@@@@@@@@");
            }

        } catch (Exception e) {
            FlagStop = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Uses a custom duration of 2000 ms on the activity's content root.
     */
    public void showSnackBar(Activity activity, String msg) {
        Snackbar snackbar = Snackbar
                .make(activity.getWindow().getDecorView().findViewById(android.R.id.content), msg, 2000);
        snackbar.show();
    }

    /**
     * Does nothing if the activity is null or no view has focus. It hides the keyboard through the
     * focused view's window token.
     */
    public static void hideSoftKeyboard(Activity activity) {

        if (activity != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null && inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        activity.getCurrentFocus().getWindowToken(), 0);
                inputMethodManager.hideSoftInputFromInputMethod(
                        activity.getCurrentFocus().getWindowToken(), 0);

            }
        }

    }

    /**
     * Sends one answer or skip for QuestionId, and the reply decides what the screen does next.
     * The argument is copied to the field because the callback reads the field. Callers fill
     * QuestionId and SubmittedAnswer and disable the buttons first.
     */
    final void SubmitQuizAPI(boolean isSkipcheck) {
        this.isSkipcheck = isSkipcheck;
        // Each call replaces the field with a new progress dialog, and the callback dismisses that
        // one.
        pDialog = new ProgressDialog(QuizQuestionListActivity.this);
        pDialog.setMessage("Please Wait");
        pDialog.show();
        Log.e("Send Ans--->", sessionManager.getUserMobile() + " ,QuizId- " + QuizId + " ,QuestionId- " + QuestionId + " , SubmittedAnswer- " + SubmittedAnswer + " , AttemptID- " + AttemptId + ", IsSkipped- " + isSkipcheck);
        Log.e("Quiz Type", String.valueOf(sessionManager.getQuizType()));
        try {
            // The InsertMockQuizAnswer request carries the mobile number, QuizId, QuestionId,
            // SubmittedAnswer, AttemptId, the skip flag and the quiz type.
            SOAPManager.get(
                    // NAMESPACE
                    "http://tempuri.org/",
                    // URL
                    AppConstants.BaseUrl,
                    // METHOD
                    "InsertMockQuizAnswer",
                    // SOAP ACTION [ NAMESPACE + METHOD ]
                    "http://tempuri.org/InsertMockQuizAnswer",
                    // PARAMETERS
                    new SubmitSingleQuizRequest(
                            "YOUR_AUTH_KEY",
                            sessionManager.getMobile(),
                            QuizId,
                            QuestionId,
                            SubmittedAnswer,
                            AttemptId,
                            isSkipcheck,sessionManager.getQuizType()),
                    // SOAP TIMEOUT (OPTIONAL)
                    null,
                    // WEBSERVICE CALLBACK
                    new SOAPManager.ServiceExecutionCallback() {
                        @Override
                        public void onResponseReceived(final Object response) {

                            // The reply is read as text. The error replies below are plain
                            // strings, not JSON.
                            resultObj = response.toString();
                            Log.e("resultSubmitQuiz", resultObj);
                            if (pDialog != null) {
                                pDialog.dismiss();
                            }
                            try {
                                //checking result object
                                if (resultObj.trim().equalsIgnoreCase("null")) {
                                    // Checked in order: a literal "null", any text with "incorrect
                                    // data", exactly "0", and "something went wrong". Each case
                                    // runs QuizQuestionListActivity$RetryToast and changes no quiz
                                    // state.
                                    new QuizQuestionListActivity$RetryToast(QuizQuestionListActivity.this).execute();
                                } else if (resultObj.toLowerCase().contains("incorrect data")) {
                                    new QuizQuestionListActivity$RetryToast(QuizQuestionListActivity.this).execute();
                                } else if (response.toString().trim().equals("0")) {
                                    new QuizQuestionListActivity$RetryToast(QuizQuestionListActivity.this).execute();
                                } else if (resultObj.toLowerCase().contains("Something went wrong".toLowerCase())) {
                                    new QuizQuestionListActivity$RetryToast(QuizQuestionListActivity.this).execute();
                                } else {
                                    // A reply that is not JSON throws here and ends in the catch
                                    // below.
                                    JSONObject jsonObject = new JSONObject(resultObj);
                                    SubmitQuizResultModel submitQuizResultModel = new SubmitQuizResultModel();
                                    // The list is rebuilt with a single entry for this reply.
                                    submitQuizResultModels = new ArrayList<>();
                                    submitQuizResultModel.AttemptNo = Attempt;
                                    submitQuizResultModel.QuizId = QuizId;
                                    submitQuizResultModel.QuestionId = QuestionId;
                                    submitQuizResultModel.SubmittedAnswer = SubmittedAnswer;
                                    submitQuizResultModel.AttemptId = AttemptId;
                                    submitQuizResultModels.add(submitQuizResultModel);

                                    // IsAttempted is compared as text, ignoring case, so "True"
                                    // also counts.
                                    if (jsonObject.getString("IsAttempted").trim().equalsIgnoreCase("true")) {

                                        // The counts arrive as strings and are parsed with
                                        // Integer.parseInt below. A non-numeric count throws to
                                        // the catch.
                                        TotalQue = jsonObject.getString("QuestionCount");
                                        AttemptedQue = jsonObject.getString("AttemptCount");
                                        SkippedQue = jsonObject.getString("SkippedCount");
                                        SkippedCount = jsonObject.getString("SkippedCount");
                                        String PenaltyPoint = jsonObject.getString("PenaltyPoint");
                                        // With no skips and a non-zero penalty, the test is marked
                                        // to end once AttemptedQue reaches QuestionCount minus 3.
                                        // For example, 20 questions give a limit of 17, so the
                                        // 17th attempted answer sets SubmitQuiz, and a later check
                                        // on this reply shows the summary.
                                        if(Integer.parseInt(SkippedCount) == 0 && !PenaltyPoint.equalsIgnoreCase("0")){
                                            int permit = Integer.parseInt(TotalQue);
                                            permit = permit-3;
                                            if(Integer.parseInt(AttemptedQue)>=permit){
                                                SubmitQuiz=true;
                                            }
                                        }
                                        // End Test, or time out, ends the test here.
                                        if (EndTest) {
                                            submiteDialog();
                                            return;
                                        }
                                        // With three or more skips, Attempt is not advanced on
                                        // this branch. Each answered reply shows the next question
                                        // with AlartSkip on top, which offers to work through the
                                        // skipped questions.
                                        if (Integer.parseInt(SkippedCount) >= 3) {
                                            if (QuizQuestionListActivity.this.isSkipcheck) {
                                                // A skip moves position one ahead, to the question
                                                // after the skipped one.
                                                position = position + 1;
                                            }

                                            // On the last question, SkipQuizAPI runs only for a
                                            // logged-in user. Otherwise a registration notice is
                                            // shown and nothing else happens.
                                            if (Attempt == Integer.parseInt(TotalQuestion)) {
                                                EndQuiz = true;
                                                SubmitQuiz = true;
                                                EndTimer = false;
                                                if (sessionManager.getLoginStatus()) {
                                                    SkipQuizAPI();
                                                } else {
                                                    SessionManager.showDialog(QuizQuestionListActivity.this, "To score card please register");
                                                }


                                            } else {
                                                // A test marked as ending ends here.
                                                if (SubmitQuiz) {
                                                    submiteDialog();
                                                } else if (!QuizQuestionListActivity.this.isSkipcheck) {
                                                    // An answer moves on to the next question.
                                                    position = position + 1;
                                                    // showQuestion is called first, so the skip dialog
                                                    // opens over the new question.
                                                    showQuestion();
                                                    AlartSkip(SkippedCount);
                                                } else {
                                                    // A skip has already moved position above, so only
                                                    // the display changes.
                                                    showQuestion();
                                                }
                                            }
                                        } else {

                                            if (QuizQuestionListActivity.this.isSkipcheck) {
                                                position = position + 1;
                                            }

                                            // The last question here goes to SkipQuizAPI without a
                                            // login check. Because EndQuiz is set, an empty
                                            // skipped list there shows the summary.
                                            if (Attempt == Integer.parseInt(TotalQuestion)) {
                                                EndQuiz = true;
                                                EndTimer = false;
                                                SubmitQuiz = true;

                                                SkipQuizAPI();
                                            } else {

                                                // Attempt advances here on the non-final path.
                                                // A test marked as ending ends here.
                                                if (SubmitQuiz) {
                                                    submiteDialog();
                                                    return;
                                                }
                                                // Advanced after the SubmitQuiz check, so a reply
                                                // that ends the test is not counted. For example,
                                                // with TotalQuestion "10", the 9th non-final reply
                                                // makes Attempt 10 and the next reply takes the
                                                // final path above.
                                                Attempt = Attempt + 1;
                                                // An answer moves on to the next question; a skip
                                                // has already moved.
                                                if (!QuizQuestionListActivity.this.isSkipcheck) {
                                                    position = position + 1;
                                                }
                                                showQuestion();
                                            }
                                        }
                                    } else {
                                        // IsAttempted is not true: the server's message is shown.
                                        // With a network, SkipQuizAPI follows, which serves a
                                        // skipped question, shows the summary when EndQuiz is set,
                                        // or shows its own message.
                                        String message = jsonObject.getString("Message");
                                        showSnackBar(QuizQuestionListActivity.this, message);
                                        pDialog.dismiss();

                                        if (!sessionManager.isNetworkAvailable()) {
                                            SessionManager.showDialog(QuizQuestionListActivity.this, "No internet, Please check device internet connection !");
                                            btn_Skip.setClickable(true);
                                            btn_end_quiz.setClickable(true);
                                            btn_Next.setClickable(true);

                                            btn_Skip.setEnabled(true);
                                            btn_end_quiz.setEnabled(true);
                                            btn_Next.setEnabled(true);
                                        } else {
                                            SkipQuizAPI();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any parse or index error runs the retry. Fields already changed
                                // before the throw, such as a moved position, keep their new
                                // values.
                                new QuizQuestionListActivity$RetryToast(QuizQuestionListActivity.this).execute();
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // On a transport error the retry runs first. Without a network the
                            // buttons come back so that the user can try again; with a network
                            // SkipQuizAPI is called.
                            pDialog.dismiss();
                            new QuizQuestionListActivity$RetryToast(QuizQuestionListActivity.this).execute();
                            if (!sessionManager.isNetworkAvailable()) {
                                btn_Skip.setClickable(true);
                                btn_end_quiz.setClickable(true);
                                btn_Next.setClickable(true);

                                btn_Skip.setEnabled(true);
                                btn_end_quiz.setEnabled(true);
                                btn_Next.setEnabled(true);
                                SessionManager.showDialog(QuizQuestionListActivity.this, "No internet, Please check device internet connection !");
                            } else {
                                SkipQuizAPI();
                            }
                        }
                    });
        } catch (Exception e) {
            // Only for exceptions thrown while the call is being started: the progress dialog is
            // closed and the retry runs.
            e.printStackTrace();
            pDialog.dismiss();
            new QuizQuestionListActivity$RetryToast(QuizQuestionListActivity.this).execute();
        }
    }

    /**
     * Asks the server for one question still counted as skipped and shows it in place, or ends the
     * test when EndQuiz is set and nothing is left. It sends no answer, so QuestionId and
     * SubmittedAnswer change only when a question is served.
     */
    final void SkipQuizAPI() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please Wait");
        pDialog.show();
        Log.e("Skipped para--->", sessionManager.getUserMobile() + " ,QuizId- " + QuizId + " ,QuestionId- " + QuestionId + " , SubmittedAnswer- " + SubmittedAnswer + " , AttemptID- " + AttemptId);
        try {
            // The GetMockQuizSkippedQuestion request carries QuizId, the mobile number, AttemptId,
            // the quiz type and deviceId.
            SOAPManager.get(
                    // NAMESPACE
                    "http://tempuri.org/",
                    // URL
                    AppConstants.BaseUrl,
                    // METHOD
                    "GetMockQuizSkippedQuestion",
                    // SOAP ACTION [ NAMESPACE + METHOD ]
                    "http://tempuri.org/GetMockQuizSkippedQuestion",
                    // PARAMETERS
                    new GetSkipQuestionList(
                            "YOUR_AUTH_KEY",
                            QuizId,
                            sessionManager.getMobile(),
                            AttemptId,sessionManager.getQuizType(),
                            deviceId),
                    // SOAP TIMEOUT (OPTIONAL)
                    null,
                    // WEBSERVICE CALLBACK
                    new SOAPManager.ServiceExecutionCallback() {
                        @Override
                        public void onResponseReceived(final Object response) {
                            resultObj = response.toString();
                            Log.e("resultObj", resultObj);
                            if (pDialog != null) {
                                pDialog.dismiss();
                            }
                            try {
                                if (resultObj.trim().equalsIgnoreCase("null")) {
                                    new QuizQuestionListActivity$RetryToast(QuizQuestionListActivity.this).execute();
                                } else if (resultObj.toLowerCase().contains("Incorrect Data inserted in usermaster".toLowerCase())) {
                                    SubmitQuizAPI(false);
                                } else if (response.toString().trim().equals("0")) {
                                    new QuizQuestionListActivity$RetryToast(QuizQuestionListActivity.this).execute();
                                } else if (resultObj.toLowerCase().contains("Something went wrong".toLowerCase())) {
                                    new QuizQuestionListActivity$RetryToast(QuizQuestionListActivity.this).execute();
                                } else {
                                    JSONObject jsonObject = new JSONObject(resultObj);
                                    if (jsonObject.getString("IsAttempted").trim().equalsIgnoreCase("true")) {
                                        // Questions is a single object here, unlike the array from
                                        // GetMockQuizQuestion.
                                        JSONObject jsonObject1 = jsonObject.getJSONObject("Questions");

                                        QuestionId = jsonObject1.getString("QuestionId");
                                        tv_question.setText(Html.fromHtml(jsonObject1.getString("Question")));
                                        //set options according to question type
                                        if (jsonObject1.getString("QuestionType").trim().equalsIgnoreCase("1")) {

                                            radio_Group.setVisibility(View.VISIBLE);
                                            ll_submit_Answer.setVisibility(View.GONE);
                                            rb_option1.setText(Html.fromHtml(jsonObject1.getString("Option1")));
                                            rb_option2.setText(Html.fromHtml(jsonObject1.getString("Option2")));
                                            rb_option3.setText(Html.fromHtml(jsonObject1.getString("Option3")));
                                            rb_option4.setText(Html.fromHtml(jsonObject1.getString("Option4")));

                                        } else if (jsonObject1.getString("QuestionType").trim().equalsIgnoreCase("2")) {

                                            radio_Group.setVisibility(View.VISIBLE);
                                            ll_submit_Answer.setVisibility(View.GONE);
                                            rb_option1.setText(Html.fromHtml(jsonObject1.getString("Option1")));
                                            rb_option2.setText(Html.fromHtml(jsonObject1.getString("Option2")));
                                            rb_option3.setText(Html.fromHtml(jsonObject1.getString("Option3")));
                                            rb_option4.setText(Html.fromHtml(jsonObject1.getString("Option4")));

                                        } else {
                                            // For free text the field is cleared, so that an
                                            // earlier answer is not sent again.
                                            radio_Group.setVisibility(View.GONE);
                                            ll_submit_Answer.setVisibility(View.VISIBLE);
                                            fetAnswer.setText("");
                                        }

                                        // The question served is answered at its own
                                        // place in the list, which the next press reads.
                                        for (int i = 0; i < questionListModels.size(); i++) {
                                            // IDs are compared exactly, and the last match wins.
                                            // If the served ID is not in the list, position stays
                                            // as it was.
                                            if (questionListModels.get(i).QuestionId.equals(QuestionId)) {
                                                position = i + 1;
                                            }
                                        }
                                        tv_index.setText(String.valueOf(position));
                                        // clearCheck reaches the listener with -1, which returns
                                        // at once, so SubmittedAns keeps its old value until the
                                        // user picks again.
                                        radio_Group.clearCheck();
                                        enableButtons();

                                        // Lowers the local count by one per served question and
                                        // stops at 0. For example, "3" becomes "2". A non-numeric
                                        // count throws to the catch.
                                        if (SkippedCount.equalsIgnoreCase("0")) {
                                            SkippedCount = "0";
                                        } else {
                                            SkippedCount = String.valueOf((Integer.parseInt(SkippedCount) - 1));
                                        }

                                    } else if (EndQuiz) {
                                        // Nothing is left to answer: the result follows.
                                        submiteDialog();
                                    } else {
                                        // With a network the message is shown and the buttons come
                                        // back, so the question on screen stays and the user goes
                                        // on from it.
                                        String message = jsonObject.getString("Message");
                                        showSnackBar(QuizQuestionListActivity.this, message);
                                        if (!sessionManager.isNetworkAvailable()) {
                                            SessionManager.showDialog(QuizQuestionListActivity.this, "No internet, Please check device internet connection !");
                                            btn_Skip.setClickable(true);
                                            btn_end_quiz.setClickable(true);
                                            btn_Next.setClickable(true);
                                            btn_Skip.setEnabled(true);
                                            btn_end_quiz.setEnabled(true);
                                            btn_Next.setEnabled(true);
                                        } else {
                                            // The message is shown and the user goes on from the
                                            // question on screen.
                                            enableButtons();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // After a parse error the buttons come back, so the user can press
                                // Next, Skip or End again.
                                btn_Skip.setClickable(true);
                                btn_end_quiz.setClickable(true);
                                btn_Next.setClickable(true);

                                btn_Skip.setEnabled(true);
                                btn_end_quiz.setEnabled(true);
                                btn_Next.setEnabled(true);

                                new QuizQuestionListActivity$RetryToast(QuizQuestionListActivity.this).execute();
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            if (pDialog != null) {
                                pDialog.dismiss();
                            }
                            btn_Skip.setClickable(true);
                            btn_end_quiz.setClickable(true);
                            btn_Next.setClickable(true);

                            btn_Skip.setEnabled(true);
                            btn_end_quiz.setEnabled(true);
                            btn_Next.setEnabled(true);
                            // The retry dialog offers to send the answer again. Calling
                            // SubmitQuizAPI here, whose own error path calls back here, would
                            // alternate the two without end.
                            new QuizQuestionListActivity$RetryToast(QuizQuestionListActivity.this).execute();
                            if (!sessionManager.isNetworkAvailable()) {
                                SessionManager.showDialog(QuizQuestionListActivity.this, "No internet, Please check device internet connection !");
                            }
                        }
                    });
        } catch (Exception e) {
            // Only logs the exception. No retry is offered on this path.
            e.printStackTrace();
        }
    }

    /**
     * Shows the question at position (counted from 1) of the loaded list, ready for an answer.
     */
    final void showQuestion() {
        // position must be from 1 to the list size. Outside that range get throws an
        // IndexOutOfBoundsException to the caller, whose catch in SubmitQuizAPI runs the retry.
        QuestionListModel question = questionListModels.get(position - 1);
        QuestionId = question.QuestionId;
        tv_question.setText(Html.fromHtml(question.Question));
        // Types "1" and "2" show the options, and any other type shows the free-text field.
        boolean choice = question.QuestionType.equalsIgnoreCase("1") || question.QuestionType.equalsIgnoreCase("2");
        radio_Group.setVisibility(choice ? View.VISIBLE : View.GONE);
        ll_submit_Answer.setVisibility(choice ? View.GONE : View.VISIBLE);
        // Option labels are set for every type and are simply hidden for free-text questions.
        rb_option1.setText(Html.fromHtml(question.Option1));
        rb_option2.setText(Html.fromHtml(question.Option2));
        rb_option3.setText(Html.fromHtml(question.Option3));
        rb_option4.setText(Html.fromHtml(question.Option4));
        // The listener sees -1 and returns, so the new question starts with no selection.
        radio_Group.clearCheck();
        fetAnswer.setText("");
        tv_index.setText(String.valueOf(position));
        // The submit helpers disabled the buttons, and showing a question is what enables them
        // again.
        enableButtons();
    }

    /**
     * Enables the three buttons together, undoing the disabling done before each request.
     */
    final void enableButtons() {
        btn_Skip.setClickable(true);
        btn_end_quiz.setClickable(true);
        btn_Next.setClickable(true);
        btn_Skip.setEnabled(true);
        btn_end_quiz.setEnabled(true);
        btn_Next.setEnabled(true);
    }

    /**
     * Fires once per arming of EndTimer. The test clock calls it on every tick at or below 60000
     * ms, and the flag keeps it to the first of those ticks. AlartSkip arms it again.
     */
    final void ShowAlert() {
        try {
            if (EndTimer) {
                EndTimer = false;
                Toast.makeText(context, "Hurry Up,Last 1 Minute Remaining!Check screen shots shared on whatsapp", Toast.LENGTH_LONG).show();
                // Alpha goes from 0 to 1 over 500 ms, then reverses with no end, so the clock
                // blinks until its animation is cleared or replaced.
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(500); //You can manage the blinking time with this parameter
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                tv_timmer.startAnimation(anim);
                // The clock text also turns red while it blinks.
                tv_timmer.setTextColor(Color.parseColor("#DA6858"));
            }
        } catch (Exception e) {

        }


    }

    /**
     * Same blink and red text as ShowAlert, with a short toast, guarded by EndTimer1.
     */
    final void ShowAlert1() {
        try {
            if (EndTimer1) {
                EndTimer1 = false;
                Toast.makeText(context, "Hurry Up,Last 30 Seconds Remaining!", Toast.LENGTH_SHORT).show();
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(500); //You can manage the blinking time with this parameter
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                tv_timmer.startAnimation(anim);
                tv_timmer.setTextColor(Color.parseColor("#DA6858"));
            }
        } catch (Exception e) {

        }

    }

    /**
     * Blinks the question clock once per arming of QEndTimer1, with no toast and no color change.
     */
    final void ShowAlertQuestion() {
        try {
            if (QEndTimer1) {
                QEndTimer1 = false;
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(500); //You can manage the blinking time with this parameter
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                tv_q_timmer.startAnimation(anim);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows the server's skip count and asks whether to answer the skipped questions now. Both
     * buttons disable Skip. It stays disabled until enableButtons runs again, which happens when
     * the next question is shown.
     */
    final void AlartSkip(final String skippedCount) {
        final Dialog dialog = new Dialog(QuizQuestionListActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_single_tap);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(lp);

        dialog.show();
        TextView tvButtonCancel, tvButtonFirst, tvMessageEnglish, tvMessageHindi;
        tvButtonCancel = dialog.findViewById(R.id.tvButtonCancel);
        tvButtonFirst = dialog.findViewById(R.id.tvButtonFirst);
        tvMessageEnglish = dialog.findViewById(R.id.tvMessageEnglish);
        tvMessageHindi = dialog.findViewById(R.id.tvMessageHindi);

        tvMessageEnglish.setText("You have " + skippedCount + " questions skipped. do you want to solve in remaining time?");
        tvMessageHindi.setText("ध्यान देवें! आपने " + skippedCount + " प्रश्न हल नहीं किए हैं क्या आप शेष समय में इन्हें हल करना चाहेंगें?");
        // Cancel only closes the dialog. The test goes on from the question on screen.
        tvButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_Skip.setClickable(false);
                btn_Skip.setEnabled(false);
                dialog.dismiss();
            }
        });

        // Yes goes to SkipQuizAPI to serve a skipped question.
        tvButtonFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                btn_Skip.setClickable(false);
                btn_Skip.setEnabled(false);

                // Re-arms both time alerts and clears SubmitQuiz, so that later replies keep
                // serving questions instead of ending the test.
                EndTimer = true;
                EndTimer1 = true;
                SubmitQuiz = false;
                FinalTimer = false;
                if (!sessionManager.isNetworkAvailable()) {
                    SessionManager.showDialog(QuizQuestionListActivity.this, "No internet, Please check device internet connection !");
                    btn_Skip.setClickable(true);
                    btn_end_quiz.setClickable(true);
                    btn_Next.setClickable(true);

                    btn_Skip.setEnabled(true);
                    btn_end_quiz.setEnabled(true);
                    btn_Next.setEnabled(true);
                } else {
                    SkipQuizAPI();
                }

            }
        });
    }

    /**
     * Submits the chosen option for the question on screen. Nothing is sent without a selection or
     * a network.
     */
    final void CallOptions() {
        // A list size greater than position means this is not the last question. For example, with
        // 10 questions, positions 1 to 9 take this branch and position 10 takes the else.
        if (questionListModels.size() > position) {
            Log.e("Poition", String.valueOf(position));
            Log.e("Size", String.valueOf(questionListModels.size()));
            if (radio_Group.getCheckedRadioButtonId() == -1) {
                Toast.makeText(context, "Please select any answer", Toast.LENGTH_SHORT).show();
            } else {
                QuestionId = questionListModels.get(position - 1).QuestionId;
                // Callers send only types "1" and "2" here, so the option index is what gets sent.
                if (questionListModels.get(position - 1).QuestionType.equalsIgnoreCase("1") || questionListModels.get(position - 1).QuestionType.equalsIgnoreCase("2")) {
                    SubmittedAnswer = String.valueOf(SubmittedAns);
                } else {
                    SubmittedAnswer = fetAnswer.getText().toString();
                }
                // When the question after this one is the last (size 10, position 9), the Next
                // label becomes "Submit".
                if (questionListModels.size() == position + 1) {
                    btn_Next.setText("Submit");
                }
                // Without a network the buttons stay enabled and nothing is sent.
                if (!sessionManager.isNetworkAvailable()) {
                    SessionManager.showDialog(this, "No internet, Please check device internet connection !");
                } else {
                    btn_Skip.setClickable(false);
                    btn_Skip.setEnabled(false);

                    btn_Next.setEnabled(false);
                    btn_Next.setClickable(false);

                    btn_end_quiz.setClickable(false);
                    btn_end_quiz.setEnabled(false);
                    SubmitQuizAPI(false);
                }
            }

        } else {
            // For the last question the reply should end the test. If Attempt has reached
            // TotalQuestion, the reply goes to SkipQuizAPI first. Otherwise SubmitQuiz makes it
            // show the summary.
            if (radio_Group.getCheckedRadioButtonId() == -1) {
                Toast.makeText(context, "Please select any answer", Toast.LENGTH_SHORT).show();
            } else {
                QuestionId = questionListModels.get(position - 1).QuestionId;
                if (questionListModels.get(position - 1).QuestionType.equalsIgnoreCase("1") || questionListModels.get(position - 1).QuestionType.equalsIgnoreCase("2")) {
                    SubmittedAnswer = String.valueOf(SubmittedAns);
                } else {
                    SubmittedAnswer = fetAnswer.getText().toString();
                }
                // SubmitQuiz is set before the network check below and stays set if that check
                // fails.
                SubmitQuiz = true;
                if (!sessionManager.isNetworkAvailable()) {
                    SessionManager.showDialog(this, "No internet, Please check device internet connection !");
                } else {
                    btn_Skip.setClickable(false);
                    btn_end_quiz.setClickable(false);
                    btn_Next.setClickable(false);
                    btn_Skip.setEnabled(false);
                    btn_end_quiz.setEnabled(false);
                    btn_Next.setEnabled(false);
                    SubmitQuizAPI(false);
                }
            }
        }
    }

    /**
     * With nothing chosen, the question is sent as a skip with answer "0". With an option chosen,
     * Skip sends that option as an ordinary answer.
     */
    final void CallOptionsWithSkip() {
        if (questionListModels.size() > position) {
            Log.e("Position", String.valueOf(position));
            Log.e("Size", String.valueOf(questionListModels.size()));
            if (radio_Group.getCheckedRadioButtonId() == -1) {
                QuestionId = questionListModels.get(position - 1).QuestionId;
                if (questionListModels.get(position - 1).QuestionType.equalsIgnoreCase("1") || questionListModels.get(position - 1).QuestionType.equalsIgnoreCase("2")) {
                    SubmittedAnswer = "0";
                } else {
                    SubmittedAnswer = fetAnswer.getText().toString();
                }
                // Same "Submit" label rule as in CallOptions.
                if (questionListModels.size() == position + 1) {
                    btn_Next.setText("Submit");
                }
                if (!sessionManager.isNetworkAvailable()) {
                    SessionManager.showDialog(this, "No internet, Please check device internet connection !");
                } else {
                    btn_Skip.setClickable(false);
                    btn_end_quiz.setClickable(false);
                    btn_Next.setClickable(false);

                    btn_Skip.setEnabled(false);
                    btn_end_quiz.setEnabled(false);
                    btn_Next.setEnabled(false);
                    SubmitQuizAPI(true);
                }

            } else {
                // An option is chosen, so it goes as an answer with the skip flag false.
                QuestionId = questionListModels.get(position - 1).QuestionId;
                if (questionListModels.get(position - 1).QuestionType.equalsIgnoreCase("1") || questionListModels.get(position - 1).QuestionType.equalsIgnoreCase("2")) {
                    SubmittedAnswer = String.valueOf(SubmittedAns);
                } else {
                    SubmittedAnswer = fetAnswer.getText().toString();
                }
                if (questionListModels.size() == position + 1) {
                    btn_Next.setText("Submit");
                }
                if (!sessionManager.isNetworkAvailable()) {
                    SessionManager.showDialog(this, "No internet, Please check device internet connection !");
                } else {
                    btn_Skip.setClickable(false);
                    btn_end_quiz.setClickable(false);
                    btn_Next.setClickable(false);
                    btn_Skip.setEnabled(false);
                    btn_end_quiz.setEnabled(false);
                    btn_Next.setEnabled(false);
                    SubmitQuizAPI(false);
                }
            }

        } else {
            // Last question with nothing chosen: it is sent as a skip, and SubmitQuiz is set so
            // the reply can end the test.
            if (radio_Group.getCheckedRadioButtonId() == -1) {
                QuestionId = questionListModels.get(position - 1).QuestionId;
                if (questionListModels.get(position - 1).QuestionType.equalsIgnoreCase("1") || questionListModels.get(position - 1).QuestionType.equalsIgnoreCase("2")) {
                    SubmittedAnswer = "0";
                } else {
                    SubmittedAnswer = fetAnswer.getText().toString();
                }
                if (questionListModels.size() == position + 1) {
                    btn_Next.setText("Submit");
                }
                SubmitQuiz = true;
                if (!sessionManager.isNetworkAvailable()) {
                    SessionManager.showDialog(this, "No internet, Please check device internet connection !");
                } else {
                    btn_Skip.setClickable(false);
                    btn_end_quiz.setClickable(false);
                    btn_Next.setClickable(false);
                    btn_Skip.setEnabled(false);
                    btn_end_quiz.setEnabled(false);
                    btn_Next.setEnabled(false);
                    SubmitQuizAPI(true);
                }

            } else {
                // Last question with an option chosen: the option is sent as an answer, and the
                // reply can end the test.
                QuestionId = questionListModels.get(position - 1).QuestionId;
                if (questionListModels.get(position - 1).QuestionType.equalsIgnoreCase("1") || questionListModels.get(position - 1).QuestionType.equalsIgnoreCase("2")) {
                    SubmittedAnswer = String.valueOf(SubmittedAns);
                } else {
                    SubmittedAnswer = fetAnswer.getText().toString();
                }
                SubmitQuiz = true;
                if (!sessionManager.isNetworkAvailable()) {
                    SessionManager.showDialog(this, "No internet, Please check device internet connection !");
                } else {

                    btn_Skip.setClickable(false);
                    btn_end_quiz.setClickable(false);
                    btn_Next.setClickable(false);
                    btn_Skip.setEnabled(false);
                    btn_end_quiz.setEnabled(false);
                    btn_Next.setEnabled(false);
                    SubmitQuizAPI(false);
                }
            }
        }

    }

    /**
     * Submits typed text as the answer. QuestionId is set before the empty check. The text is sent
     * untrimmed, so a single space counts as an answer.
     */
    final void CallFillingBlank() {
        QuestionId = questionListModels.get(position - 1).QuestionId;
        if (questionListModels.size() > position) {
            Log.e("Poition", String.valueOf(position));
            Log.e("Size", String.valueOf(questionListModels.size()));
            if (fetAnswer.getText().length() > 0) {
                SubmittedAnswer = fetAnswer.getText().toString();
                if (questionListModels.size() == position + 1) {
                    btn_Next.setText("Submit");
                }

                if (!sessionManager.isNetworkAvailable()) {
                    SessionManager.showDialog(this, "No internet, Please check device internet connection !");
                } else {
                    btn_Skip.setClickable(false);
                    btn_Skip.setEnabled(false);

                    btn_Next.setEnabled(false);
                    btn_Next.setClickable(false);

                    btn_end_quiz.setClickable(false);
                    btn_end_quiz.setEnabled(false);
                    SubmitQuizAPI(false);
                }


            } else {
                Toast.makeText(context, "Please enter answer", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Last question: SubmitQuiz is set only when text is present, so an empty field leaves
            // the test running.
            if (fetAnswer.getText().length() > 0) {
                SubmittedAnswer = fetAnswer.getText().toString();
                SubmitQuiz = true;

                if (!sessionManager.isNetworkAvailable()) {
                    SessionManager.showDialog(this, "No internet, Please check device internet connection !");
                } else {

                    btn_Skip.setClickable(false);
                    btn_Skip.setEnabled(false);

                    btn_Next.setEnabled(false);
                    btn_Next.setClickable(false);

                    btn_end_quiz.setClickable(false);
                    btn_end_quiz.setEnabled(false);
                    SubmitQuizAPI(false);
                }


            } else {
                Toast.makeText(context, "Please enter answer", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Typed text is sent as an answer even though Skip was pressed. Only an empty field is sent as
     * a skip.
     */
    final void CallFillingBlankSkip() {
        QuestionId = questionListModels.get(position - 1).QuestionId;
        if (questionListModels.size() > position) {
            Log.e("Poition", String.valueOf(position));
            Log.e("Size", String.valueOf(questionListModels.size()));
            if (fetAnswer.getText().length() > 0) {
                SubmittedAnswer = fetAnswer.getText().toString();
                if (questionListModels.size() == position + 1) {
                    btn_Next.setText("Submit");
                }
                if (!sessionManager.isNetworkAvailable()) {
                    SessionManager.showDialog(this, "No internet, Please check device internet connection !");
                } else {
                    btn_Skip.setClickable(false);
                    btn_Skip.setEnabled(false);

                    btn_Next.setEnabled(false);
                    btn_Next.setClickable(false);

                    btn_end_quiz.setClickable(false);
                    btn_end_quiz.setEnabled(false);
                    SubmitQuizAPI(false);
                }


            } else {
                // Empty field: sent as a skip with answer "0".
                if (questionListModels.size() == position + 1) {
                    btn_Next.setText("Submit");
                }
                SubmittedAnswer = "0";
                if (!sessionManager.isNetworkAvailable()) {
                    SessionManager.showDialog(this, "No internet, Please check device internet connection !");
                } else {
                    btn_Skip.setClickable(false);
                    btn_Skip.setEnabled(false);

                    btn_Next.setEnabled(false);
                    btn_Next.setClickable(false);

                    btn_end_quiz.setClickable(false);
                    btn_end_quiz.setEnabled(false);
                    SubmitQuizAPI(true);
                }

            }
        } else {
            // Last question: SubmitQuiz is set before the text check, so both the answered and the
            // skipped case end the test.
            SubmitQuiz = true;
            if (fetAnswer.getText().length() > 0) {
                SubmittedAnswer = fetAnswer.getText().toString();
                SubmitQuiz = true;
                if (!sessionManager.isNetworkAvailable()) {
                    SessionManager.showDialog(this, "No internet, Please check device internet connection !");
                } else {

                    btn_Skip.setClickable(false);
                    btn_Skip.setEnabled(false);

                    btn_Next.setEnabled(false);
                    btn_Next.setClickable(false);

                    btn_end_quiz.setClickable(false);
                    btn_end_quiz.setEnabled(false);
                    SubmitQuizAPI(false);
                }


            } else {
                SubmittedAnswer = "0";
                if (!sessionManager.isNetworkAvailable()) {
                    SessionManager.showDialog(this, "No internet, Please check device internet connection !");
                } else {
                    btn_Skip.setClickable(false);
                    btn_Skip.setEnabled(false);

                    btn_Next.setEnabled(false);
                    btn_Next.setClickable(false);

                    btn_end_quiz.setClickable(false);
                    btn_end_quiz.setEnabled(false);
                    SubmitQuizAPI(true);
                }

            }
        }

    }

    /**
     * Shows the final counts. Its button opens ResultActivity and closes this screen. The clocks
     * keep running until onDestroy cancels them.
     */
    public void submiteDialog() {
        try {
            final Dialog dialog = new Dialog(QuizQuestionListActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_submitted);
            dialog.setCancelable(false);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setAttributes(lp);

            dialog.show();
            TextView tvButtonFirst, tvTotalQ, tvAttempted, tvSkipped;
            // The layout's tvButtonSecond serves as the dialog's only button.
            tvButtonFirst = dialog.findViewById(R.id.tvButtonSecond);
            tvTotalQ = dialog.findViewById(R.id.tvTotalQ);
            tvAttempted = dialog.findViewById(R.id.tvAttempted);
            tvSkipped = dialog.findViewById(R.id.tvSkipped);


            // Counts come from the last successful submit reply. If none has arrived, string
            // concatenation prints "null".
            tvTotalQ.setText(Html.fromHtml("Total Questions - <font color='black'> <b> " + TotalQue + "</b></font>"));
            tvAttempted.setText(Html.fromHtml("Attempted Questions - <font color='black'> <b> " + AttemptedQue + "</b></font>"));
            tvSkipped.setText(Html.fromHtml("Skip Questions - <font color='black'> <b> " + SkippedQue + "</b></font>"));


            tvButtonFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Passes QuizName from this activity's own intent, together with QuizId, Flow
                    // "0" and AttemptId. finish removes the test screen, so going back from the
                    // results does not return here.
                    Intent intent = new Intent(context, ResultActivity.class);
                    intent.putExtra("QuizName", getIntent().getStringExtra("QuizName"));
                    intent.putExtra("QuizId", QuizId);
                    intent.putExtra("Flow", "0");
                    intent.putExtra("AttemptId", AttemptId);
                    startActivity(intent);
                    finish();
                }
            });
        } catch (Exception e) {
            // If the dialog cannot be built, the results open at once with the same extras.
            Intent intent = new Intent(activity, ResultActivity.class);
            intent.putExtra("QuizName", getIntent().getStringExtra("QuizName"));
            intent.putExtra("QuizId", QuizId);
            intent.putExtra("Flow", "0");
            intent.putExtra("AttemptId", AttemptId);
            startActivity(intent);
            finish();
        }


    }

    /**
     * Shows the same counts, and its button clears the task and restarts at ActivitySplashScreen.
     */
    public void thanksDialog() {
        final Dialog dialog = new Dialog(QuizQuestionListActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_submit_success);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(lp);

        dialog.show();
        TextView tvButtonFirst, tvTotalQ, tvAttempted, tvSkipped;
        tvButtonFirst = dialog.findViewById(R.id.tvButtonSecond);
        tvTotalQ = dialog.findViewById(R.id.tvTotalQ);
        tvAttempted = dialog.findViewById(R.id.tvAttempted);
        tvSkipped = dialog.findViewById(R.id.tvSkipped);


        tvTotalQ.setText(Html.fromHtml("Total Questions - <font color='black'> <b> " + TotalQue + "</b></font>"));
        tvAttempted.setText(Html.fromHtml("Attempted Questions - <font color='black'> <b> " + AttemptedQue + "</b></font>"));
        tvSkipped.setText(Html.fromHtml("Skip Questions - <font color='black'> <b> " + SkippedQue + "</b></font>"));


        tvButtonFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // CLEAR_TASK with NEW_TASK empties the current task, so the splash screen starts
                // as the only activity.
                Intent intent = new Intent(context, ActivitySplashScreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                finish();
            }
        });

    }

    /**
     * Builds the question clock over questionSec with one tick per second, but does not start it.
     * GetQuestionListAPI starts it.
     */
    final void questionCountDownTimer() {
        countDownTimer = new CountDownTimer(questionSec, 1 * 1000) {
            public void onTick(long millisUntilFinished) {
                // Minutes are not capped at 59. For example, 125000 ms gives minutes 2 and seconds
                // 125 - 120 = 5, shown as "02:05".
                String hms = String.format(Locale.ENGLISH, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                tv_q_timmer.setText(hms);
            }

            public void onFinish() {

                // FlagStop is false after onDestroy, and without a network nothing is sent when
                // time runs out.
                if (FlagStop) {
                    if (sessionManager.isNetworkAvailable()) {
                        SubmitQuiz = true;
                        EndTest = true;
                        // Time out on the question clock sends the question on screen as a skip.
                        // EndTest makes the reply show the summary.
                        SubmitQuizAPI(true);
                    }
                }
            }
        };
    }

    /**
     * Builds the whole-test clock over testTime, but does not start it. Calling it again replaces
     * the field, and the earlier timer is not cancelled here.
     */
    final void testCountDownTimer() {
        testcountDownTimer = new CountDownTimer(testTime, 1000) {
            public void onTick(long millisUntilFinished) {
                // With no hour field, 5400000 ms shows as "90:00".
                String hms = String.format(Locale.ENGLISH, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                tv_timmer.setText(hms);
                // The last minute of the test is announced once.
                if (millisUntilFinished <= 60 * 1000) {
                    ShowAlert();
                }
            }

            public void onFinish() {
                if (FlagStop) {
                    if (sessionManager.isNetworkAvailable()) {
                        SubmitQuiz = true;
                        EndTest = true;
                        // Sent as an answer with QuestionId of the question on screen.
                        // SubmittedAnswer still holds the value from the last submit, or null if
                        // none was made.
                        SubmitQuizAPI(false);
                    }
                }
            }
        };
    }

    /**
     * Loads the full question list once and shows its first question. Only this path starts the
     * two clocks.
     */
    private void GetQuestionListAPI() {
        Log.e("Quiz Type", String.valueOf(sessionManager.getQuizType()));
        Log.e("All data-->", "QuizId-" + QuizId + " , Type- " + sessionManager.getQuizType() + ", Mobile-" + sessionManager.getMobile() + ", AttemptId-" + AttemptId);
        try {
            SOAPManager.get(
                    // NAMESPACE
                    "http://tempuri.org/",
                    // URL
                    AppConstants.BaseUrl,
                    // METHOD
                    "GetMockQuizQuestion",
                    // SOAP ACTION [ NAMESPACE + METHOD ]
                    "http://tempuri.org/GetMockQuizQuestion",
                    // PARAMETERS
                    new GetQuestionList(
                            "YOUR_AUTH_KEY",
                            QuizId,
                            sessionManager.getMobile(),
                            AttemptId,
                            sessionManager.getQuizType(),
                            deviceId),
                    // SOAP TIMEOUT (OPTIONAL)
                    null,
                    // WEBSERVICE CALLBACK
                    new SOAPManager.ServiceExecutionCallback() {
                        @Override
                        public void onResponseReceived(final Object response) {
                            resultObj = response.toString();
                            Log.e("resultMock", resultObj);
                            if (pDialog != null) {
                                pDialog.dismiss();
                            }

                            try {

                                // A reply of "null" is treated as invalid data and shown as a
                                // toast, and no timer starts.
                                if (resultObj.trim().equalsIgnoreCase("null")) {
                                    // An invalid reply leaves questionListModels null and both
                                    // clocks idle.
                                    Toast.makeText(context, "Invalid data entered.Please try again later", Toast.LENGTH_SHORT).show();
                                } else if (resultObj.toLowerCase().contains("Incorrect Data inserted in usermaster".toLowerCase())) {
                                    // The same holds for the incorrect-data reply: only the
                                    // snackbar is shown.
                                    showSnackBar(activity, "Incorrect data");
                                } else {
                                    JSONObject jsonObject = new JSONObject(resultObj);
                                    // Replaced before IsAttempted is checked, so a reply with
                                    // IsAttempted false leaves an empty list.
                                    questionListModels = new ArrayList<>();

                                    if (jsonObject.getString("IsAttempted").trim().equalsIgnoreCase("true")) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("Questions");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            QuestionListModel questionListModel = new QuestionListModel();
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                            questionListModel.QuestionId = jsonObject1.getString("QuestionId");
                                            questionListModel.Question = jsonObject1.getString("Question");
                                            questionListModel.Option1 = jsonObject1.getString("Option1");
                                            questionListModel.Option2 = jsonObject1.getString("Option2");
                                            questionListModel.Option3 = jsonObject1.getString("Option3");
                                            questionListModel.Option4 = jsonObject1.getString("Option4");
                                            questionListModel.QuestionType = jsonObject1.getString("QuestionType");
                                            questionListModels.add(questionListModel);
                                        }

                                        // Element 0 is shown, which matches the starting position
                                        // of 1.
                                        tv_question.setText(Html.fromHtml(questionListModels.get(0).Question));

                                        QuestionId = questionListModels.get(0).QuestionId;

                                        if (questionListModels.get(0).QuestionType.equalsIgnoreCase("1")) {
                                            radio_Group.setVisibility(View.VISIBLE);
                                            ll_submit_Answer.setVisibility(View.GONE);
                                            rb_option1.setText(Html.fromHtml(questionListModels.get(0).Option1));
                                            rb_option2.setText(Html.fromHtml(questionListModels.get(0).Option2));
                                            rb_option3.setText(Html.fromHtml(questionListModels.get(0).Option3));
                                            rb_option4.setText(Html.fromHtml(questionListModels.get(0).Option4));
                                        } else if (questionListModels.get(0).QuestionType.equalsIgnoreCase("2")) {
                                            rb_option1.setText(Html.fromHtml(questionListModels.get(0).Option1));
                                            rb_option2.setText(Html.fromHtml(questionListModels.get(0).Option2));
                                            rb_option3.setText(Html.fromHtml(questionListModels.get(0).Option3));
                                            rb_option4.setText(Html.fromHtml(questionListModels.get(0).Option4));
                                        } else {
                                            radio_Group.setVisibility(View.GONE);
                                            ll_submit_Answer.setVisibility(View.VISIBLE);

                                        }

                                        // Duration must have three colon-separated parts. Fewer
                                        // parts throw here and reach the retry in the catch.
                                        if (Duration.contains(":")) {
                                            String[] separated = Duration.split(":");
                                            // For example, "01:30:00" gives 1 * 3600000 + 30 *
                                            // 60000 + 0 = 5400000 ms. Attempt is still 1 when
                                            // onCreate triggers this load.
                                            StartHr = Integer.parseInt(separated[0]) * 60 * 60 * 1000 + Integer.parseInt(separated[1]) * 60 * 1000 + Integer.parseInt(separated[2]) * 1000;
                                            if (Attempt == 1) {
                                                testTime = StartHr;
                                            }
                                        }
                                        String TOTAL_QUESTIONS = AppConstants.QUESTION_SPEED_MOCK;
                                        int available_time = 0;
                                        // The question clock gets the per-question speed times the
                                        // question count, in seconds. For example, a speed of "30"
                                        // with 20 questions gives 600 s, and the next line makes
                                        // that 600000 ms.
                                        available_time = Integer.parseInt(TOTAL_QUESTIONS) * questionListModels.size();
                                        questionSec = available_time * 1000;
                                        Log.e("que sec", String.valueOf(questionSec));
                                        tv_index.setText(String.valueOf(position));

                                        // The test and question timers are built and started
                                        // only after a successful question load. Any failure
                                        // above leaves them unset and the clocks idle.
                                        testCountDownTimer();
                                        testcountDownTimer.start();
                                        questionCountDownTimer();
                                        countDownTimer.start();

                                    } else {
                                        // IsAttempted is not true: the server's message is shown,
                                        // and no clock starts.
                                        String message = jsonObject.getString("Message");
                                        showSnackBar(activity, message);
                                    }

                                }
                            } catch (Exception e) {
                                // A parse error runs the retry before the clocks are built, so
                                // they stay idle.
                                new QuizQuestionListActivity$RetryToast(QuizQuestionListActivity.this).execute();
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // On a transport error the retry runs. Without a network it runs a
                            // second time and a notice is added.
                            if (pDialog != null) {
                                pDialog.dismiss();
                            }
                            e.printStackTrace();
                            new QuizQuestionListActivity$RetryToast(QuizQuestionListActivity.this).execute();
                            if (!sessionManager.isNetworkAvailable()) {
                                new QuizQuestionListActivity$RetryToast(QuizQuestionListActivity.this).execute();
                                SessionManager.showDialog(QuizQuestionListActivity.this, "No internet, Please check device internet connection !");
                            }
                        }
                    });
        } catch (Exception e) {
            // Only logs exceptions thrown while the call is being started.
            e.printStackTrace();
        }

    }
}
