package com.brarino;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brarino.activity.ActivityHomeScreen;
import com.brarino.activity.ActivityLogin;
import com.brarino.fragment.FragmentAboutUs;
import com.brarino.fragment.FragmentAnnouncement;
import com.brarino.fragment.FragmentAnnouncementDetails;
import com.brarino.fragment.FragmentContactUs;
import com.brarino.fragment.FragmentContribute;
import com.brarino.fragment.FragmentShareArticles;
import com.brarino.fragment.FragmentTopReader;
import com.brarino.utils.SessionManager;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends StandInTest {

    /**
     * paidHome returns only once fragment_container holds a fragment, so tapping tab 4 (Settings
     * in tab's order) acts on a loaded home screen.
     */
    private static ActivityHomeScreen settings(JSONObject user) throws Exception {
        ActivityHomeScreen home = paidHome(user);
        tab(home, 4);
        return home;
    }

    @Test
    public void headerShowsTheUserAndLogoutClearsTheSession() throws Exception {
        JSONObject user = user(newMobile(), "pw1234");
        ActivityHomeScreen home = settings(user);
        assertEquals(user.getString("Name"), ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        click(home, R.id.ll_log_out);
        // Logging out first asks for confirmation; the dialog's view with id btnBuy is the one the
        // test presses to confirm.
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.btnBuy) != null);
        dialog().findViewById(R.id.btnBuy).performClick();
        SessionManager session = new SessionManager(context());
        assertFalse(session.getLogin());
        assertEquals("0", session.getUserId());
        // next() fails unless the home screen starts ActivityLogin within the waitFor timeout.
        next(home, ActivityLogin.class);
    }

    @Test
    public void loggedOutSettingsOfferLogin() {
        // home() sets up no session here, and ll_login is the entry tapped to reach the login
        // screen.
        ActivityHomeScreen home = home();
        tab(home, 4);
        click(home, R.id.ll_login);
        next(home, ActivityLogin.class);
    }

    @Test
    public void announcementsListAndOpenOne() throws Exception {
        ActivityHomeScreen home = settings(user(newMobile(), "pw1234"));
        // The first tap leaves before the announcements reply arrives; the second tap then opens
        // the list and the user stays.
        leaveBeforeTheReply(home, () -> click(home, R.id.ll_Announcement));
        click(home, R.id.ll_Announcement);
        FragmentAnnouncement list = fragment(home, R.id.frame_Layout, FragmentAnnouncement.class);
        // item() waits until the first row is laid out before its ll_content_click view is tapped.
        item((RecyclerView) list.getView().findViewById(R.id.rv_liabrary_list), 0).findViewById(R.id.ll_content_click).performClick();
        final FragmentAnnouncementDetails one = fragment(home, R.id.nav_host_fragment, FragmentAnnouncementDetails.class);
        waitFor(() -> text(one.getView()).contains("Description : Four new books are in the store this month."));
    }

    @Test
    public void contactUsRecordsTheEnquiry() throws Exception {
        JSONObject user = user(newMobile(), "pw1234");
        ActivityHomeScreen home = settings(user);
        click(home, R.id.ll_Contact_Us);
        fragment(home, R.id.frame_Layout, FragmentContactUs.class);
        // Read once the form is shown, so each later count is compared with the enquiries stored
        // before this test's saves.
        final int before = service.store.enquiries.size();
        type(home, R.id.fetFullNameContact, "Asha");
        type(home, R.id.fetMobileContact, "9800000000");
        type(home, R.id.fetEmailAddressContact, "not-an-address");
        type(home, R.id.fetCommentContact, "Please add more stories");
        click(home, R.id.btn_Save);
        idle(500);
        assertEquals("an invalid e-mail is refused", before, service.store.enquiries.size());
        type(home, R.id.fetEmailAddressContact, "asha@mail.test");
        // With a valid address the save goes through even though the user presses back before the
        // reply; the new enquiry is the one at index before, the end of the list.
        leaveBeforeTheReply(home, () -> click(home, R.id.btn_Save));
        waitFor(() -> service.store.enquiries.size() == before + 1);
        assertEquals("Please add more stories", service.store.enquiries.get(before).getString("Comments"));
    }

    @Test
    public void contributeRecordsTheChosenTypeAndNeedsTenDigits() throws Exception {
        ActivityHomeScreen home = settings(user(newMobile(), "pw1234"));
        click(home, R.id.ll_Contribute);
        fragment(home, R.id.frame_Layout, FragmentContribute.class);
        final int before = service.store.contributions.size();
        type(home, R.id.fetFullNameContact, "Asha");
        type(home, R.id.fetCity, "Pune");
        // Nine digits, one short of ten, so the first save must show the mobile-number error.
        type(home, R.id.fetMobileContact, "980000000");
        type(home, R.id.fetEmailAddressContact, "asha@mail.test");
        type(home, R.id.fetRemarkContact, "I can record audio books");
        Spinner types = home.findViewById(R.id.sp_contribute);
        // Selection 1 is chosen and the spinner's text is read back after 50 ms, so the assertion
        // rests on whatever label sits at that position, not on a fixed string.
        types.setSelection(1);
        idle(50);
        String chosen = types.getSelectedItem().toString();
        click(home, R.id.btn_Save);
        waitFor(() -> screen(home).contains("Please enter valid mobile number"));
        type(home, R.id.fetMobileContact, "9800000000");
        leaveBeforeTheReply(home, () -> click(home, R.id.btn_Save));
        waitFor(() -> service.store.contributions.size() == before + 1);
        assertEquals(chosen, service.store.contributions.get(before).getString("Type"));
    }

    @Test
    public void aboutUsShowsTheServicesText() throws Exception {
        ActivityHomeScreen home = settings(user(newMobile(), "pw1234"));
        click(home, R.id.ll_About_Us);
        final FragmentAboutUs about = fragment(home, R.id.frame_Layout, FragmentAboutUs.class);
        waitFor(() -> text(about.getView()).contains(service.store.seed.getString("AboutUs")));
        home.onBackPressed();
        // A refusal that comes after the user went back.
        try (AutoCloseable refusal = answering("[{\"Status\":\"Fail\",\"ResponseMessage\":\"Not now\"}]")) {
            leaveBeforeTheReply(home, () -> click(home, R.id.ll_About_Us));
        }
    }

    @Test
    public void topReadersAreThoseWhoTakePart() throws Exception {
        JSONObject reader = user(newMobile(), "pw1234");
        reader.put("Name", "Keen Reader");
        // One page object with CurrentPage 3 is stored under key "1" for both readers, so they
        // differ only in name and IsEnableTopReader.
        JSONObject page = new JSONObject();
        page.put("CurrentPage", 3);
        service.store.readingOf(reader.getString("MobileNo")).put("1", page);
        JSONObject hidden = user(newMobile(), "pw1234");
        hidden.put("Name", "Private Reader");
        hidden.put("IsEnableTopReader", "false");
        service.store.readingOf(hidden.getString("MobileNo")).put("1", page);
        ActivityHomeScreen home = settings(user(newMobile(), "pw1234"));
        click(home, R.id.ll_Top_Reader);
        final FragmentTopReader top = fragment(home, R.id.frame_Layout, FragmentTopReader.class);
        waitFor(() -> text(top.getView()).contains("Name : Keen Reader"));
        assertTrue(text(top.getView()).contains("Total read pages : 3"));
        // The reader whose IsEnableTopReader is "false" must be left out though they read as much
        // as the one shown.
        assertFalse(text(top.getView()).contains("Private Reader"));
    }

    @Test
    public void shareAnArticle() throws Exception {
        ActivityHomeScreen home = settings(user(newMobile(), "pw1234"));
        click(home, R.id.ll_My_Share_Article);
        fragment(home, R.id.frame_Layout, FragmentShareArticles.class);
        final int before = service.store.articles.size();
        type(home, R.id.fetArticleDetail, "A short article about reading.");
        click(home, R.id.btn_Save);
        waitFor(() -> service.store.articles.size() == before + 1);
        assertEquals("A short article about reading.", service.store.articles.get(before).getString("ArticleDetail"));
    }

    @Test
    public void shareAppOffersTheAppsText() throws Exception {
        ActivityHomeScreen home = settings(user(newMobile(), "pw1234"));
        click(home, R.id.ll_Share_App);
        // Share App starts a chooser; the wrapped intent in EXTRA_INTENT is the send intent whose
        // text must mention "Android link".
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Android link"));
    }
}
