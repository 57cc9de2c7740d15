/*
 * Handles taps on the book detail screen's back control: if the session's back flag is set,
 * FragmentHome replaces the screen; otherwise the fragment back stack is popped.
 */
package com.brarino.fragment;

import android.view.View;

import com.brarino.R;

class BackClickListener implements View.OnClickListener
{
    private final FragmentBookDetail fragment;

    BackClickListener(FragmentBookDetail fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        if (fragment.sessionManager.getBack())
        {
            fragment.changeFragment(R.id.flPlaceHolder, new FragmentHome(), false);
        } else
        {
            fragment.getFragmentManager().popBackStack();
        }
    }
}
