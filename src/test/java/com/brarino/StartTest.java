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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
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
    public void aFirstLaunchAsksForPermissionsThenOpensHomeOnce() throws Exception {
        // The user allows them all, or the camera alone: the prompt's result comes, then the
        // screen resumes. Either way home opens once, the device registers once, and nothing is
        // asked again.
        for (int[] results : new int[][]{{0, 0, 0}, {0, -1, -1}}) {
            // Each round starts with all three permissions denied, so the splash's setup asks for
            // them and the request is captured.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            // Cleared each round so the Register Device log count below covers this round only.
            ShadowLog.reset();
            ActivityController<ActivitySplashScreen> controller = Robolectric.buildActivity(ActivitySplashScreen.class).setup();
            ActivitySplashScreen splash = controller.get();
            ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
            // Grants follow the results: the camera in both rounds, storage only when results[1]
            // is 0, which is PackageManager.PERMISSION_GRANTED; -1 is PERMISSION_DENIED.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            if (results[1] == 0) {
                grantPermissions();
            }
            // The result is delivered while paused and the activity is then resumed, the order
            // Android uses after a prompt.
            controller.pause();
            splash.onRequestPermissionsResult(102, request.requestedPermissions, results);
            controller.resume();
            idle(2500);
            settle();
            int homes = 0;
            // Drains every started intent, counting those aimed at ActivityHomeScreen.
            for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
                homes += started.getComponent() != null && ActivityHomeScreen.class.getName().equals(started.getComponent().getClassName()) ? 1 : 0;
            }
            assertEquals(1, homes);
            assertEquals(1, ShadowLog.getLogsForTag("Register Device--->").size());
            // The same request object means no second prompt was made.
            assertSame(request, shadowOf(splash).getLastRequestedPermission());
        }
    }

    @Test
    public void aStoppedServiceReachesTheCallersNetworkError() throws Exception {
        final ActivityHomeScreen home = home();
        try (AutoCloseable down = stopped()) {
            tab(home, 3);
            // Tab 3 is Quiz; closing the try restarts the service for later tests.
            waitFor(() -> screen(home).contains("Something went wrong!"));
        }
    }
}
