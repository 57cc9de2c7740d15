/*
 * Service connection that, once bound, stores the LocalService from the binder in the fragment's
 * ls field and sets isBound. A disconnect only clears isBound and leaves ls as it was.
 */
package com.brarino.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.brarino.skyepub.LocalService;

class FragmentBookDetail$26 implements ServiceConnection {
    final FragmentBookDetail fragment;

    FragmentBookDetail$26(FragmentBookDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // This cast assumes the bound service returns LocalService.LocalBinder.
        LocalService.LocalBinder binder = (LocalService.LocalBinder) service;
        this.fragment.ls = binder.getService();
        // isBound becomes true only after ls has been assigned.
        this.fragment.isBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.fragment.isBound = false;
    }
}
