/*
 * Shows upcoming quizzes as list rows and starts a chosen quiz. Each row shows the quiz details
 * and a button whose label and enabled state follow the completion and pause flags. In quiz-type
 * mode a tap stores the row in Pos and its pause state in FlagCheck, then StartQuizExam sends a
 * SOAP request. On success, LoadActiveTestBlock parses the reply off the UI thread and then either
 * resumes straight into the question list or shows ConfirmDialog first. These steps share adapter
 * fields such as Pos, FlagCheck, resultObj, Status, msg and the session and dialog helpers, so Pos
 * and FlagCheck must be set before the request starts.
 */
package com.brarino.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarino.R;
import com.brarino.activity.QuizQuestionListActivity;
import com.brarino.model.UpcomingQuizModel;
import com.brarino.parser.XMLParser;
import com.brarino.request.GetQuizExam;
import com.brarino.utils.AppConstants;
import com.brarino.utils.CustomResponseDialog;
import com.brarino.utils.SessionManager;
import com.brarino.utils.eBookXmlModel;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class UpcomingQuizAdapter extends RecyclerView.Adapter<UpcomingQuizAdapter.ViewHolder> {
    private String EnrolmentNo;
    private String deviceId;
    private String ActiveTest;
    private String ResponceData;
    SessionManager sessionManager;
    CustomResponseDialog customResponseDialog;
    /**
     * Index of the row whose button was last tapped in quiz-type mode; onPostExecute and the
     * confirm dialog's submit button read it later to pick the quiz to open.
     */
    int Pos = 0;
    /**
     * True when the tapped quiz has IsPaused other than "0"; after a successful start it decides
     * between resuming directly and asking for confirmation.
     */
    boolean FlagCheck = false;
    Context mContext;
    Activity activity;
    ArrayList<UpcomingQuizModel> chaturmasArrayList;
    private String mobile;

    /**
     * The same activity is kept twice: as mContext for intents, toasts and dialogs, and as
     * activity for resources, the content resolver and finish().
     */
    public UpcomingQuizAdapter(Activity mContext, ArrayList<UpcomingQuizModel> chaturmasArrayList) {
        this.mContext = mContext;
        this.activity = mContext;
        this.chaturmasArrayList = chaturmasArrayList;
    }

    @Override
    public UpcomingQuizAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_quiz_upcoming, parent, false);
        return new UpcomingQuizAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return chaturmasArrayList.size();
    }


    @Override
    public void onBindViewHolder(final UpcomingQuizAdapter.ViewHolder holder, final int position) {
        holder.tv_title.setText(chaturmasArrayList.get(position).Title );
        holder.tv_description.setText(Html.fromHtml("<b></b> " + chaturmasArrayList.get(position).Description));
        holder.tv_Duration.setText(Html.fromHtml("<b>Duration :</b> " + chaturmasArrayList.get(position).Duration + " Minutes"));
        holder.tv_TotalQue.setText(Html.fromHtml("Total Question :" + chaturmasArrayList.get(position).TotalQue));
        holder.tv_TotalMark.setText(Html.fromHtml("Total Mark :" + chaturmasArrayList.get(position).TotalMark));
        // An empty Instructions value, or the text "null" in any case, hides the instructions
        // view.
        if (chaturmasArrayList.get(position).Instructions.equalsIgnoreCase("") || chaturmasArrayList.get(position).Instructions.equalsIgnoreCase("null")) {
            holder.tv_ruls.setVisibility(View.GONE);
        } else {
            holder.tv_ruls.setVisibility(View.VISIBLE);
        }
        // The text is set even when the view is hidden, so a recycled row never keeps another
        // quiz's instructions.
        holder.tv_ruls.setText("" + Html.fromHtml("<b></b>") + Html.fromHtml(chaturmasArrayList.get(position).Instructions));
        // Both branches reset the background, text colour and enabled state because holders are
        // recycled. Without this, a row reused from a completed quiz would stay disabled.
        if (chaturmasArrayList.get(position).IsCompleted.equalsIgnoreCase("1")) {
            holder.btn_start.setText("Completed");
            holder.btn_start.setClickable(false);
            holder.btn_start.setEnabled(false);
            holder.btn_start.setBackgroundResource(R.drawable.rounded_corners_3);
            holder.btn_start.setTextColor(activity.getResources().getColor(R.color.black));
        } else {
            holder.btn_start.setBackgroundResource(R.drawable.rounded_corners_red_bg);
            holder.btn_start.setTextColor(activity.getResources().getColor(R.color.white));
            holder.btn_start.setClickable(true);
            holder.btn_start.setEnabled(true);
            // Any IsPaused value other than "0", for example "1", shows Resume instead of Start.
            if (!chaturmasArrayList.get(position).IsPaused.equalsIgnoreCase("0")) {
                holder.btn_start.setText("Resume");
                FlagCheck = true;
            } else {
                holder.btn_start.setText("Start");
                FlagCheck = false;
            }
        }
        holder.btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sessionManager is created in the ViewHolder constructor, so it exists by the
                // time any button can be clicked.
                if (sessionManager.getQuizType()) {
                    // The position is read at click time rather than taken from the bound
                    // position, so it still matches the row after the list shifts.
                    Pos = holder.getAdapterPosition();
                    // Resume or start depends on the clicked quiz, not on the last bound row
                    FlagCheck = !chaturmasArrayList.get(Pos).IsPaused.equalsIgnoreCase("0");
                    StartQuizExam();
                } else {
                    // Outside quiz-type mode the question list opens directly, with no server
                    // call, and gets the same five extras as the online path.
                    Intent intent = new Intent(mContext, QuizQuestionListActivity.class);
                    intent.putExtra("QuizId", chaturmasArrayList.get(holder.getAdapterPosition()).QuizId);
                    intent.putExtra("QuizName", chaturmasArrayList.get(holder.getAdapterPosition()).Title);
                    intent.putExtra("TotalQuestion", chaturmasArrayList.get(holder.getAdapterPosition()).TotalQue);
                    intent.putExtra("AttemptId", chaturmasArrayList.get(holder.getAdapterPosition()).AttemptId);
                    intent.putExtra("Duration", chaturmasArrayList.get(holder.getAdapterPosition()).Duration);
                    mContext.startActivity(intent);
                }
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_description;
        TextView tv_ruls;
        TextView tv_TotalMark;
        TextView tv_Duration;
        TextView tv_TotalQue;
        Button btn_start;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_description = view.findViewById(R.id.tv_description);
            tv_TotalQue = view.findViewById(R.id.tv_TotalQue);
            tv_TotalMark = view.findViewById(R.id.tv_TotalMark);
            tv_Duration = view.findViewById(R.id.tv_Duration);
            tv_ruls = view.findViewById(R.id.tv_ruls);
            btn_start = view.findViewById(R.id.btn_start);
            // These are adapter fields, so each new holder replaces the helpers made by earlier
            // holders; all of them use the adapter's context.
            sessionManager = new SessionManager(mContext);
            customResponseDialog = new CustomResponseDialog(mContext);
        }

    }

    /**
     * State passed between the SOAP callback and LoadActiveTestBlock: resultObj is the raw result,
     * responce is the extracted text, and Status and msg are what onPostExecute acts on.
     */
    String responce;
    String Status;
    String msg;
    String resultObj;

    /**
     * The task is started with no arguments. doInBackground parses the stored result off the UI
     * thread, and onPostExecute handles the outcome on the UI thread.
     */
    public class LoadActiveTestBlock extends AsyncTask<Context, Void, Void> {

        @Override
        protected Void doInBackground(Context... params) {

            // The parser is given the result element name, and getResult yields text that is
            // expected to be a JSON array.
            eBookXmlModel eBook = XMLParser.parseFeed(resultObj, "StartQuizExamResult");

            responce = eBook.getResult();

            Log.e("ActiveTestBlock--->", responce);

            // A reply that does not parse, or holds no entry, is a failure.
            Status = null;
            msg = "Something went wrong!";
            try {
                // For example, [{"Status":"Success","ResponseMessage":"Started"}] sets Status to
                // "Success", which passes the case-insensitive check in onPostExecute.
                JSONArray jsonArray = new JSONArray(responce);
                // Each pass overwrites Status and msg, so only the last element counts.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jSONObject = jsonArray.getJSONObject(i);
                    Status = jSONObject.getString("Status");
                    msg = jSONObject.getString("ResponseMessage");

                }

            } catch (JSONException e) {
                Status = null;
                msg = "Something went wrong!";
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            customResponseDialog.hideCustomeDialog();
            // Calling equalsIgnoreCase on the literal keeps a null Status from a failed parse out
            // of a crash; it falls through to the toast instead.
            if ("success".equalsIgnoreCase(Status)) {
                // A paused quiz resumes straight into the question list, while a fresh start goes
                // through the confirmation dialog.
                if (FlagCheck) {
                    // Both session flags are set before launching, matching the submit path in
                    // ConfirmDialog.
                    sessionManager.setQuizOnlineLogin(true);
                    sessionManager.setQuizType(true);
                    Intent intent = new Intent(mContext, QuizQuestionListActivity.class);
                    intent.putExtra("QuizId", chaturmasArrayList.get(Pos).QuizId);
                    intent.putExtra("QuizName", chaturmasArrayList.get(Pos).Title);
                    intent.putExtra("TotalQuestion", chaturmasArrayList.get(Pos).TotalQue);
                    intent.putExtra("AttemptId", chaturmasArrayList.get(Pos).AttemptId);
                    intent.putExtra("Duration", chaturmasArrayList.get(Pos).Duration);
                    mContext.startActivity(intent);

                } else {
                    ConfirmDialog();

                }
            } else {
                // Shows the server's ResponseMessage, or the default text when parsing failed or
                // the array was empty.
                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
            }
        }
    }

    //Confirmation dialog before starting the quiz exam
    final void ConfirmDialog() {
        // The dialog has no title and spans the full width, centred; its transparent window
        // background lets the layout's own shape show.
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.quiz_confirm_dailog);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(lWindowParams);
        dialog.show();
        CircleImageView photoqr = dialog.findViewById(R.id.photoqr);
        TextView nameqr = dialog.findViewById(R.id.nameqr);
        TextView enrolqr = dialog.findViewById(R.id.enrolqr);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView submit = dialog.findViewById(R.id.submit);
        // The photo comes from a session value, and the placeholder is shown until loading
        // completes; results are cached on disk.
        Glide.with(mContext).load(sessionManager.getPhotoOnline()).placeholder(R.drawable.no_image_avilable1).diskCacheStrategy(DiskCacheStrategy.ALL).into(photoqr);
        nameqr.setText("Name - " + sessionManager.getName());
        // The enrolment line shows the session's mobile value.
        enrolqr.setText("Enrolment No - " + sessionManager.getMobile());
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit launches the question list for the quiz at Pos with the same extras as
                // the resume path.
                dialog.cancel();
                sessionManager.setQuizOnlineLogin(true);
                sessionManager.setQuizType(true);
                Intent intent = new Intent(mContext, QuizQuestionListActivity.class);
                intent.putExtra("QuizId", chaturmasArrayList.get(Pos).QuizId);
                intent.putExtra("QuizName", chaturmasArrayList.get(Pos).Title);
                intent.putExtra("TotalQuestion", chaturmasArrayList.get(Pos).TotalQue);
                intent.putExtra("AttemptId", chaturmasArrayList.get(Pos).AttemptId);
                intent.putExtra("Duration", chaturmasArrayList.get(Pos).Duration);
                mContext.startActivity(intent);

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Cancel clears the online-login flag and finishes the host activity, so the user
                // leaves the list screen entirely.
                sessionManager.setQuizOnlineLogin(false);
                activity.finish();
            }
        });

    }

    //StartQuizExam SOAP call
    final void StartQuizExam() {
        // A new progress dialog replaces the one made by the holder; either onError or
        // onPostExecute hides it.
        customResponseDialog = new CustomResponseDialog(mContext);
        customResponseDialog.showCustomDialog();
        // The device's ANDROID_ID is sent with the request as the device identifier.
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            // The request names the namespace, endpoint, method and SOAP action. GetQuizExam
            // carries the key, the QuizId of the row at Pos, the session's mobile value and the
            // device id.
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "StartQuizExam", "http://tempuri.org/StartQuizExam", new GetQuizExam("YOUR_API_KEY", chaturmasArrayList.get(Pos).QuizId, sessionManager.getMobile(), androidId), null, new JSoapCallback() {
                @Override
                public void onDebugMessage(String tag, String message) {
                    super.onDebugMessage(tag, message);
                }

                @Override
                public void onError(int errorNumber) {
                    // On failure the dialog is hidden and a generic toast is shown. The error code
                    // maps 0 to network, 1 to parsing and anything else to unknown, and is only
                    // logged.
                    customResponseDialog.hideCustomeDialog();
                    Toast.makeText(mContext, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    String errorMessage;
                    switch (errorNumber) {
                        case 0:
                            errorMessage = "Network error";
                            break;
                        case 1:
                            errorMessage = "Parsing error";
                            break;
                        default:
                            errorMessage = "Unknown error";
                            break;
                    }
                    Log.v("JSoapExample", errorMessage);
                }

                @Override
                public void onSuccess(Object result) {
                    // The result is stored as a string before the task starts, because the task
                    // reads it from this field and not from an argument.
                    resultObj = result.toString();
                    System.out.println("There!");
                    new UpcomingQuizAdapter.LoadActiveTestBlock().execute();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
