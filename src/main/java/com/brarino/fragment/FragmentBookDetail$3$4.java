/*
 * Book-options handler that dismisses the fragment's dialog and then opens showBookReviewDialog on
 * the fragment.
 */
package com.brarino.fragment;

import android.view.View;

class FragmentBookDetail$3$4 implements View.OnClickListener {
    final FragmentBookDetail$3 bookOptions;

    FragmentBookDetail$3$4(FragmentBookDetail$3 bookOptions) {
        this.bookOptions = bookOptions;
    }

    @Override
    public void onClick(View v) {
        this.bookOptions.fragment.dialog.dismiss();
        this.bookOptions.fragment.showBookReviewDialog();
    }
}
