package com.brarino.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

class FragmentBookDetail$21 implements View.OnTouchListener {
    final FragmentBookDetail this$0;
    final /* synthetic */ RatingBar val$ratingBar;

    FragmentBookDetail$21(FragmentBookDetail fragmentBookDetail, RatingBar ratingBar) {
        this.this$0 = fragmentBookDetail;
        this.val$ratingBar = ratingBar;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 1) {
            float width = this.val$ratingBar.getWidth();
            float x = event.getX();
            // For example, width 500 and x 230 give 230/500*5 = 2.3, which truncates to 2, plus 1
            // = 3 stars.
            int stars = (int) ((x / width) * 5.0f) + 1;
            this.val$ratingBar.setRating(stars);
            v.setPressed(false);
        }
        if (event.getAction() == 0) {
            v.setPressed(true);
        }
        if (event.getAction() != 3) {
            return true;
        }
        v.setPressed(false);
        return true;
    }
}
