/*
 * Shows a dialog saying the answer could not be sent, with a Retry action that submits again.
 * doInBackground does nothing, so the task only defers building the dialog to onPostExecute on the
 * main thread. Retry bumps the activity's Attempt counter and calls SubmitQuizAPI with the current
 * isSkipcheck flag.
 */
package com.brarino.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brarino.R;

class QuizQuestionListActivity$RetryToast extends AsyncTask<Void, Void, Void> {
    final QuizQuestionListActivity quizActivity;

    QuizQuestionListActivity$RetryToast(QuizQuestionListActivity quizActivity) {
        this.quizActivity = quizActivity;
    }

    protected Void doInBackground(Void... arg0) {
        return null;
    }

    /**
     * Builds a title-less dialog, full width and centred, with a transparent window background so
     * only the layout's own background shows. Being cancelable, it can be dismissed without
     * retrying.
     */
    protected void onPostExecute(Void result) {
        final Dialog dialog = new Dialog(quizActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_network);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        TextView tv_retry = dialog.findViewById(R.id.btn_retry);
        TextView tv_resubmit = dialog.findViewById(R.id.tv_resubmit);
        TextView tv_eng = dialog.findViewById(R.id.tv_eng);
        TextView tv_hindi = dialog.findViewById(R.id.tv_hindi);
        tv_retry.setText("Retry");
        tv_resubmit.setText("Resubmit");
        tv_eng.setText("Sorry! Application is not able to receive your Answer – Please ensure proper Internet connectivity and click Continue to proceed!");
        tv_hindi.setText("क्षमस्व! आपके व्दारा दिया गया उत्तर सिस्टिम में प्रविष्ट नही हो पा रहा है! कॄपया इंटरनेट कनेक्शन सुनिश्चित करके पुन: प्रयास करें!");
        // Closes the dialog and counts one more attempt, for example Attempt 1 becomes 2. It then
        // calls SubmitQuizAPI again with the unchanged isSkipcheck. A later success in the submit
        // task sets Attempt back to 1.
        tv_retry.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
                quizActivity.Attempt = quizActivity.Attempt + 1;
                quizActivity.SubmitQuizAPI(quizActivity.isSkipcheck);
            }
        });
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }
}
