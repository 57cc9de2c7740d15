/*
 * Book-options handler that dismisses the fragment's dialog before calling
 * showRemoveCollcectionBookDialog on the fragment.
 */
package com.brarino.fragment;

import android.view.View;

class FragmentBookDetail$3$2 implements View.OnClickListener {
    final FragmentBookDetail$3 bookOptions;

    FragmentBookDetail$3$2(FragmentBookDetail$3 bookOptions) {
        this.bookOptions = bookOptions;
    }

    @Override
    public void onClick(View v) {
        this.bookOptions.fragment.dialog.dismiss();
        this.bookOptions.fragment.showRemoveCollcectionBookDialog();
    }
}
