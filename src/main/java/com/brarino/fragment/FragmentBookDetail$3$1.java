/*
 * Book-options handler that dismisses the fragment's dialog, saves Book_Id with
 * sessionManager.setBookId, and opens FragmentMyCollection with "Flow" set to "Add". The id is
 * stored before the screen change, so it is in the session by the time FragmentMyCollection is
 * created.
 */
package com.brarino.fragment;

import android.os.Bundle;
import android.view.View;

import com.brarino.R;

class FragmentBookDetail$3$1 implements View.OnClickListener {
    final FragmentBookDetail$3 bookOptions;

    FragmentBookDetail$3$1(FragmentBookDetail$3 bookOptions) {
        this.bookOptions = bookOptions;
    }

    @Override
    public void onClick(View v) {
        this.bookOptions.fragment.dialog.dismiss();
        this.bookOptions.fragment.sessionManager.setBookId(this.bookOptions.fragment.Book_Id);
        FragmentMyCollection fragmentMyCollection = new FragmentMyCollection();
        Bundle b = new Bundle();
        b.putString("Flow", "Add");
        fragmentMyCollection.setArguments(b);
        this.bookOptions.fragment.changeFragment(R.id.nav_host_fragment, fragmentMyCollection, true);
    }
}
