package com.brarino.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.brarino.skyepub.LocalService;

class FragmentBookDetail$26 implements ServiceConnection {
    final FragmentBookDetail this$0;

    FragmentBookDetail$26(FragmentBookDetail fragmentBookDetail) {
        this.this$0 = fragmentBookDetail;
    }

    @Override // android.content.ServiceConnection
    public void onServiceConnected(ComponentName name, IBinder service) {
        // This cast assumes the bound service returns LocalService.LocalBinder.
        LocalService.LocalBinder binder = (LocalService.LocalBinder) service;
        this.this$0.ls = binder.getService();
        this.this$0.isBound = true;
    }

    @Override // android.content.ServiceConnection
    public void onServiceDisconnected(ComponentName name) {
        // Only the flag is cleared on disconnect, and ls still holds the last service reference.
        this.this$0.isBound = false;
    }
}
