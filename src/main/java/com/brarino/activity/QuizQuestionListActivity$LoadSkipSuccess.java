/*
 * Parses the server's list of skipped questions and shows the first one on the quiz screen.
 * doInBackground runs on a worker thread and turns the "GetMockQuizSkippedQuestionResult" element
 * of the activity's resultObj into questionListModels. onPostExecute runs on the main thread and
 * does the rest. It fills the question views, chooses option visibility and keyboard type, and
 * sets the Next or Submit label. It then restarts the test timer and the per-question timer from
 * values in the first model. All state lives in activity fields, and the task also acts as the
 * Html.ImageGetter for the question and option HTML.
 */
package com.brarino.activity;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brarino.R;
import com.brarino.parser.JsonParser;
import com.brarino.parser.XMLParser;

import java.util.ArrayList;

/**
 * Keeps no state besides the activity reference, so anything it loads, such as questionListModels,
 * EndQuiz or AttemptId, is left in the activity for later tasks to read.
 */
class QuizQuestionListActivity$LoadSkipSuccess extends AsyncTask<Void, Void, Void> implements Html.ImageGetter {
    final QuizQuestionListActivity quizActivity;

    QuizQuestionListActivity$LoadSkipSuccess(QuizQuestionListActivity quizActivity) {
        this.quizActivity = quizActivity;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Void doInBackground(Void... args) {
        quizActivity.questionListModels = new ArrayList<>();
        // resultObj must already hold the server response before execute() is called. The whole
        // list is replaced, so indexes into it refer to the skipped set from here on.
        quizActivity.questionListModels = JsonParser.getQuestionList(XMLParser.parseFeed(quizActivity.resultObj, "GetMockQuizSkippedQuestionResult").getResult());
        return null;
    }

    /**
     * Runs on the main thread after the parse, which is why every view update happens here and not
     * in doInBackground.
     */
    protected void onPostExecute(Void result) {
        quizActivity.pDialog.dismiss();
        // The running per-question timer is stopped before the new question's timer is built
        // further down.
        quizActivity.countDownTimer.cancel();
        quizActivity.btn_Next.setText("Next");
        Log.e("Skip q size", String.valueOf(quizActivity.questionListModels.size()));
        // An empty list hides the bottom bar. The later get(0) calls then throw
        // IndexOutOfBoundsException, which the empty catch blocks absorb, so no timer is started.
        if (quizActivity.questionListModels.size() <= 0 || quizActivity.questionListModels == null) {
            quizActivity.ll_bottom.setVisibility(View.GONE);
        } else if (quizActivity.questionListModels.get(0).response.equalsIgnoreCase("success")) {
            // TotalQuestion is the number of skipped questions returned. For example, 3 skipped
            // questions with QueNo 5 first give "Que No: [5/3]".
            quizActivity.TotalQuestion = String.valueOf(quizActivity.questionListModels.size());
            quizActivity.AttemptId = quizActivity.questionListModels.get(0).AttempId;
            quizActivity.tv_question_no.setText("Que No: [" + quizActivity.questionListModels.get(0).QueNo + "/" + quizActivity.TotalQuestion + "]");
            quizActivity.tv_question_mark.setText("Question Mark: " + quizActivity.questionListModels.get(0).QuestionMarks + " Negative Mark: " + quizActivity.questionListModels.get(0).NegativeMarks);
            quizActivity.tv_index.setText(quizActivity.questionListModels.get(0).QueNo + ")");
            // QuestionType "1" shows four radio options and "2" shows two, with options 3 and 4
            // INVISIBLE so they keep their layout space. "3" hides the radio group and shows the
            // typed-answer area. Any other value leaves visibility as it was.
            if (quizActivity.questionListModels.get(0).QuestionType.equalsIgnoreCase("1")) {
                quizActivity.radio_Group.setVisibility(View.VISIBLE);
                quizActivity.rb_option1.setVisibility(View.VISIBLE);
                quizActivity.rb_option2.setVisibility(View.VISIBLE);
                quizActivity.rb_option3.setVisibility(View.VISIBLE);
                quizActivity.rb_option4.setVisibility(View.VISIBLE);
                quizActivity.ll_submit_Answer.setVisibility(View.GONE);
            } else if (quizActivity.questionListModels.get(0).QuestionType.equalsIgnoreCase("2")) {
                quizActivity.radio_Group.setVisibility(View.VISIBLE);
                quizActivity.rb_option1.setVisibility(View.VISIBLE);
                quizActivity.rb_option2.setVisibility(View.VISIBLE);
                quizActivity.rb_option3.setVisibility(View.INVISIBLE);
                quizActivity.rb_option4.setVisibility(View.INVISIBLE);
                quizActivity.ll_submit_Answer.setVisibility(View.GONE);
            } else if (quizActivity.questionListModels.get(0).QuestionType.equalsIgnoreCase("3")) {
                quizActivity.radio_Group.setVisibility(View.GONE);
                quizActivity.ll_submit_Answer.setVisibility(View.VISIBLE);
            }
            // KeypadType "1" gives a digits-only keyboard, while "0" and "2" give multi-line text.
            // A null KeypadType makes equalsIgnoreCase throw, and the catch keeps the current
            // input type.
            try {
                if (quizActivity.questionListModels.get(0).KeypadType.equalsIgnoreCase("0")) {
                    quizActivity.fetAnswer.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                } else if (quizActivity.questionListModels.get(0).KeypadType.equalsIgnoreCase("1")) {
                    quizActivity.fetAnswer.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (quizActivity.questionListModels.get(0).KeypadType.equalsIgnoreCase("2")) {
                    quizActivity.fetAnswer.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                }
            } catch (Exception e) {
            }
            // The flags overload of Html.fromHtml exists from API 24 (N); older devices use the
            // two-argument form. Passing this as ImageGetter routes each img tag to getDrawable
            // below. LinkMovementMethod makes links inside the text respond to taps.
            Spannable spnQuestion = (Spannable) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(quizActivity.questionListModels.get(0).Question, Html.FROM_HTML_MODE_LEGACY, this, null) : Html.fromHtml(quizActivity.questionListModels.get(0).Question, this, null));
            quizActivity.tv_question.setMovementMethod(LinkMovementMethod.getInstance());
            quizActivity.tv_question.setText(spnQuestion);
            Spannable spn_option1 = (Spannable) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(quizActivity.questionListModels.get(0).Option1, Html.FROM_HTML_MODE_LEGACY, this, null) : Html.fromHtml(quizActivity.questionListModels.get(0).Option1, this, null));
            quizActivity.rb_option1.setMovementMethod(LinkMovementMethod.getInstance());
            quizActivity.rb_option1.setText(spn_option1);
            Spannable spn_option2 = (Spannable) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(quizActivity.questionListModels.get(0).Option2, Html.FROM_HTML_MODE_LEGACY, this, null) : Html.fromHtml(quizActivity.questionListModels.get(0).Option2, this, null));
            quizActivity.rb_option2.setMovementMethod(LinkMovementMethod.getInstance());
            quizActivity.rb_option2.setText(spn_option2);
            Spannable spn_option3 = (Spannable) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(quizActivity.questionListModels.get(0).Option3, Html.FROM_HTML_MODE_LEGACY, this, null) : Html.fromHtml(quizActivity.questionListModels.get(0).Option3, this, null));
            quizActivity.rb_option3.setMovementMethod(LinkMovementMethod.getInstance());
            quizActivity.rb_option3.setText(spn_option3);
            Spannable spn_option4 = (Spannable) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(quizActivity.questionListModels.get(0).Option4, Html.FROM_HTML_MODE_LEGACY, this, null) : Html.fromHtml(quizActivity.questionListModels.get(0).Option4, this, null));
            quizActivity.rb_option4.setMovementMethod(LinkMovementMethod.getInstance());
            quizActivity.rb_option4.setText(spn_option4);
            // With one skipped question left, the button reads Submit and EndQuiz is set, so the
            // submit task ends the quiz after this answer. With more left it stays Next.
            if (quizActivity.questionListModels.size() == 1) {
                quizActivity.btn_Next.setText("Submit");
                quizActivity.EndQuiz = true;
            } else {
                quizActivity.btn_Next.setText("Next");
                quizActivity.EndQuiz = false;
            }
        } else {
            // A non-success response shows the server's message and closes the activity.
            Toast.makeText(quizActivity.context, quizActivity.questionListModels.get(0).message, 1).show();
            quizActivity.finish();
        }
        // The test timer is cancelled and rebuilt from the server's remaining minutes and seconds.
        // For example, "2" and "30" give 150 s, so testTime is 150000 ms. If both are 0, the old
        // timer stays cancelled and none starts. A non-numeric value throws NumberFormatException,
        // which is swallowed with the same result.
        try {
            if (quizActivity.testcountDownTimer != null) {
                quizActivity.testcountDownTimer.cancel();
            }
            Log.e("Skip Q Min Sec", quizActivity.questionListModels.get(0).minutes + ":" + quizActivity.questionListModels.get(0).Seconds);
            int minutes = Integer.parseInt(quizActivity.questionListModels.get(0).minutes);
            int seconds = Integer.parseInt(quizActivity.questionListModels.get(0).Seconds);
            if (minutes != 0) {
                int totalTime = (minutes * 60) + seconds;
                quizActivity.testTime = ((long) totalTime) * 1000;
                // testTime is assigned first, then testCountDownTimer() is called, then
                // testcountDownTimer.start(); the submit task keeps the same order.
                quizActivity.testCountDownTimer();
                quizActivity.testcountDownTimer.start();
            } else if (seconds != 0) {
                int totalTime = (minutes * 60) + seconds;
                quizActivity.testTime = ((long) totalTime) * 1000;
                quizActivity.testCountDownTimer();
                quizActivity.testcountDownTimer.start();
            }
        } catch (Exception e) {
        }
        // Time holds the question's seconds. For example, "45" sets questionSec to 45000 ms and
        // starts the question timer, while "0" shows "No Timer" and leaves it stopped.
        try {
            if (quizActivity.countDownTimer != null) {
                quizActivity.countDownTimer.cancel();
                quizActivity.questionCountDownTimer();
            }
            Log.e("Question Remaining Sec", quizActivity.questionListModels.get(0).Time);
            int questionSeconds = Integer.parseInt(quizActivity.questionListModels.get(0).Time);
            if (questionSeconds != 0) {
                quizActivity.questionSec = ((long) questionSeconds) * 1000;
                quizActivity.questionCountDownTimer();
                quizActivity.countDownTimer.start();
            } else {
                quizActivity.tv_q_timmer.setText("No Timer");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Html.fromHtml calls this once per img tag. It returns at once a LevelListDrawable holding
     * the placeholder at level 0, sized to the placeholder's intrinsic size. The same drawable and
     * the source are handed to LoadImage so it can be filled in after the image is fetched.
     */
    public Drawable getDrawable(String source) {
        LevelListDrawable mDrawable = new LevelListDrawable();
        Drawable empty = quizActivity.getResources().getDrawable(R.drawable.placeholder_landscape);
        mDrawable.addLevel(0, 0, empty);
        mDrawable.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
        new QuizQuestionListActivity$LoadImage(quizActivity).execute(source, mDrawable);
        return mDrawable;
    }
}
