/*
 * Shows a quiz attempt summary built from string extras in the starting Intent, together with the
 * signed-in user's name, number and photo taken from SessionManager. onCreate binds and looks up
 * the views and fills the texts. It then shows a good or sad panel by the sign of the obtained
 * marks, and shows the Done button only for a detailed result. Done opens ActivityQuizResultDetail
 * with the quiz and attempt ids. The back image restarts QuizActivity in a fresh task. The logout
 * icon opens a confirmation dialog that clears the quiz login flags and moves to
 * QuizCheckActivity. sessionManager is created in onCreate, so Logout relies on onCreate having
 * run.
 */
package com.brarino.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarino.R;
import com.brarino.utils.SessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotAttemptAllResultActivity extends AppCompatActivity {

    Context context;
    SessionManager sessionManager;

    /**
     * onCreate replaces this default with the IsDetailResult extra and then calls equalsIgnoreCase
     * on it, so that extra must be present.
     */
    String IsDetailResult = "false";
    /**
     * Both ids are read from the Intent in onCreate and forwarded unchanged to
     * ActivityQuizResultDetail when Done is tapped.
     */
    String AttemptId;
    String QuizId;

    LinearLayout ll_good, ll_sad, ll_winer;
    TextView tv_Name, tv_Date;
    TextView tv_user_name, tv_user_Mobile;
    TextView tv_TotalQue, tv_AttemptedQue, tv_SkippedQue, tv_TotalMarks, tv_ObtainedMarks, tv_NegativeANS, tv_PositiveANS;

    /**
     * ButterKnife.bind fills only this field and profile_image; every other view here is looked up
     * by hand in onCreate.
     */
    @BindView(R.id.tv_Name_Mobile)
    TextView tv_Name_Mobile;

    Button btn_Done;

    @BindView(R.id.profile_image)
    CircleImageView profile_image;

    /**
     * Builds a full-width, centred confirmation dialog from layout_dialog_logout. Its yes button
     * logs out, opens QuizCheckActivity and closes this screen; its no button only dismisses the
     * dialog.
     */
    public void Logout() {
        final Dialog dialog = new Dialog(NotAttemptAllResultActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_logout);
        // The back key does not dismiss it, so only tv_no or tv_yes ends the dialog.
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starting from a copy of the dialog's current window attributes means only width and
        // gravity change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

        // These ids come from layout_dialog_logout, and the texts set below replace whatever that
        // layout holds.
        TextView tv_no = dialog.findViewById(R.id.tv_no);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_subtitle = dialog.findViewById(R.id.tv_subtitle);
        TextView tv_yes = dialog.findViewById(R.id.tv_yes);

        tv_title.setText("Logout");
        tv_subtitle.setText("Are you sure want to logout Test?");
        tv_yes.setText("Logout");

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both quiz login flags end up false, whatever getQuizType returns.
                sessionManager.setQuizOnlineLogin(false);
                sessionManager.setQuizOfflineLogin(false);
                if(sessionManager.getQuizType()){
                    sessionManager.setQuizOnlineLogin(false);
                }else{
                    sessionManager.setQuizOfflineLogin(false);
                }

                // finish removes this result screen, so going back from QuizCheckActivity does not
                // return here.
                Intent intent = new Intent(getBaseContext(), QuizCheckActivity.class);
                startActivity(intent);
                finish();
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_not_attempt_result);

        context = this;
        // This fills tv_Name_Mobile and profile_image, so it must follow setContentView.
        ButterKnife.bind(this);
        // sessionManager has to exist before the texts below are filled and before Logout can run.
        sessionManager = new SessionManager(context);

        ll_good = findViewById(R.id.ll_good);
        ll_sad = findViewById(R.id.ll_sad);
        ll_winer = findViewById(R.id.ll_winer);

        tv_Name = findViewById(R.id.tv_Name);
        tv_Date = findViewById(R.id.tv_Date);

        tv_user_name = findViewById(R.id.tv_user_name);
        tv_user_Mobile = findViewById(R.id.tv_user_Mobile);

        tv_TotalQue = findViewById(R.id.tv_TotalQue);
        tv_AttemptedQue = findViewById(R.id.tv_AttemptedQue);
        tv_SkippedQue = findViewById(R.id.tv_SkippedQue);
        tv_TotalMarks = findViewById(R.id.tv_TotalMarks);

        tv_ObtainedMarks = findViewById(R.id.tv_ObtainedMarks);
        tv_NegativeANS = findViewById(R.id.tv_NegativeANS);
        tv_PositiveANS = findViewById(R.id.tv_PositiveANS);

        btn_Done = findViewById(R.id.btn_Done);

        TextView textView = findViewById(R.id.tv_title);
        textView.setText("Welcome " + sessionManager.getName());

        tv_user_name.setText("Name - " + sessionManager.getName());

        // When getQuizType is true, the stored mobile value is labelled as an enrolment number,
        // e.g. name "Name" with 123 gives "Name (E-123)"; when false it gives "Name (M-123)".
        if (sessionManager.getQuizType()) {
            tv_user_Mobile.setText("EnrolmentNo - " + sessionManager.getMobile());
            tv_Name_Mobile.setText(sessionManager.getName() + " (E-" + sessionManager.getMobile() + ")");
        } else {
            tv_user_Mobile.setText("Mobile - " + sessionManager.getMobile());
            tv_Name_Mobile.setText(sessionManager.getName() + " (M-" + sessionManager.getMobile() + ")");
        }

        // Loads the session's photo into the round image and shows user_image until the photo
        // arrives. DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
        Glide.with(context)
                .load(sessionManager.getPhotoOnline())
                .placeholder(R.drawable.user_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(profile_image);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Hides the toolbar's own title, because the layout's tv_title carries the welcome text
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Bundle extras = new Bundle();

        tv_Name.setText("Test Name - " + getIntent().getStringExtra("QuizName"));
        try {
            // A missing QuizDateTime extra makes replace throw, and the catch then hides the date
            // row. Any "null" inside the text is shown as "N/A".
            tv_Date.setText("Attempt Date - " + getIntent().getStringExtra("QuizDateTime").replace("null", "N/A"));
        } catch (Exception ex) {
            tv_Date.setVisibility(View.GONE);
        }

        // Counts and marks arrive as strings and are shown unchanged.
        tv_TotalQue.setText(getIntent().getStringExtra("TotalQue"));
        tv_AttemptedQue.setText(getIntent().getStringExtra("AttemptedQue"));
        tv_SkippedQue.setText(getIntent().getStringExtra("SkippedQue"));
        tv_TotalMarks.setText(getIntent().getStringExtra("TotalMarks"));

        tv_PositiveANS.setText(getIntent().getStringExtra("CorrectMarks"));
        tv_NegativeANS.setText(getIntent().getStringExtra("NegativeMarks"));
        tv_ObtainedMarks.setText(getIntent().getStringExtra("ObtainedMarks"));

        // ObtainedMarks must be a numeric string such as "2.5" or "-1". A missing or non-numeric
        // value throws here, before any panel visibility is set.
        Double d = Double.valueOf(getIntent().getStringExtra("ObtainedMarks"));

        IsDetailResult = getIntent().getStringExtra("IsDetailResult");
        AttemptId = getIntent().getStringExtra("AttemptId");
        QuizId = getIntent().getStringExtra("QuizId");

        // A positive score such as "2.5" shows only ll_good. A score of "0" or "-1" shows only
        // ll_sad.
        if (d > 0) {
            ll_good.setVisibility(View.VISIBLE);
            ll_sad.setVisibility(View.GONE);
        } else {
            ll_good.setVisibility(View.GONE);
            ll_sad.setVisibility(View.VISIBLE);
        }

        // Only the text true, in any letter case, shows Done; any other value, e.g. "yes", hides
        // it.
        if (IsDetailResult.equalsIgnoreCase("true")) {
            btn_Done.setVisibility(View.VISIBLE);
        } else {
            btn_Done.setVisibility(View.GONE);
        }

        findViewById(R.id.iv_logOut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logout();
            }
        });

        final ImageView tv_back = findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With CLEAR_TASK, every activity of the old task is removed, so QuizActivity
                // starts as the only screen of a new task.
                Intent intent = new Intent(context, QuizActivity.class);
                // new task, clear top, clear task
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("id", "0");
                intent.putExtra("Flow", "Push");
                startActivity(intent);
                finish();
            }
        });

        btn_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityQuizResultDetail.class);
                intent.putExtra("QuizId", QuizId);
                intent.putExtra("QuizName", getIntent().getStringExtra("QuizName"));
                intent.putExtra("AttemptId", AttemptId);
                // The QuizDateTime extra is passed on under the different key QuizDate.
                intent.putExtra("QuizDate", getIntent().getStringExtra("QuizDateTime"));
                startActivity(intent);
            }
        });

    }
}
