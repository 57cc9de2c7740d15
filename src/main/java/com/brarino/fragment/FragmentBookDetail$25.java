/*
 * Broadcast receiver tied to the fragment. Its onReceive body is empty, so no received intent
 * changes any state.
 */
package com.brarino.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FragmentBookDetail$25 extends BroadcastReceiver {
    final FragmentBookDetail fragment;

    FragmentBookDetail$25(FragmentBookDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
