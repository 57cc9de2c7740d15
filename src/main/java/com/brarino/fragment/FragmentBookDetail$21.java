/*
 * Touch listener that sets the rating from where the finger lifts and toggles the view's pressed
 * state on down, up and cancel. It returns true for every event, so the bar's own touch handling
 * never runs.
 */
package com.brarino.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

class FragmentBookDetail$21 implements View.OnTouchListener {
    final FragmentBookDetail fragment;
    final RatingBar ratingBar;

    FragmentBookDetail$21(FragmentBookDetail fragment, RatingBar ratingBar) {
        this.fragment = fragment;
        this.ratingBar = ratingBar;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float width = this.ratingBar.getWidth();
            float x = event.getX();
            // Worked example: with width 500 and x 230, 230/500*5 = 2.3, which is truncated to 2,
            // then plus 1 gives 3 stars.
            int stars = (int) ((x / width) * 5.0f) + 1;
            this.ratingBar.setRating(stars);
            v.setPressed(false);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setPressed(true);
        }
        if (event.getAction() != MotionEvent.ACTION_CANCEL) {
            return true;
        }
        v.setPressed(false);
        return true;
    }
}
