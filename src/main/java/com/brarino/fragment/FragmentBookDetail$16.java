package com.brarino.fragment;

import android.view.KeyEvent;
import android.view.View;

import com.brarino.R;

class FragmentBookDetail$16 implements View.OnKeyListener {
    final FragmentBookDetail fragment;

    FragmentBookDetail$16(FragmentBookDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-up of Back is handled. Returning false otherwise lets other keys
        // and key-down reach default handling.
        if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // When the session back flag is set, Back replaces this screen with home instead of
        // popping the back stack.
        boolean back = this.fragment.sessionManager.getBack();
        if (back) {
            this.fragment.changeFragment(R.id.nav_host_fragment, new FragmentHome(), false);
        } else {
            this.fragment.getFragmentManager().popBackStack();
        }
        return true;
    }
}
