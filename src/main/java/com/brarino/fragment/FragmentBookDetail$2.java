package com.brarino.fragment;

import android.os.Bundle;
import android.view.View;

import com.brarino.R;

class FragmentBookDetail$2 implements View.OnClickListener {
    final FragmentBookDetail this$0;

    FragmentBookDetail$2(FragmentBookDetail fragmentBookDetail) {
        this.this$0 = fragmentBookDetail;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        FragmentOnlineBookStore order = new FragmentOnlineBookStore();
        Bundle b = new Bundle();
        // Arguments are set before the fragment is attached, as Android requires. Flow is "B" for
        // this entry point, and true is passed to changeFragment.
        b.putString("Flow", "B");
        order.setArguments(b);
        FragmentBookDetail fragmentBookDetail = this.this$0;
        fragmentBookDetail.changeFragment(R.id.nav_host_fragment, order, true);
    }
}
