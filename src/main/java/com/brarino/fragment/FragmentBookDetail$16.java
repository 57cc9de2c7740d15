package com.brarino.fragment;

import android.view.KeyEvent;
import android.view.View;

import com.brarino.R;

class FragmentBookDetail$16 implements View.OnKeyListener {
    final FragmentBookDetail this$0;

    FragmentBookDetail$16(FragmentBookDetail fragmentBookDetail) {
        this.this$0 = fragmentBookDetail;
    }

    @Override // android.view.View.OnKeyListener
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-up of key code 4, Back, is handled. Returning false otherwise lets other keys
        // and key-down reach default handling.
        if (event.getAction() != 1 || keyCode != 4) {
            return false;
        }
        // When the session back flag is set, Back replaces this screen with home instead of
        // popping the back stack.
        boolean back = this.this$0.sessionManager.getBack();
        if (back) {
            FragmentBookDetail fragmentBookDetail = this.this$0;
            fragmentBookDetail.changeFragment(R.id.nav_host_fragment, new FragmentHome(), false);
        } else {
            this.this$0.getFragmentManager().popBackStack();
        }
        return true;
    }
}
