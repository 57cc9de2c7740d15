package com.brarino;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brarino.activity.ActivityHomeScreen;
import com.brarino.activity.ActivitySplashScreen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends StandInTest {

    @Test
    public void launcherRegistersDeviceAndOpensHomeWithShelves() throws Exception {
        grantPermissions();
        Intent launch = context().getPackageManager().getLaunchIntentForPackage("com.brarino");
        assertEquals(ActivitySplashScreen.class.getName(), launch.getComponent().getClassName());
        final int devices = service.store.devices.size();
        Activity splash = launch(ActivitySplashScreen.class, launch);
        waitFor(() -> service.store.devices.size() > devices);
        idle(2000);
        final ActivityHomeScreen home = next(splash, ActivityHomeScreen.class);
        final RecyclerView recent = home.findViewById(R.id.rv_my_chat_list);
        waitFor(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() > 0);
        assertTrue(screen(home), screen(home).contains("Village Tales"));
    }

    @Test
    public void aStoppedServiceReachesTheCallersNetworkError() throws Exception {
        final ActivityHomeScreen home = home();
        service.stop();
        try {
            tab(home, 3);
            waitFor(() -> screen(home).contains("Something went wrong!"));
        } finally {
            service.restart();
        }
    }
}
