/*
 * Book-options handler that dismisses the fragment's dialog, then calls StopReading through the
 * enclosing FragmentBookDetail$3's fragment.
 */
package com.brarino.fragment;

import android.view.View;

class FragmentBookDetail$3$5 implements View.OnClickListener {
    final FragmentBookDetail$3 bookOptions;

    FragmentBookDetail$3$5(FragmentBookDetail$3 bookOptions) {
        this.bookOptions = bookOptions;
    }

    @Override
    public void onClick(View v) {
        this.bookOptions.fragment.dialog.dismiss();
        this.bookOptions.fragment.StopReading();
    }
}
