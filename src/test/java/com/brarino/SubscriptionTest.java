/*
 * Exercises the subscription screens under Robolectric against a local service whose store the
 * tests seed and read back. The screens covered are plan prices for each card type, coupon
 * purchases and coupon reuse, an online payment the gateway answers with failure, the
 * failed-payment screen, and the subscription history. Three tests start from plans(), which logs
 * the user in and returns the plan screen only once an amount is shown. They then check the
 * store's active subscription for that user's mobile number.
 */
package com.brarino;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brarino.activity.ActivityHomeScreen;
import com.brarino.activity.ActivityPaymentSuccess;
import com.brarino.activity.ActivitySubscription;
import com.brarino.ccavenue.ui.StatusActivity;
import com.brarino.ccavenue.ui.WebViewActivity;
import com.brarino.fragment.FragmentSubcription_history;
import com.brarino.utils.SessionManager;

import org.json.JSONObject;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubscriptionTest extends StandInTest {

    private static ActivitySubscription plans(JSONObject user) {
        loggedIn(user);
        final ActivitySubscription subscription = launch(ActivitySubscription.class,
                new Intent(context(), ActivitySubscription.class).putExtra("Flag", "0"));
        // Returning only after the final amount has text means callers read a loaded plan rather
        // than an empty view.
        waitFor(() -> ((TextView) subscription.findViewById(R.id.tv_final_amount)).length() > 0);
        return subscription;
    }

    private static String shown(android.app.Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // view is absent from the activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void plansShowAmountAndDurationForMembersAndOthers() throws Exception {
        ActivitySubscription subscription = plans(user(newMobile(), "pw1234"));
        assertEquals("99", shown(subscription, R.id.tv_final_amount));
        assertEquals("1 Month", shown(subscription, R.id.tv_duration));
        ((RadioButton) subscription.findViewById(R.id.rb_Card_member)).setChecked(true);
        // Checked right after the radio change with no wait, so the screen must recompute amount
        // and duration synchronously.
        assertEquals("499", shown(subscription, R.id.tv_final_amount));
        assertEquals("12 Months", shown(subscription, R.id.tv_duration));
    }

    @Test
    public void aCouponATestAddedPaysOnce() throws Exception {
        JSONObject user = user(newMobile(), "pw1234");
        final String mobile = user.getString("MobileNo");
        JSONObject coupon = new JSONObject();
        // The code embeds the mobile number, so coupons from different tests cannot collide;
        // PlanId "2" ties it to one plan.
        coupon.put("CouponNo", "C" + mobile);
        coupon.put("PlanId", "2");
        // Adding while holding the store's lock keeps this change from interleaving with other
        // code locking the same store.
        synchronized (service.store) {
            service.store.coupons.add(coupon);
        }
        final ActivitySubscription subscription = plans(user);
        ((RadioButton) subscription.findViewById(R.id.rb_Offline)).setChecked(true);
        click(subscription, R.id.tv_purchase);
        // There is nothing on screen to wait for after an empty coupon is refused, so a fixed idle
        // is used before checking the store.
        idle(500);
        assertNull("an empty coupon is refused", service.store.activeSubscription(mobile));
        type(subscription, R.id.fetCoupon_No, "NOSUCH");
        click(subscription, R.id.tv_purchase);
        waitFor(() -> screen(subscription).contains("Coupon not available"));
        type(subscription, R.id.fetCoupon_No, "C" + mobile);
        click(subscription, R.id.tv_purchase);
        // The store getting a subscription is the sign the coupon was accepted; its ExpiryDate is
        // kept to compare with the saved session.
        waitFor(() -> service.store.activeSubscription(mobile) != null);
        String expiry = service.store.activeSubscription(mobile).getString("ExpiryDate");
        // The success screen is only looked for after a further 3 seconds of idling.
        idle(3000);
        ActivityPaymentSuccess success = next(subscription, ActivityPaymentSuccess.class);
        assertEquals("1", success.getIntent().getStringExtra("transStatus"));
        assertTrue(screen(success).contains("You have successfully subscribed"));
        // The expiry saved in the session must equal the store's value exactly, with no
        // reformatting.
        assertEquals(expiry, new SessionManager(context()).getExpired());

        final ActivitySubscription again = plans(user);
        ((RadioButton) again.findViewById(R.id.rb_Offline)).setChecked(true);
        type(again, R.id.fetCoupon_No, "C" + mobile);
        click(again, R.id.tv_purchase);
        // Same user, same code, fresh plan screen: a coupon pays once, so the second attempt must
        // be refused by message.
        waitFor(() -> screen(again).contains("Coupon already used"));
    }

    /** The gateway stand-in's answer page for the order the gateway screen posts. */
    private static String gatewayAnswer(WebViewActivity gateway, String encVal) throws Exception {
        // Rebuilds the same form fields the gateway screen would post, taken from its intent; only
        // enc_val is URL-encoded.
        String posted = "access_code=" + gateway.getIntent().getStringExtra("access_code") + "&order_id="
                + gateway.getIntent().getStringExtra("order_id") + "&enc_val=" + java.net.URLEncoder.encode(encVal, "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(service.root() + "/ebooks/transaction/initTrans").openConnection();
        // With output enabled, HttpURLConnection sends the request as a POST.
        connection.setDoOutput(true);
        OutputStream out = connection.getOutputStream();
        out.write(posted.getBytes("UTF-8"));
        out.close();
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream page = new ByteArrayOutputStream();
        byte[] data = new byte[4096];
        // read returns -1 at the end of the stream; the bytes are decoded only once all are
        // collected, so a multibyte character split across chunks stays intact.
        for (int n; (n = in.read(data)) > 0; ) {
            page.write(data, 0, n);
        }
        return page.toString("UTF-8");
    }

    @Test
    public void onlinePaymentThroughTheGatewayLeavesTheUserUnpaid() throws Exception {
        JSONObject user = user(newMobile(), "pw1234");
        final String mobile = user.getString("MobileNo");
        ActivitySubscription subscription = plans(user);
        ((RadioButton) subscription.findViewById(R.id.rb_Online)).setChecked(true);
        click(subscription, R.id.tv_purchase);
        final WebViewActivity gateway = next(subscription, WebViewActivity.class);
        final WebView web = gateway.findViewById(R.id.webview);
        // The amount goes out encrypted with the key the gateway gave for the order.
        final java.lang.reflect.Field encVal = WebViewActivity.class.getDeclaredField("encVal");
        encVal.setAccessible(true);
        // Both must be ready: encVal is what gets posted, and onPageFinished below needs the
        // WebViewClient to exist.
        waitFor(() -> encVal.get(gateway) != null && shadowOf(web).getWebViewClient() != null);
        String answer = gatewayAnswer(gateway, (String) encVal.get(gateway));
        assertTrue(answer.contains("Failure"));
        // The gateway sends the browser to the redirect page, whose HTML the page's script hands over.
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Calling onPageFinished with the redirect URL is what makes the screen ask its page
        // script for the HTML.
        client.onPageFinished(web, gateway.getIntent().getStringExtra("redirect_url"));
        Object html = shadowOf(web).getJavascriptInterface("HTMLOUT");
        Method process = html.getClass().getMethod("processHTML", String.class);
        // getMethod only finds public methods, but invoke can still fail when the interface's
        // class is not public; setAccessible avoids that.
        process.setAccessible(true);
        process.invoke(html, answer);
        final StatusActivity status = next(gateway, StatusActivity.class);
        // transStatus "2" marks a failed payment, against "1" on the coupon success screen.
        assertEquals("2", status.getIntent().getStringExtra("transStatus"));
        waitFor(() -> screen(status).contains("Payment not received"));
        assertEquals(View.VISIBLE, status.findViewById(R.id.failed_linear_layout).getVisibility());
        assertNull(service.store.activeSubscription(mobile));
        click(status, R.id.tv_try_again);
        // No key from the gateway this time: nothing is sent and the payment fails.
        try (AutoCloseable down = stopped()) {
            // down is closed when the block ends, so the condition it sets lasts only for this
            // retry; reaching the status screen is the whole check.
            next(next(status, WebViewActivity.class), StatusActivity.class);
        }
    }

    @Test
    public void aFailedPaymentSaysSoAndGoesHome() {
        ActivityPaymentSuccess failed = launch(ActivityPaymentSuccess.class,
                new Intent(context(), ActivityPaymentSuccess.class).putExtra("transStatus", "2").putExtra("order_id", "OD1"));
        assertTrue(screen(failed).contains("Your subscription request has failed!"));
        // A failed request must hide the validity row.
        assertEquals(View.GONE, failed.findViewById(R.id.ll_validity).getVisibility());
        click(failed, R.id.tv_home);
        next(failed, ActivityHomeScreen.class);
    }

    @Test
    public void historyListsTheUsersSubscriptions() throws Exception {
        JSONObject user = user(newMobile(), "pw1234");
        ActivityHomeScreen home = paidHome(user);
        tab(home, 4);
        click(home, R.id.tv_subscription_history);
        final FragmentSubcription_history history = fragment(home, R.id.frame_Layout, FragmentSubcription_history.class);
        // The expected text uses the store's StartDate verbatim, so the history must print it
        // without reformatting.
        String start = service.store.activeSubscription(user.getString("MobileNo")).getString("StartDate");
        waitFor(() -> text(history.getView()).contains("Subscription date : " + start));
    }
}
