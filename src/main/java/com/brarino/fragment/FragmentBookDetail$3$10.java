/*
 * Book-options handler, reached through the enclosing FragmentBookDetail$3's fragment field, that
 * dismisses the fragment's dialog and then calls StopReading.
 */
package com.brarino.fragment;

import android.view.View;

class FragmentBookDetail$3$10 implements View.OnClickListener {
    final FragmentBookDetail$3 bookOptions;

    FragmentBookDetail$3$10(FragmentBookDetail$3 bookOptions) {
        this.bookOptions = bookOptions;
    }

    @Override
    public void onClick(View v) {
        this.bookOptions.fragment.dialog.dismiss();
        this.bookOptions.fragment.StopReading();
    }
}
