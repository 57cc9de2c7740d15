package com.brarino;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brarino.activity.ActivityHomeScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the web-service stand-in, launches the app from its
 * manifest's launcher intent, lets the splash open the home screen and prints what each screen
 * shows. Not part of the plain test run.
 */
public class StartApp extends StandInTest {

    @Test
    public void start() throws Exception {
        System.out.println("Web service stand-in: " + service.url());
        // The user allows the permissions the splash asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent launch = context().getPackageManager().getLaunchIntentForPackage("com.brarino");
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(splash);
        idle(2000);
        ActivityHomeScreen home = next(splash, ActivityHomeScreen.class);
        final RecyclerView recent = home.findViewById(R.id.rv_my_chat_list);
        waitFor(() -> recent.getAdapter() != null);
        print(home);
    }

    static void print(Activity activity) {
        System.out.println("==== " + activity.getClass().getSimpleName() + " ====");
        System.out.print(screen(activity));
    }
}
