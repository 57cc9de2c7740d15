/*
 * Hosts the quiz section. onCreate shows the session user's name and mobile with the online photo,
 * then wires two tab labels. Each tab passes a new list fragment to show(), which swaps it into
 * quiz_container. The upcoming list is added only on a fresh start; after recreation the fragment
 * manager restores whichever list was showing. Back always goes to QuizCheckActivity and closes
 * this screen.
 */
package com.brarino.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brarino.R;
import com.brarino.fragment.EarlierQuizListFragment;
import com.brarino.fragment.UpcomingQuizListFragment;
import com.brarino.utils.SessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The quiz home of a signed-in quiz user: the user's photo and name over two tabs, upcoming
 * quizzes (shown first) and earlier quizzes with their results.
 */
public class QuizActivity extends AppCompatActivity {

    @BindView(R.id.profile_image)
    CircleImageView profile_image;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        ((TextView) findViewById(R.id.tv_name)).setText(sessionManager.getName() + " (" + sessionManager.getMobile() + ")");
        try {
            Glide.with(this).load(sessionManager.getPhotoOnline()).placeholder(R.drawable.profile).into(profile_image);
        } catch (Exception e) {
        }
        findViewById(R.id.tv_upcoming).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new UpcomingQuizListFragment());
            }
        });
        findViewById(R.id.tv_earlier).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new EarlierQuizListFragment());
            }
        });
        // Without this check a rotation would add a second upcoming list over the one the
        // framework restores.
        if (savedInstanceState == null) {
            show(new UpcomingQuizListFragment());
        }
    }

    /**
     * Each call replaces whatever fragment is in quiz_container, so tapping the same tab twice
     * builds a new list. commitAllowingStateLoss lets the swap happen even after state was saved,
     * but such a swap can be lost on restore.
     */
    void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.quiz_container, fragment).commitAllowingStateLoss();
    }

    /**
     * Back leaves the quiz section for the quiz sign-in screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, QuizCheckActivity.class));
        finish();
    }
}
