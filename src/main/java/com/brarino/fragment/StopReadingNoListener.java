/*
 * Closes the stop-reading confirmation when No is tapped; the book's reading state and btn_Read's
 * label stay unchanged.
 */
package com.brarino.fragment;

import android.app.Dialog;
import android.view.View;

class StopReadingNoListener implements View.OnClickListener
{
    private final FragmentBookDetail fragment;
    private final Dialog dialog;

    StopReadingNoListener(FragmentBookDetail fragment, Dialog dialog)
    {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.cancel();
    }
}
