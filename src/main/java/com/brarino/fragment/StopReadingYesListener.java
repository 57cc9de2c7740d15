/*
 * Handles Yes in the stop-reading dialog: the dialog closes first, then the fragment removes the
 * book from reading, and that reply rewrites btn_Read.
 */
package com.brarino.fragment;

import android.app.Dialog;
import android.view.View;

class StopReadingYesListener implements View.OnClickListener
{
    private final FragmentBookDetail fragment;
    private final Dialog dialog;

    StopReadingYesListener(FragmentBookDetail fragment, Dialog dialog)
    {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.cancel();
        fragment.CallRemoveBookInReadingAPI();
    }
}
