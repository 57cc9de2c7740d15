package com.brarino;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.ComponentName;

import com.brarino.activity.ActivityHomeScreen;
import com.brarino.skyepub.LocalService;
import com.brarino.utils.SessionManager;

import org.json.JSONObject;
import org.junit.Before;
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

    /**
     * Until closed, the service's address answers every method with this result text, as a
     * server that sends a broken reply does; closing brings the stand-in back. Holding the
     * store holds these replies back too.
     */
    protected static AutoCloseable answering(final String result) throws Exception {
        int port = Integer.parseInt(service.root().replaceAll(".*:", ""));
        final AutoCloseable down = stopped();
        final com.sun.net.httpserver.HttpServer broken = WebService.bound(port);
        broken.createContext("/", exchange -> {
            String action = exchange.getRequestHeaders().getFirst("SOAPAction");
            String method = action.substring(action.lastIndexOf('/') + 1);
            synchronized (service.store) {
                // Waits while a test holds the store, as the stand-in's own replies do.
            }
            byte[] reply = WebService.reply(method, result).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        broken.start();
        return () -> {
            broken.stop(0);
            down.close();
        };
    }

    /** Until closed, the service is stopped, as a lost connection leaves it. */
    protected static AutoCloseable stopped() {
        service.stop();
        return service::restart;
    }

    /** Does the step, goes back before the service answers, then lets the answer come. */
    public static void leaveBeforeTheReply(Activity screen, Runnable step) throws Exception {
        synchronized (service.store) {
            step.run();
            idle(10);
            screen.onBackPressed();
            idle(10);
        }
        settle();
    }

    /** The host gives LocalService's binder to whoever binds it, as Android does. */
    @Before
    public void bindLocalService() {
        LocalService local = Robolectric.buildService(LocalService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context(), LocalService.class), local.onBind(new Intent()));
    }

    /** The user allows the storage and camera permissions the app asks for. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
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

    /** Lets the replies under way arrive and be handled, as time passes for a user. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            idle(50);
            Thread.sleep(20);
        }
    }

    /** Waits for the given activity to start another, then starts that one, or fails. */
    public static <T extends Activity> T next(final Activity from, Class<T> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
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
            StringBuilder items = new StringBuilder();
            try {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    RecyclerView.ViewHolder holder = adapter.createViewHolder((ViewGroup) view, adapter.getItemViewType(i));
                    adapter.bindViewHolder(holder, i);
                    items.append("- ");
                    collect(holder.itemView, items);
                }
            } catch (RuntimeException e) {
                // An adapter that reads its holder's own position binds only laid-out items.
                items.setLength(0);
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    items.append("- ");
                    collect(((ViewGroup) view).getChildAt(i), items);
                }
            }
            out.append(items);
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

    private static long mobiles = 9000000000L + new java.util.Random().nextInt(800000000);

    /** A ten-digit mobile number no other test uses. */
    protected static synchronized String newMobile() {
        return String.valueOf(++mobiles);
    }

    /** A registered user of the stand-in (country code 91 before the number). */
    protected static JSONObject user(String number, String password) throws Exception {
        JSONObject user = new JSONObject();
        user.put("RegId", "u" + number);
        user.put("Name", "Test User");
        user.put("City", "Pune");
        user.put("MobileNo", "91" + number);
        user.put("EmailId", "user" + number + "@mail.test");
        user.put("Password", password);
        user.put("DeviceId", "");
        user.put("Photo", "");
        user.put("IsEnableTopReader", "true");
        synchronized (service.store) {
            service.store.users.put("91" + number, user);
        }
        return user;
    }

    /** Test code alone makes a user paid: a subscription running from today for a year. */
    protected static void paid(JSONObject user) throws Exception {
        JSONObject subscription = new JSONObject();
        subscription.put("MobileNo", user.getString("MobileNo"));
        subscription.put("PlanTitle", "Yearly");
        subscription.put("Rate", "999");
        subscription.put("StartDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        subscription.put("ExpiryDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 365L * 86400000)));
        synchronized (service.store) {
            service.store.subscriptions.add(subscription);
        }
    }

    /** The app's session holds the user, logged in, as after a login. */
    protected static SessionManager loggedIn(JSONObject user) {
        SessionManager session = new SessionManager(context());
        session.setUser(user);
        session.setLogin(true);
        return session;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    public static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    public static android.app.Dialog dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Presses a view of the dialog on screen, once it shows one. */
    public static void press(int id) {
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(id) != null);
        dialog().findViewById(id).performClick();
    }

    /** Types into a field of the dialog on screen, once it shows one. */
    public static void write(int id, String text) {
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(id) != null);
        ((TextView) dialog().findViewById(id)).setText(text);
    }

    /** Taps a bottom tab of the home screen: 0 Home, 1 My Library, 2 Book Store, 3 Quiz, 4 Settings. */
    public static void tab(ActivityHomeScreen home, int position) {
        ((com.aurelhubert.ahbottomnavigation.AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(position);
        idle(10);
    }

    /** A paid user, logged in, on the home screen with its shelves loaded. */
    public static ActivityHomeScreen paidHome(JSONObject user) throws Exception {
        paid(user);
        loggedIn(user);
        final ActivityHomeScreen home = home();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        return home;
    }

    /** The view of a list's item at the position, once the list has laid it out. */
    public static View item(final RecyclerView list, final int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The fragment in a container of the home screen, once it is there. */
    public static <T> T fragment(final ActivityHomeScreen home, int container, final Class<T> type) {
        final int id = container;
        waitFor(() -> type.isInstance(home.getSupportFragmentManager().findFragmentById(id)));
        return type.cast(home.getSupportFragmentManager().findFragmentById(id));
    }

    /** Opens the home screen as the launcher's splash does. */
    public static ActivityHomeScreen home() {
        Intent intent = new Intent(context(), ActivityHomeScreen.class);
        intent.putExtra("id", "0");
        intent.putExtra("Flow", "Push");
        return launch(ActivityHomeScreen.class, intent);
    }
}
