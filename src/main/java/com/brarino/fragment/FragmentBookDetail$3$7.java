/*
 * Book-options handler that dismisses the dialog, stores Book_Id through sessionManager.setBookId,
 * and then shows FragmentMyCollection with "Flow" set to "Add". Because setBookId runs before
 * changeFragment, the id is already saved when the collection screen is created.
 */
package com.brarino.fragment;

import android.os.Bundle;
import android.view.View;

import com.brarino.R;

class FragmentBookDetail$3$7 implements View.OnClickListener {
    final FragmentBookDetail$3 bookOptions;

    FragmentBookDetail$3$7(FragmentBookDetail$3 bookOptions) {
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
