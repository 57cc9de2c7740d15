/*
 * Robolectric tests that drive the account side of the app (splash, login, registration with OTP,
 * password reset, profile edit, push messages and token refresh) and check both the screens and
 * the records in service.store afterwards. Tests that need a user create one with user(...) under
 * a fresh number from newMobile, so several tests can share the store without meeting each other's
 * data. Reads of store lists that the service can change while the app's requests are served are
 * wrapped in synchronized (service.store). answering(...) returns an AutoCloseable, so the canned
 * reply it sets lasts only inside its try block, and later requests in the same test get normal
 * replies.
 */
package com.brarino;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import com.brarino.activity.ActivityForgotResetPassword;
import com.brarino.activity.ActivityHomeScreen;
import com.brarino.activity.ActivityLogin;
import com.brarino.activity.ActivityOTPVerified;
import com.brarino.activity.ActivityOffline;
import com.brarino.activity.ActivitySplashScreen;
import com.brarino.activity.ActivitySubscription;
import com.brarino.activity.ActivityTermsCondition;
import com.brarino.fragment.FragmentAnnouncementDetails;
import com.brarino.fragment.FragmentBookDetail;
import com.brarino.fragment.FragmentHome;
import com.brarino.utils.SessionManager;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends StandInTest {

    /**
     * Scans service.store.sms from the newest entry back, so the text returned is the latest one
     * sent to that number even if earlier codes or passwords went to it. It returns null until a
     * message has arrived, which is the condition waitFor polls on. The lock keeps the list from
     * changing during the scan.
     */
    private static String lastSms(String mobile) throws Exception {
        synchronized (service.store) {
            for (int i = service.store.sms.size() - 1; i >= 0; i--) {
                if (service.store.sms.get(i).getString("MobileNo").equals(mobile)) {
                    return service.store.sms.get(i).getString("Text");
                }
            }
        }
        return null;
    }

    /**
     * Opens a fresh login screen, fills number and password and presses login. The reply comes
     * later, so callers wait on the session or on a toast rather than on the returned activity.
     */
    private static ActivityLogin login(String number, String password) {
        ActivityLogin login = launch(ActivityLogin.class, new Intent());
        type(login, R.id.fetEmailAddressLogin, number);
        type(login, R.id.fetPasswordLogin, password);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void offlineLaunchOpensOfflineLibrary() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network the splash screen takes the offline path.
        shadowOf(cm).setActiveNetworkInfo(null);
        grantPermissions();
        ActivitySplashScreen splash = launch(ActivitySplashScreen.class, new Intent());
        // The splash screen moves on only after a delay, so time is advanced before checking which
        // activity it started.
        idle(2000);
        next(splash, ActivityOffline.class);
    }

    @Test
    public void homeRoutesByFlow() {
        // Flow picks what home shows: BOOK and ANNOUNCEMENT put a detail fragment in
        // fragment_container for the given id, while RENEWAL starts the subscription screen
        // instead.
        Intent book = new Intent(context(), ActivityHomeScreen.class).putExtra("Flow", "BOOK").putExtra("id", "2");
        ActivityHomeScreen home = launch(ActivityHomeScreen.class, book);
        idle(10);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentBookDetail);
        Intent announcement = new Intent(context(), ActivityHomeScreen.class).putExtra("Flow", "ANNOUNCEMENT").putExtra("id", "1");
        home = launch(ActivityHomeScreen.class, announcement);
        idle(10);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentAnnouncementDetails);
        home = launch(ActivityHomeScreen.class, new Intent(context(), ActivityHomeScreen.class).putExtra("Flow", "RENEWAL"));
        // RENEWAL passes Flag 1, unlike the 0 an unpaid login gets in
        // subscriptionStatusDecidesHome.
        assertEquals("1", next(home, ActivitySubscription.class).getIntent().getStringExtra("Flag"));
    }

    @Test
    public void subscriptionStatusDecidesHome() throws Exception {
        // A user with no paid subscription is logged out by the home screen and sent to subscribe
        // with Flag 0; the idle gives home time to start that screen after the logout.
        JSONObject unpaid = user(newMobile(), "secret1");
        final SessionManager unpaidSession = loggedIn(unpaid);
        ActivityHomeScreen home = home();
        waitFor(() -> !unpaidSession.getLogin());
        idle(3000);
        assertEquals("0", next(home, ActivitySubscription.class).getIntent().getStringExtra("Flag"));

        // After paid(...), the same flow keeps the user logged in, shows FragmentHome and copies
        // the active subscription's ExpiryDate from the store into the session.
        JSONObject payer = user(newMobile(), "secret1");
        paid(payer);
        SessionManager session = loggedIn(payer);
        final ActivityHomeScreen paidHome = home();
        waitFor(() -> paidHome.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentHome);
        assertTrue(session.getLogin());
        assertEquals(service.store.activeSubscription(payer.getString("MobileNo")).getString("ExpiryDate"), session.getExpired());
    }

    @Test
    public void registerThenVerifyMobileByOtp() throws Exception {
        final String number = newMobile();
        ActivityLogin login = launch(ActivityLogin.class, new Intent());
        click(login, R.id.tv_Register);
        type(login, R.id.fetFullNameReg, "Asha");
        type(login, R.id.fetCityReg, "Pune");
        type(login, R.id.fetMobileReg, number);
        type(login, R.id.fetEmailAddressReg, "asha@mail.test");
        click(login, R.id.btn_continue);
        // Users are keyed in the store by the number with 91 in front; no key after pressing
        // continue shows the request was refused or never sent.
        assertFalse("an empty password is refused", service.store.users.containsKey("91" + number));
        type(login, R.id.fetPassworldReg, "pass123");
        type(login, R.id.fetConfirmPasswordReg, "pass124");
        click(login, R.id.btn_continue);
        // A refusal leaves nothing to wait for, so a fixed idle gives any request time to reach
        // the store before the absence is checked.
        idle(500);
        assertFalse("a differing confirmation is refused", service.store.users.containsKey("91" + number));
        type(login, R.id.fetConfirmPasswordReg, "pass123");
        click(login, R.id.btn_continue);
        waitFor(() -> service.store.users.containsKey("91" + number));
        // A good registration opens OTP verification with the number as typed, without the 91, in
        // its field.
        ActivityOTPVerified otp = next(login, ActivityOTPVerified.class);
        assertEquals(number, ((TextView) otp.findViewById(R.id.fetMobile)).getText().toString());

        click(otp, R.id.btn_send_OTP);
        waitFor(() -> lastSms("91" + number) != null);
        // The OTP is the digits of the latest SMS to that number; replaceAll strips every
        // non-digit.
        String code = lastSms("91" + number).replaceAll("\\D", "");
        // A code certain to differ from the real one: 000000, or 111111 when the real code is
        // 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        // The code is typed one digit per box, in order.
        int[] boxes = {R.id.et_first, R.id.et_second, R.id.et_third, R.id.et_four, R.id.et_five, R.id.et_six};
        for (int i = 0; i < 6; i++) {
            type(otp, boxes[i], wrong.substring(i, i + 1));
        }
        // A reply that holds no row logs nobody in.
        try (AutoCloseable broken = answering("[]")) {
            click(otp, R.id.btn_verify_OTP);
            idle(500);
            // Waiting for the progress dialog to close makes sure the empty reply was handled
            // before the block ends and normal replies resume.
            waitFor(() -> !dialog().isShowing());
        }
        assertFalse(new SessionManager(context()).getLogin());
        // The same wrong code with normal replies gets the Invalid OTP message instead.
        click(otp, R.id.btn_verify_OTP);
        waitFor(() -> screen(otp).contains("Invalid OTP"));
        for (int i = 0; i < 6; i++) {
            type(otp, boxes[i], code.substring(i, i + 1));
        }
        // The right code logs in, stores the 91-prefixed number in the session and opens home.
        click(otp, R.id.btn_verify_OTP);
        SessionManager session = new SessionManager(context());
        waitFor(session::getLogin);
        assertEquals("91" + number, session.getUserMobile());
        next(otp, ActivityHomeScreen.class);
    }

    @Test
    public void duplicateMobileIsRefused() throws Exception {
        String number = newMobile();
        user(number, "pass123");
        ActivityLogin login = launch(ActivityLogin.class, new Intent());
        click(login, R.id.tv_Register);
        // Name, city and both passwords get the same short value so that only the already used
        // mobile number can decide the outcome.
        for (int id : new int[]{R.id.fetFullNameReg, R.id.fetCityReg, R.id.fetPassworldReg, R.id.fetConfirmPasswordReg}) {
            type(login, id, "x1");
        }
        type(login, R.id.fetMobileReg, number);
        type(login, R.id.fetEmailAddressReg, "dup@mail.test");
        click(login, R.id.btn_continue);
        waitFor(() -> "already available".equals(toast()));
    }

    @Test
    public void loginKeepsUserAndOpensHome() throws Exception {
        String number = newMobile();
        JSONObject user = user(number, "right1");
        ActivityLogin login = login(number, "right1");
        SessionManager session = new SessionManager(context());
        waitFor(session::getLogin);
        // Login copies RegId, Name and EmailId from the stored user record into the session.
        assertEquals(user.getString("RegId"), session.getUserId());
        assertEquals(user.getString("Name"), session.getUserName());
        assertEquals(user.getString("EmailId"), session.getUserEmail());
        next(login, ActivityHomeScreen.class);
    }

    @Test
    public void loginMistakesGetTheirMessages() throws Exception {
        String number = newMobile();
        user(number, "right1");
        // A wrong password for a known number and an unknown number each get their own toast, and
        // neither logs in.
        login(number, "wrong1");
        waitFor(() -> "Wrong password".equals(toast()));
        login(newMobile(), "right1");
        waitFor(() -> "Wrong mobile number".equals(toast()));
        assertFalse(new SessionManager(context()).getLogin());
    }

    @Test
    public void loginFromAnotherDeviceOffersChangeDevice() throws Exception {
        String number = newMobile();
        final JSONObject user = user(number, "right1");
        // user is the record the store keeps, so binding it to another device here is what the
        // service sees, and the last check reads what the service wrote back.
        user.put("DeviceId", "old-phone");
        // ANDROID_ID is what the app reports as this device, so it differs from the stored one and
        // login offers the change.
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "new-phone");
        login(number, "right1");
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.yes) != null);
        Dialog change = dialog();
        assertEquals("Change Device", ((TextView) change.findViewById(R.id.tv_title)).getText().toString());
        // Confirming asks the service to move the account to the device the app reported.
        change.findViewById(R.id.yes).performClick();
        waitFor(() -> "Changed device successfully".equals(toast()));
        assertEquals("new-phone", user.getString("DeviceId"));
    }

    @Test
    public void forgotPasswordTextsANewPasswordThatLogsIn() throws Exception {
        final String number = newMobile();
        user(number, "old123");
        ActivityLogin login = launch(ActivityLogin.class, new Intent());
        click(login, R.id.forgot_pass);
        ActivityForgotResetPassword forgot = next(login, ActivityForgotResetPassword.class);
        assertEquals("Forgot Password", ((TextView) forgot.findViewById(R.id.tv_title)).getText().toString());
        type(forgot, R.id.fet_email_address, number);
        click(forgot, R.id.btn_forgot_pass);
        // The forgot screen finishes once the service has accepted the request, by which time the
        // new password has been texted.
        waitFor(forgot::isFinishing);
        // The new password is the last word of the SMS: the greedy .* removes everything up to and
        // including the last space, so "Your password is ab12" gives "ab12".
        String password = lastSms("91" + number).replaceAll(".* ", "");
        login(number, password);
        waitFor(new SessionManager(context())::getLogin);
    }

    @Test
    public void changePasswordNeedsTheOldOne() throws Exception {
        String number = newMobile();
        loggedIn(user(number, "old123"));
        ActivityForgotResetPassword reset = launch(ActivityForgotResetPassword.class,
                new Intent().putExtra("Platform", "ResetPassword"));
        type(reset, R.id.fet_old_password, "nope12");
        type(reset, R.id.fet_new_password, "new123");
        type(reset, R.id.fet_conf_password, "new123");
        click(reset, R.id.btn_reset_pass);
        // A wrong old password is refused on screen, and the second attempt with the right one
        // stores the new password.
        waitFor(() -> screen(reset).contains("Old password is wrong"));
        type(reset, R.id.fet_old_password, "old123");
        click(reset, R.id.btn_reset_pass);
        waitFor(reset::isFinishing);
        assertEquals("new123", service.store.users.get("91" + number).getString("Password"));
    }

    @Test
    public void policyLinkOpensTerms() {
        ActivityLogin login = launch(ActivityLogin.class, new Intent());
        click(login, R.id.tv_policy);
        next(login, ActivityTermsCondition.class);
    }

    @Test
    public void smsFromTheServiceFillsTheOtp() {
        ActivityOTPVerified otp = launch(ActivityOTPVerified.class, new Intent());
        // Only a message from the expected sender fills the six OTP boxes, one digit per box:
        // 482913 puts 4 in the first box and 3 in the sixth.
        Intent sms = Sms.deliver("AD-JVBIND", "Your verification code is 482913");
        new com.brarino.utils.SMSReciver().onReceive(context(), sms);
        assertEquals("4", ((TextView) otp.findViewById(R.id.et_first)).getText().toString());
        assertEquals("3", ((TextView) otp.findViewById(R.id.et_six)).getText().toString());
        // A message from another sender changes nothing, so the first box still holds 4.
        new com.brarino.utils.SMSReciver().onReceive(context(), Sms.deliver("AD-OTHERS", "Your verification code is 111111"));
        assertEquals("4", ((TextView) otp.findViewById(R.id.et_first)).getText().toString());
    }

    @Test
    public void editProfileShowsAndSendsTheUser() throws Exception {
        String number = newMobile();
        JSONObject user = user(number, "pass12");
        ActivityHomeScreen home = paidHome(user);
        // The account screen is reached from the fifth bottom tab, index 4, through My Account.
        tab(home, 4);
        click(home, R.id.ll_My_Account);
        idle(10);
        assertEquals(user.getString("Name"), ((TextView) home.findViewById(R.id.fetFullNameEdit)).getText().toString());
        click(home, R.id.iv_edit);
        // An empty name must stop the update, so the stored city stays at the user's original Pune
        // although Nagpur was typed.
        type(home, R.id.fetFullNameEdit, "");
        type(home, R.id.fetCityEdit, "Nagpur");
        click(home, R.id.btn_Update_profile);
        idle(500);
        assertEquals("an empty name is refused", "Pune", service.store.users.get("91" + number).getString("City"));
        type(home, R.id.fetFullNameEdit, "Asha Verma");
        click(home, R.id.btn_Update_profile);
        SessionManager session = new SessionManager(context());
        // The session's city changes only after the service's reply, so it is polled rather than
        // read at once.
        waitFor(() -> "Nagpur".equals(session.getUserCity()));
        assertEquals("Nagpur", service.store.users.get("91" + number).getString("City"));
        // Changing only the city keeps the user among the top readers; the switch turns it off.
        assertEquals("true", service.store.users.get("91" + number).getString("IsEnableTopReader"));
        click(home, R.id.iv_edit);
        // Toggling the switch and updating turns IsEnableTopReader off in the store and the
        // privacy flag off in the session.
        click(home, R.id.switchButton);
        click(home, R.id.btn_Update_profile);
        waitFor(() -> !session.getPrivacy());
        assertEquals("false", service.store.users.get("91" + number).getString("IsEnableTopReader"));
        // The reset button on the account screen opens the change-password form, marked by
        // Platform ResetPassword.
        click(home, R.id.btn_reset_pass);
        assertEquals("ResetPassword", next(home, ActivityForgotResetPassword.class).getIntent().getStringExtra("Platform"));
    }

    @Test
    public void pushOpensHomeWithItsFlowAndId() {
        // Identity becomes the id extra and Action the Flow of the intent a tap on the
        // notification opens.
        Intent message = new Intent().putExtra("Identity", "2").putExtra("Action", "BOOK")
                .putExtra("title", "New book").putExtra("text", "Read it now");
        org.robolectric.Robolectric.buildService(com.brarino.services.MyFirebaseMessageService.class, message).create().startCommand(0, 1);
        android.app.NotificationManager manager = (android.app.NotificationManager) context().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The notification's PendingIntent is unwrapped to the intent it will start.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ActivityHomeScreen.class.getName(), open.getComponent().getClassName());
        assertEquals("BOOK", open.getStringExtra("Flow"));
        assertEquals("2", open.getStringExtra("id"));
        // A second book's message leaves the first one's tap opening the first book.
        message = new Intent().putExtra("Identity", "4").putExtra("Action", "BOOK")
                .putExtra("title", "Book 4").putExtra("text", "Read it now");
        org.robolectric.Robolectric.buildService(com.brarino.services.MyFirebaseMessageService.class, message).create().startCommand(0, 1);
        // Notifications are told apart by title: Book 4's tap must open id 4 and the other still
        // id 2, which fails if the second message's extras replace the first's.
        for (android.app.Notification shown : shadowOf(manager).getAllNotifications()) {
            String title = String.valueOf(shown.extras.getCharSequence(android.app.Notification.EXTRA_TITLE));
            assertEquals(title, title.equals("Book 4") ? "4" : "2", shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("id"));
        }
    }

    @Test
    public void pushWithoutIdentityPostsNothing() {
        // With no Identity in the message, no notification is posted at all.
        Intent message = new Intent().putExtra("Action", "BOOK").putExtra("title", "t");
        org.robolectric.Robolectric.buildService(com.brarino.services.MyFirebaseMessageService.class, message).create().startCommand(0, 1);
        android.app.NotificationManager manager = (android.app.NotificationManager) context().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void tokenRefreshRegistersTheDeviceAgain() {
        // The device id is set first so the device record the service writes can be looked up by
        // it; the wait passes once that record holds the current Firebase token.
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "refresh-phone");
        org.robolectric.Robolectric.buildService(com.brarino.services.MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        final String token = com.google.firebase.iid.FirebaseInstanceId.getInstance().getToken();
        waitFor(() -> {
            synchronized (service.store) {
                JSONObject device = standin.Store.find(service.store.devices, "DeviceId", "refresh-phone");
                return device != null && token.equals(device.getString("FirebaseId"));
            }
        });
    }

    @Test
    public void registrationSendsAPhotoFromTheGallery() throws Exception {
        final String number = newMobile();
        grantPermissions();
        // An 8 by 8 blue PNG written to the cache directory is the photo the gallery returns.
        java.io.File photo = new java.io.File(context().getCacheDir(), "me.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.BLUE);
        java.io.FileOutputStream out = new java.io.FileOutputStream(photo);
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ActivityLogin login = launch(ActivityLogin.class, new Intent());
        click(login, R.id.tv_Register);
        click(login, R.id.uploadImage);
        android.app.AlertDialog choose = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        choose.findViewById(R.id.LayoutGallery).performClick();
        // Choosing the gallery starts a GET_CONTENT pick; its result is fed back as a file Uri and
        // the screen shows the file's name.
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(login).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        assertEquals("me.png", ((TextView) login.findViewById(R.id.fileName)).getText().toString());
        registerWithPhoto(login, number);
    }

    @Test
    public void registrationSendsThePhotoTheCameraTook() throws Exception {
        final String number = newMobile();
        ActivityLogin login = launch(ActivityLogin.class, new Intent());
        click(login, R.id.tv_Register);
        click(login, R.id.uploadImage);
        // The user grants every permission asked for; then the chooser opens.
        String[] asked = shadowOf(login).getLastRequestedPermission().requestedPermissions;
        grantPermissions();
        // The permission reply says every asked permission was granted, since a new int array is
        // all zeros and PERMISSION_GRANTED is 0.
        login.onRequestPermissionsResult(102, asked, new int[asked.length]);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.layoutCamera).performClick();
        Intent capture = shadowOf(login).getNextStartedActivityForResult().intent;
        // The capture intent names a content Uri as EXTRA_OUTPUT, where the camera must write the
        // picture.
        android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The camera writes its photo through the URI it is given.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.OutputStream out = context().getContentResolver().openOutputStream(output);
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The result carries no data because the photo is already at the output Uri; the screen
        // names it profile.jpg.
        shadowOf(login).receiveResult(capture, android.app.Activity.RESULT_OK, new Intent());
        assertEquals("profile.jpg", ((TextView) login.findViewById(R.id.fileName)).getText().toString());
        registerWithPhoto(login, number);
    }

    /** Fills the rest of the registration, sends it, and checks the stand-in keeps a photo. */
    private static void registerWithPhoto(ActivityLogin login, final String number) throws Exception {
        type(login, R.id.fetFullNameReg, "Photo User");
        type(login, R.id.fetCityReg, "Pune");
        type(login, R.id.fetMobileReg, number);
        type(login, R.id.fetEmailAddressReg, "photo@mail.test");
        type(login, R.id.fetPassworldReg, "pass123");
        type(login, R.id.fetConfirmPasswordReg, "pass123");
        click(login, R.id.btn_continue);
        waitFor(() -> service.store.users.containsKey("91" + number));
        // The stored Photo is a URL whose last path part keys the bytes in service.store.photos; a
        // non-empty entry shows the image itself arrived, not just a name.
        String url = service.store.users.get("91" + number).getString("Photo");
        assertTrue(url, url.contains("/images/"));
        assertTrue(service.store.photos.get(url.substring(url.lastIndexOf('/') + 1)).length > 0);
    }
}
