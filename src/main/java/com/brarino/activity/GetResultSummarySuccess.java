/*
 * Parses the stored result-summary reply into SubmitQuizResultModel entries off the main thread,
 * then opens ResultActivity with the counts and marks of the first entry if it reports success.
 * Like the attempt-date task, it shares the activity's resultObj, pDialog and list fields. It must
 * run only after GetResultSummary has shown the dialog and stored the reply in resultObj.
 */
package com.brarino.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.brarino.parser.JsonParser;
import com.brarino.parser.XMLParser;
import com.brarino.utils.eBookXmlModel;

class GetResultSummarySuccess extends AsyncTask<Void, Void, Void> {
    final QuizAllDetailsResultActivity resultActivity;

    GetResultSummarySuccess(QuizAllDetailsResultActivity resultActivity) {
        super();
        this.resultActivity = resultActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        eBookXmlModel xmlModel = XMLParser.parseFeed(resultActivity.resultObj, "GetMockQuizResultSummaryResult");
        // The parsed list replaces submitQuizResultModels; each entry carries the response text
        // and the score fields forwarded below.
        resultActivity.submitQuizResultModels = JsonParser.getSubmitQuizResult(xmlModel.getResult());
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The dialog is closed first so it never stays up, whatever the reply holds.
        resultActivity.pDialog.dismiss();
        if (resultActivity.submitQuizResultModels.size() > 0 && resultActivity.submitQuizResultModels != null) {
            // A non-success response on entry 0 ends here without navigation or a message.
            if (resultActivity.submitQuizResultModels.get(0).response.equalsIgnoreCase("success")) {
                // Every score extra comes from entry 0, while quiz id, attempt id and date come
                // from the activity. So ResultActivity shows the attempt that was selected in the
                // spinner when the request went out.
                Intent intent = new Intent(resultActivity.activity, ResultActivity.class);
                intent.putExtra("QuizId", resultActivity.QuizId);
                intent.putExtra("AttemptId", resultActivity.AttemptId);
                intent.putExtra("TotalQue", resultActivity.submitQuizResultModels.get(0).TotalQue);
                intent.putExtra("AttemptedQue", resultActivity.submitQuizResultModels.get(0).AttemptedQue);
                intent.putExtra("SkippedQue", resultActivity.submitQuizResultModels.get(0).SkippedQue);
                intent.putExtra("TotalMarks", resultActivity.submitQuizResultModels.get(0).TotalMarks);
                intent.putExtra("ObtainedMarks", resultActivity.submitQuizResultModels.get(0).ObtainedMarks);
                intent.putExtra("CorrectMarks", resultActivity.submitQuizResultModels.get(0).CorrectMarks);
                intent.putExtra("NegativeMarks", resultActivity.submitQuizResultModels.get(0).NegativeMarks);
                // The quiz name is passed through from this activity's own launch intent, not from
                // the reply.
                intent.putExtra("QuizName", resultActivity.getIntent().getStringExtra("QuizName"));
                intent.putExtra("QuizDateTime", resultActivity.QuizDate);
                // The same "Flow" value "1" as the Result button sends, but this path also adds
                // the score extras and IsDetailResult.
                intent.putExtra("Flow", "1");
                intent.putExtra("IsDetailResult", resultActivity.submitQuizResultModels.get(0).IsDetailResult);
                resultActivity.startActivity(intent);
            }
        } else {
            // An empty list has no entry to read a message from.
            Toast.makeText(resultActivity.context, "Something went wrong!", Toast.LENGTH_LONG).show();
        }
    }
}
