/*
 * Book-options handler that closes the fragment's dialog first and then calls WantToRead on the
 * fragment.
 */
package com.brarino.fragment;

import android.view.View;

class FragmentBookDetail$3$11 implements View.OnClickListener {
    final FragmentBookDetail$3 bookOptions;

    FragmentBookDetail$3$11(FragmentBookDetail$3 bookOptions) {
        this.bookOptions = bookOptions;
    }

    @Override
    public void onClick(View v) {
        this.bookOptions.fragment.dialog.dismiss();
        this.bookOptions.fragment.WantToRead();
    }
}
