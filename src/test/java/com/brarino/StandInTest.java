package com.brarino;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.WebService;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one web-service stand-in on 127.0.0.1 for the run, with the app's
 * brarino.base_url pointing at it, and helpers that drive the app as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    protected static final WebService service;

    static {
        try {
            service = WebService.start(0);
            System.setProperty("brarino.base_url", service.url());
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Runs the main looper, letting background calls and their callbacks finish, until done. */
    public static void waitFor(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity the given one started last, or fails. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** All text the views under root show, one line each (the screen as a user reads it). */
    public static String text(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            // Every item of a list, not only those that fit on the screen.
            RecyclerView.Adapter adapter = ((RecyclerView) view).getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder((ViewGroup) view, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                out.append("- ");
                collect(holder.itemView, out);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static String screen(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    protected static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
