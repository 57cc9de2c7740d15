/*
 * Click listener that opens a new FragmentOnlineBookStore in the R.id.nav_host_fragment container
 * through the fragment's changeFragment, passing true as its last argument.
 */
package com.brarino.fragment;

import android.os.Bundle;
import android.view.View;

import com.brarino.R;

class FragmentBookDetail$2 implements View.OnClickListener {
    final FragmentBookDetail fragment;

    FragmentBookDetail$2(FragmentBookDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentOnlineBookStore fragmentOnlineBookStore = new FragmentOnlineBookStore();
        Bundle b = new Bundle();
        // The store screen receives "Flow" set to "B" as its only argument.
        b.putString("Flow", "B");
        fragmentOnlineBookStore.setArguments(b);
        this.fragment.changeFragment(R.id.nav_host_fragment, fragmentOnlineBookStore, true);
    }
}
