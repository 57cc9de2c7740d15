package com.brarino.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FragmentBookDetail$25 extends BroadcastReceiver {
    final FragmentBookDetail this$0;

    FragmentBookDetail$25(FragmentBookDetail fragmentBookDetail) {
        this.this$0 = fragmentBookDetail;
    }

    /**
     * The body is empty, so every broadcast delivered here is ignored.
     */
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
    }
}
