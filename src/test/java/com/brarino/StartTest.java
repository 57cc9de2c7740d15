package com.brarino;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brarino.activity.ActivityHomeScreen;
import com.brarino.activity.ActivitySplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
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
        // This device registers anew, whatever an earlier launch registered.
        synchronized (service.store) {
            service.store.devices.clear();
        }
        Activity splash = launch(ActivitySplashScreen.class, launch);
        waitFor(() -> service.store.devices.size() > 0);
        idle(2000);
        final ActivityHomeScreen home = next(splash, ActivityHomeScreen.class);
        final RecyclerView recent = home.findViewById(R.id.rv_my_chat_list);
        waitFor(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() > 0);
        assertTrue(screen(home), screen(home).contains("Village Tales"));
    }

    @Test
    public void aFirstLaunchAsksForPermissionsThenOpensHomeOnce() {
        ActivityController<ActivitySplashScreen> controller = Robolectric.buildActivity(ActivitySplashScreen.class).setup();
        ActivitySplashScreen splash = controller.get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // The user allows them: the prompt's result comes, then the screen resumes.
        grantPermissions();
        controller.pause();
        splash.onRequestPermissionsResult(102, asked, new int[asked.length]);
        controller.resume();
        idle(2500);
        int homes = 0;
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            homes += started.getComponent() != null && ActivityHomeScreen.class.getName().equals(started.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, homes);
    }

    @Test
    public void aStoppedServiceReachesTheCallersNetworkError() throws Exception {
        final ActivityHomeScreen home = home();
        try (AutoCloseable down = stopped()) {
            tab(home, 3);
            waitFor(() -> screen(home).contains("Something went wrong!"));
        }
    }
}
