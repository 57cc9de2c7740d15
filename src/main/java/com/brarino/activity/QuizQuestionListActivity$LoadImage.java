/*
 * Runs one download per image. doInBackground gets the image URL and the LevelListDrawable that
 * the question text already shows, and reads the bitmap from the network. onPostExecute, on the UI
 * thread, installs the bitmap in that drawable and refreshes the question and the four option
 * views of the owning QuizQuestionListActivity.
 */
package com.brarino.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

/**
 * Fetches an image of a question's HTML. The placeholder at level 0 of the drawable is replaced
 * by the image at level 1, and the question and options are set again so they redraw with it.
 */
class QuizQuestionListActivity$LoadImage extends AsyncTask<Object, Void, Bitmap> {
    final QuizQuestionListActivity quizActivity;
    private LevelListDrawable mDrawable;

    QuizQuestionListActivity$LoadImage(QuizQuestionListActivity quizActivity) {
        this.quizActivity = quizActivity;
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        String source = (String) params[0];
        // Kept in a field because onPostExecute receives only the bitmap. params[0] must be a
        // String and params[1] a LevelListDrawable, or these casts throw.
        mDrawable = (LevelListDrawable) params[1];
        try {
            InputStream is = new URL(source).openStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        } catch (Exception e) {
            Log.e("LoadImage", String.valueOf(e.getMessage()));
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A failed download or decode leaves the placeholder at level 0 and changes no text.
        if (bitmap == null) {
            return;
        }
        BitmapDrawable d = new BitmapDrawable(quizActivity.getResources(), bitmap);
        mDrawable.addLevel(1, 1, d);
        // Bounds follow the bitmap's pixel size, so a 300x120 image gets bounds 0,0,300,120 inside
        // the text.
        mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        mDrawable.setLevel(1);
        quizActivity.tv_question.setText(quizActivity.tv_question.getText());
        quizActivity.rb_option1.setText(quizActivity.rb_option1.getText());
        quizActivity.rb_option2.setText(quizActivity.rb_option2.getText());
        quizActivity.rb_option3.setText(quizActivity.rb_option3.getText());
        quizActivity.rb_option4.setText(quizActivity.rb_option4.getText());
    }
}
