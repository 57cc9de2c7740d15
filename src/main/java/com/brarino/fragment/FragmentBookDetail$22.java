/*
 * Keeps the fragment's Rating field in step with the bar.
 */
package com.brarino.fragment;

import android.widget.RatingBar;

class FragmentBookDetail$22 implements RatingBar.OnRatingBarChangeListener {
    final FragmentBookDetail fragment;
    final RatingBar ratingBar;

    FragmentBookDetail$22(FragmentBookDetail fragment, RatingBar ratingBar) {
        this.fragment = fragment;
        this.ratingBar = ratingBar;
    }

    @Override
    public void onRatingChanged(RatingBar myRatingBar, float rating, boolean fromUser) {
        // The value is read back from the captured ratingBar rather than from the rating
        // parameter.
        this.fragment.Rating = this.ratingBar.getRating();
    }
}
