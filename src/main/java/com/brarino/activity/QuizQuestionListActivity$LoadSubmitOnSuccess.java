/*
 * Handles the server's reply to a submitted answer and moves the quiz on. doInBackground reads the
 * "InsertMockQuizAnswerResult" element of resultObj into submitQuizResultModels, leaving it null
 * when conversion fails. onPostExecute re-enables the Next, Skip and End Quiz buttons, then
 * branches. A missing or non-success reply opens the RetryToast dialog. On success it copies the
 * counts and either ends the quiz with a dialog, or shows the question at position and advances
 * position. It then restarts the test timer from the remaining time in the reply, with EndQuiz,
 * SubmitQuiz, FinalTimer and position shared through activity fields.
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

import com.brarino.R;
import com.brarino.parser.JsonParser;
import com.brarino.parser.XMLParser;
import com.brarino.utils.eBookXmlModel;

class QuizQuestionListActivity$LoadSubmitOnSuccess extends AsyncTask<Void, Void, Void> implements Html.ImageGetter {
    final QuizQuestionListActivity quizActivity;

    QuizQuestionListActivity$LoadSubmitOnSuccess(QuizQuestionListActivity quizActivity) {
        this.quizActivity = quizActivity;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Void doInBackground(Void... args) {
        // Only the JSON conversion sits inside the try, so a failure there leaves
        // submitQuizResultModels null for the retry branch.
        eBookXmlModel xmlModel = XMLParser.parseFeed(quizActivity.resultObj, "InsertMockQuizAnswerResult");
        try {
            quizActivity.submitQuizResultModels = JsonParser.InsertQuestionAnswerResult(xmlModel.getResult());
        } catch (Exception e) {
            // No result to read: onPostExecute offers the retry on the main thread.
            quizActivity.submitQuizResultModels = null;
        }
        return null;
    }

    /**
     * Runs on the main thread, so the view changes and dialogs below are allowed.
     */
    protected void onPostExecute(Void result) {
        quizActivity.pDialog.dismiss();
        // countDownTimer can be null if no question timer was ever built; the NullPointerException
        // is caught and logged so the rest still runs.
        try {
            quizActivity.countDownTimer.cancel();
        } catch (Exception e) {
            Log.e("QcounterTimer Exception", "InsertMockQuizAnswerResult Exception---@@@11");
        }
        // The buttons are re-enabled before branching, so they are usable after every outcome,
        // including the retry path.
        quizActivity.btn_Next.setEnabled(true);
        quizActivity.btn_Next.setClickable(true);
        quizActivity.btn_Skip.setEnabled(true);
        quizActivity.btn_Skip.setClickable(true);
        quizActivity.btn_end_quiz.setClickable(true);
        quizActivity.btn_end_quiz.setEnabled(true);
        // Null or empty results go to the retry dialog. Otherwise only the first element's
        // response decides success.
        if (quizActivity.submitQuizResultModels == null || quizActivity.submitQuizResultModels.isEmpty()) {
            new QuizQuestionListActivity$RetryToast(quizActivity).execute();
        } else if (quizActivity.submitQuizResultModels.get(0).response.equalsIgnoreCase("success")) {
            // Clears the typed answer so the next text question starts empty.
            quizActivity.fetAnswer.setText("");
            // SkippedCount and SkippedQue both take the server's skipped count. SkippedCount is
            // the one read below to choose the end-of-quiz dialog.
            quizActivity.SkippedCount = quizActivity.submitQuizResultModels.get(0).SkippedCount;
            quizActivity.TotalQue = quizActivity.submitQuizResultModels.get(0).TotalQue;
            quizActivity.AttemptedQue = quizActivity.submitQuizResultModels.get(0).AttemptedCount;
            quizActivity.SkippedQue = quizActivity.submitQuizResultModels.get(0).SkippedCount;
            // When EndQuiz is set, the quiz ends here. With FinalTimer false it shows the summary
            // dialog when IsSummaryResult is "1" and the thanks dialog otherwise. With FinalTimer
            // true it does the same only when SkippedCount is "0". For example, FinalTimer true
            // and SkippedCount "2" call AlartSkip("2").
            if (quizActivity.EndQuiz) {
                if (!quizActivity.FinalTimer) {
                    if (quizActivity.submitQuizResultModels.get(0).IsSummaryResult.equalsIgnoreCase("1")) {
                        quizActivity.submiteDialog();
                    } else {
                        quizActivity.thanksDialog();
                    }
                } else if (quizActivity.SkippedCount.equalsIgnoreCase("0")) {
                    if (quizActivity.submitQuizResultModels.get(0).IsSummaryResult.equalsIgnoreCase("1")) {
                        quizActivity.submiteDialog();
                    } else {
                        quizActivity.thanksDialog();
                    }
                } else {
                    quizActivity.AlartSkip(quizActivity.SkippedCount);
                }
            } else if (!quizActivity.SubmitQuiz) {
                // Uses the same QuestionType mapping as the skip task. For the radio types the
                // soft keyboard is hidden, with any failure to hide it ignored.
                if (quizActivity.questionListModels.get(quizActivity.position).QuestionType.equalsIgnoreCase("1")) {
                    quizActivity.radio_Group.setVisibility(View.VISIBLE);
                    quizActivity.rb_option1.setVisibility(View.VISIBLE);
                    quizActivity.rb_option2.setVisibility(View.VISIBLE);
                    quizActivity.rb_option3.setVisibility(View.VISIBLE);
                    quizActivity.rb_option4.setVisibility(View.VISIBLE);
                    quizActivity.ll_submit_Answer.setVisibility(View.GONE);
                    try {
                        QuizQuestionListActivity.hideSoftKeyboard(quizActivity.activity);
                    } catch (Exception e) {
                    }
                } else if (quizActivity.questionListModels.get(quizActivity.position).QuestionType.equalsIgnoreCase("2")) {
                    quizActivity.radio_Group.setVisibility(View.VISIBLE);
                    quizActivity.rb_option1.setVisibility(View.VISIBLE);
                    quizActivity.rb_option2.setVisibility(View.VISIBLE);
                    quizActivity.rb_option3.setVisibility(View.INVISIBLE);
                    quizActivity.rb_option4.setVisibility(View.INVISIBLE);
                    quizActivity.ll_submit_Answer.setVisibility(View.GONE);
                    try {
                        QuizQuestionListActivity.hideSoftKeyboard(quizActivity.activity);
                    } catch (Exception e) {
                    }
                } else if (quizActivity.questionListModels.get(quizActivity.position).QuestionType.equalsIgnoreCase("3")) {
                    quizActivity.radio_Group.setVisibility(View.GONE);
                    quizActivity.ll_submit_Answer.setVisibility(View.VISIBLE);
                }
                // KeypadType "1" gives digits only, while "0" and "2" give multi-line text. A null
                // value is caught and leaves the input type unchanged.
                try {
                    if (quizActivity.questionListModels.get(quizActivity.position).KeypadType.equalsIgnoreCase("0")) {
                        quizActivity.fetAnswer.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    } else if (quizActivity.questionListModels.get(quizActivity.position).KeypadType.equalsIgnoreCase("1")) {
                        quizActivity.fetAnswer.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else if (quizActivity.questionListModels.get(quizActivity.position).KeypadType.equalsIgnoreCase("2")) {
                        quizActivity.fetAnswer.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    }
                } catch (Exception e) {
                }
                // A non-numeric Time throws before any timer change and is only logged. Otherwise
                // the old timer is cancelled. A nonzero value such as "60" sets questionSec to
                // 60000 ms and starts a rebuilt timer, while "0" shows "No Timer".
                try {
                    Log.e("Question Remaning Sec", quizActivity.questionListModels.get(quizActivity.position).Time);
                    int questionSeconds = Integer.parseInt(quizActivity.questionListModels.get(quizActivity.position).Time);
                    quizActivity.questionCountDownTimer();
                    if (quizActivity.countDownTimer != null) {
                        quizActivity.countDownTimer.cancel();
                    }
                    if (questionSeconds != 0) {
                        quizActivity.questionSec = ((long) questionSeconds) * 1000;
                        quizActivity.questionCountDownTimer();
                        quizActivity.countDownTimer.start();
                    } else {
                        quizActivity.tv_q_timmer.setText("No Timer");
                    }
                } catch (Exception e) {
                    Log.e("QcounterTimer Exception", "InsertMockQuizAnswerResult Exception---@@@QQQ111");
                }
                // Views are filled only while position is inside the list. Afterwards position
                // moves on by one. For example, position 3 in a 10-item list shows item 3 and
                // leaves position at 4.
                if (quizActivity.questionListModels.size() > quizActivity.position) {
                    quizActivity.TotalQuestion = String.valueOf(quizActivity.questionListModels.size());
                    quizActivity.tv_question_no.setText("Que No: [" + quizActivity.questionListModels.get(quizActivity.position).QueNo + "/" + quizActivity.TotalQuestion + "]");
                    quizActivity.tv_index.setText(quizActivity.questionListModels.get(quizActivity.position).QueNo + ")");
                    Spannable spnQuestion = (Spannable) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(quizActivity.questionListModels.get(quizActivity.position).Question, Html.FROM_HTML_MODE_LEGACY, this, null) : Html.fromHtml(quizActivity.questionListModels.get(quizActivity.position).Question, this, null));
                    quizActivity.tv_question.setMovementMethod(LinkMovementMethod.getInstance());
                    quizActivity.tv_question.setText(spnQuestion);
                    Spannable spn_option1 = (Spannable) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(quizActivity.questionListModels.get(quizActivity.position).Option1, Html.FROM_HTML_MODE_LEGACY, this, null) : Html.fromHtml(quizActivity.questionListModels.get(quizActivity.position).Option1, this, null));
                    quizActivity.rb_option1.setMovementMethod(LinkMovementMethod.getInstance());
                    quizActivity.rb_option1.setText(spn_option1);
                    Spannable spn_option2 = (Spannable) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(quizActivity.questionListModels.get(quizActivity.position).Option2, Html.FROM_HTML_MODE_LEGACY, this, null) : Html.fromHtml(quizActivity.questionListModels.get(quizActivity.position).Option2, this, null));
                    quizActivity.rb_option2.setMovementMethod(LinkMovementMethod.getInstance());
                    quizActivity.rb_option2.setText(spn_option2);
                    Spannable spn_option3 = (Spannable) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(quizActivity.questionListModels.get(quizActivity.position).Option3, Html.FROM_HTML_MODE_LEGACY, this, null) : Html.fromHtml(quizActivity.questionListModels.get(quizActivity.position).Option3, this, null));
                    quizActivity.rb_option3.setMovementMethod(LinkMovementMethod.getInstance());
                    quizActivity.rb_option3.setText(spn_option3);
                    Spannable spn_option4 = (Spannable) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(quizActivity.questionListModels.get(quizActivity.position).Option4, Html.FROM_HTML_MODE_LEGACY, this, null) : Html.fromHtml(quizActivity.questionListModels.get(quizActivity.position).Option4, this, null));
                    quizActivity.rb_option4.setMovementMethod(LinkMovementMethod.getInstance());
                    quizActivity.rb_option4.setText(spn_option4);
                    quizActivity.position++;
                    // Attempt goes back to 1 and SubmittedAns to 0 for the new question, and the
                    // radio selection and focus are cleared so no earlier choice carries over.
                    quizActivity.Attempt = 1;
                    quizActivity.SubmittedAns = 0;
                    quizActivity.radio_Group.clearCheck();
                    quizActivity.radio_Group.clearFocus();
                }
            } else if (!quizActivity.FinalTimer) {
                if (quizActivity.submitQuizResultModels.get(0).IsSummaryResult.equalsIgnoreCase("1")) {
                    quizActivity.submiteDialog();
                } else {
                    quizActivity.thanksDialog();
                }
            } else if (quizActivity.SkippedCount.equalsIgnoreCase("0")) {
                if (quizActivity.submitQuizResultModels.get(0).IsSummaryResult.equalsIgnoreCase("1")) {
                    quizActivity.submiteDialog();
                } else {
                    quizActivity.thanksDialog();
                }
            } else {
                quizActivity.AlartSkip(quizActivity.SkippedCount);
            }
            // Runs after every success branch. The test timer is cancelled and restarted from the
            // reply's minutes and seconds. For example, "0" and "45" give 45 s, so testTime is
            // 45000 ms. If both are zero, no timer runs afterwards, and a parse failure is
            // swallowed before the cancel.
            try {
                quizActivity.SkippedCount = quizActivity.submitQuizResultModels.get(0).SkippedCount;
                Log.e("Insert Q Min Sec", quizActivity.submitQuizResultModels.get(0).minutes + ":" + quizActivity.submitQuizResultModels.get(0).Seconds);
                int minutes = Integer.parseInt(quizActivity.submitQuizResultModels.get(0).minutes);
                int seconds = Integer.parseInt(quizActivity.submitQuizResultModels.get(0).Seconds);
                if (quizActivity.testcountDownTimer != null) {
                    quizActivity.testcountDownTimer.cancel();
                }
                if (minutes != 0) {
                    int totalTime = (minutes * 60) + seconds;

                    quizActivity.testTime = ((long) totalTime) * 1000;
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
        } else {
            // A non-success reply shows the server's message in a snackbar and then opens the
            // retry dialog.
            quizActivity.showSnackBar(quizActivity.activity, quizActivity.submitQuizResultModels.get(0).message);
            new QuizQuestionListActivity$RetryToast(quizActivity).execute();
        }
    }

    /**
     * Same image handling as the skip task: it returns a placeholder LevelListDrawable at once and
     * lets LoadImage fill it in from source.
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
