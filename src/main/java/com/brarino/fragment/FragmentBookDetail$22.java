package com.brarino.fragment;

import android.widget.RatingBar;

class FragmentBookDetail$22 implements RatingBar.OnRatingBarChangeListener {
    final FragmentBookDetail this$0;
    final /* synthetic */ RatingBar val$ratingBar;

    FragmentBookDetail$22(FragmentBookDetail fragmentBookDetail, RatingBar ratingBar) {
        this.this$0 = fragmentBookDetail;
        this.val$ratingBar = ratingBar;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public void onRatingChanged(RatingBar myRatingBar, float rating, boolean fromUser) {
        // Rating follows every change, including the programmatic setRating from the touch
        // handler, because fromUser is not checked.
        this.this$0.Rating = this.val$ratingBar.getRating();
    }
}
