/*
 * Robolectric tests for finding and reading books: the home shelf and its view-all list, the
 * dictionary search, the store's author, language and category tabs, the book detail screen's
 * read, want-to-read and buy states, the EPUB and PDF readers and the offline library. Each test
 * sets up users, books and reading entries in service.store, drives the screens, and checks the
 * screens against those records and the records against what the app sent. The static helpers
 * detail, label and ok let the reading tests open a book's screen the way a push does, read its
 * main button and confirm the dialog that button raises; find and frontScreen walk view trees.
 */
package com.brarino;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.view.View;
import android.widget.TextView;

import com.brarino.activity.ActivityHomeScreen;
import com.brarino.fragment.FragmentBookDetail;
import com.brarino.fragment.FragmentBookStore;
import com.brarino.fragment.FragmentHome;
import com.brarino.fragment.FragmentHomeViewAll;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookTest extends StandInTest {

    @Test
    public void viewAllShowsTheWholeShelf() throws Exception {
        ActivityHomeScreen home = paidHome(user(newMobile(), "pw1234"));
        fragment(home, R.id.fragment_container, FragmentHome.class);
        item((RecyclerView) home.findViewById(R.id.rv_my_chat_list), 0);
        click(home, R.id.tv_recent_view_all);
        FragmentHomeViewAll all = fragment(home, R.id.nav_host_fragment, FragmentHomeViewAll.class);
        String shown = text(all.getView());
        assertTrue(shown, shown.contains("Recent Books"));
        // Every book in the store must be named, not only those that fit on the home shelf.
        for (JSONObject book : service.store.books) {
            assertTrue(shown, shown.contains(book.getString("BookName")));
        }
    }

    @Test
    public void dictionaryShowsMeaningsOrSearchesTheWeb() {
        ActivityHomeScreen home = home();
        fragment(home, R.id.fragment_container, FragmentHome.class);
        item((RecyclerView) home.findViewById(R.id.rv_my_chat_list), 0);
        // Searching with the box empty shows a prompt instead of looking anything up.
        click(home, R.id.tv_search);
        waitFor(() -> screen(home).contains("Please enter dictionary text"));
        type(home, R.id.edt_search, "river");
        click(home, R.id.tv_search);
        // A word the service knows opens a dialog with its meaning; an unknown word opens a dialog
        // with a web view instead.
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_meaning) != null);
        String meaning = ((TextView) dialog().findViewById(R.id.tv_meaning)).getText().toString();
        // The meaning shown holds both the translation and the English definition.
        assertTrue(meaning, meaning.contains("nadi") && meaning.contains("a large natural stream of water"));
        type(home, R.id.edt_search, "zzqx");
        click(home, R.id.tv_search);
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.web_view_dialog) != null);
    }

    /**
     * Depth-first search of a view tree, root included, returning the first view of the given
     * type; children are tried in order and null comes back when nothing matches.
     */
    static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void storeTabsListAuthorsAndLanguagesWhenShown() throws Exception {
        final ActivityHomeScreen home = home();
        // Going to the languages before the categories come.
        synchronized (service.store) {
            // The tab moves happen while the lock on service.store is held, and settle() runs only
            // once it is released; afterwards the author and language tabs must still fill
            // normally.
            tab(home, 2);
            ((android.support.design.widget.TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(2).select();
            idle(10);
            tab(home, 0);
        }
        settle();
        tab(home, 2);
        android.support.design.widget.TabLayout tabs = home.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        waitFor(() -> home.findViewById(R.id.rv_Author) != null && text(home.findViewById(R.id.rv_Author)).contains("Asha Verma"));
        tabs.getTabAt(2).select();
        waitFor(() -> home.findViewById(R.id.rv_Category) != null && text(home.findViewById(R.id.rv_Category)).contains("Hindi"));
    }

    @Test
    public void storeListsBooksOfACategoryAndOpensOne() throws Exception {
        final ActivityHomeScreen home = home();
        tab(home, 2);
        RecyclerView categories = home.findViewById(R.id.rv_Category);
        // A search reply with no entry says so.
        try (AutoCloseable broken = answering("[]")) {
            // Each tap on the second category row asks for that category's books; the first two
            // taps get the canned replies set around them.
            item(categories, 1).findViewById(R.id.ll_content_click).performClick();
            waitFor(() -> screen(home).contains("Something went wrong!"));
        }
        // A category with no books shows the service's own message.
        try (AutoCloseable none = answering("[{\"Status\":\"Fail\",\"ResponseMessage\":\"No books found\"}]")) {
            item(categories, 1).findViewById(R.id.ll_content_click).performClick();
            waitFor(() -> screen(home).contains("No books found"));
        }
        // With normal replies the tap opens FragmentBookStore in container_fragment_home, listing
        // only that category's books.
        item(categories, 1).findViewById(R.id.ll_content_click).performClick();
        idle(10);
        FragmentBookStore store = fragment(home, R.id.container_fragment_home, FragmentBookStore.class);
        RecyclerView books = store.getView().findViewById(R.id.rv_liabrary_list);
        item(books, 0);
        String shown = text(books);
        assertTrue(shown, shown.contains("Stars at Noon") && shown.contains("Numbers Made Easy") && !shown.contains("Village Tales"));
        assertTrue("each row names its author", shown.contains("Ravi Kumar"));
        // The toolbar's search filters the list on the device.
        android.support.v7.widget.SearchView search = find(store.getView().findViewById(R.id.toolbar), android.support.v7.widget.SearchView.class);
        // NOON in capitals still keeps Stars at Noon, so the list filter ignores case.
        search.setQuery("NOON", false);
        waitFor(() -> !text(books).contains("Numbers Made Easy"));
        assertTrue(text(books).contains("Stars at Noon"));
        View row = item(books, 0);
        // The row's click opens the book's details in container, above the list.
        row.findViewById(R.id.click).performClick();
        FragmentBookDetail detail = fragment(home, R.id.container, FragmentBookDetail.class);
        waitFor(() -> text(detail.getView()).contains("Ravi Kumar"));
        // The details lie on top and take a tap where the list's row lies beneath; back shows the list.
        assertEquals(R.id.container, frontScreen(home));
        // A tap 5 pixels inside the row's top-left corner is sent to the window's root view as a
        // down and an up, so it reaches whichever view lies on top there.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            home.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + 5, at[1] + 5, 0));
        }
        idle(500);
        // The details are still in front, so the tap did not reach the row beneath them.
        assertTrue(detail == home.getSupportFragmentManager().findFragmentById(R.id.container));
        // Back removes the details and leaves the list's container in front.
        home.onBackPressed();
        idle(10);
        assertEquals(R.id.container_fragment_home, frontScreen(home));
    }

    /** The id of the front-most home screen container that holds a screen. */
    static int frontScreen(ActivityHomeScreen home) {
        // The screen containers are siblings under container's parent, and later children draw on
        // top, so the scan runs from the last child down and returns the first that holds a view.
        // Every child is cast to ViewGroup, and at least one must hold a view, since the loop has
        // no lower bound.
        android.view.ViewGroup stack = (android.view.ViewGroup) home.findViewById(R.id.container).getParent();
        for (int i = stack.getChildCount() - 1; ; i--) {
            if (((android.view.ViewGroup) stack.getChildAt(i)).getChildCount() > 0) {
                return stack.getChildAt(i).getId();
            }
        }
    }

    /** The book's screen, opened as a push with Flow BOOK opens it. */
    static FragmentBookDetail detail(String bookId) {
        ActivityHomeScreen home = launch(ActivityHomeScreen.class,
                new Intent(context(), ActivityHomeScreen.class).putExtra("Flow", "BOOK").putExtra("id", bookId));
        final FragmentBookDetail detail = fragment(home, R.id.fragment_container, FragmentBookDetail.class);
        // A filled publication year shows the book's reply has been applied to the screen before
        // the caller reads its buttons.
        waitFor(() -> ((TextView) detail.getView().findViewById(R.id.tv_publication_year)).length() > 0);
        return detail;
    }

    static String label(FragmentBookDetail detail) {
        // The main button's text tells a book's state: Read Book, Want to read, Stop Reading or
        // Resume Reading.
        return ((Button) detail.getView().findViewById(R.id.btn_Read)).getText().toString();
    }

    /** Presses the OK of the latest message dialog (dialog_msg_ok_cancel). */
    static void ok() {
        // Waits for a showing dialog that has an OK, since the dialog appears only after the click
        // is handled.
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.tvOK) != null);
        dialog().findViewById(R.id.tvOK).performClick();
    }

    @Test
    public void wantToReadThenStopReading() throws Exception {
        JSONObject user = user(newMobile(), "pw1234");
        paid(user);
        loggedIn(user);
        grantPermissions();
        final FragmentBookDetail detail = detail("3");
        // Book 3, not on the user's shelf yet, starts as Want to read for a paid user.
        assertEquals("Want to read", label(detail));
        detail.getView().findViewById(R.id.btn_Read).performClick();
        ok();
        waitFor(() -> label(detail).equals("Stop Reading"));
        // The user's reading entries in the store are keyed by book id.
        assertTrue(service.store.readingOf(user.getString("MobileNo")).containsKey("3"));
        detail.getView().findViewById(R.id.btn_Read).performClick();
        ok();
        // After stopping, the label reads Want to Read with a capital R, unlike the first label,
        // and the match is exact.
        waitFor(() -> label(detail).equals("Want to Read"));
        assertTrue(!service.store.readingOf(user.getString("MobileNo")).containsKey("3"));
    }

    @Test
    public void unpaidReaderIsRefusedABookThatIsNotFree() throws Exception {
        JSONObject user = user(newMobile(), "pw1234");
        loggedIn(user);
        grantPermissions();
        FragmentBookDetail detail = detail("3");
        detail.getView().findViewById(R.id.btn_Read).performClick();
        ok();
        // The idle and a wait that is true at once let any reply be handled; the unchanged label
        // and absent entry then show the refusal.
        idle(500);
        waitFor(() -> true);
        assertEquals("Want to read", label(detail));
        assertTrue(!service.store.readingOf(user.getString("MobileNo")).containsKey("3"));
    }

    @Test
    public void loggedOutReaderIsSentToLogin() {
        FragmentBookDetail detail = detail("1");
        // Book 1 offers Read Book even when logged out, and confirming sends the reader to login.
        assertEquals("Read Book", label(detail));
        detail.getView().findViewById(R.id.btn_Read).performClick();
        ok();
        next(detail.getActivity(), com.brarino.activity.ActivityLogin.class);
    }

    @Test
    public void aFreeBookOpensAtItsFirstChapter() throws Exception {
        paidHome(user(newMobile(), "pw1234"));
        grantPermissions();
        FragmentBookDetail detail = detail("1");
        assertEquals("Read Book", label(detail));
        // The free book hides the physical-book list and the tag row.
        assertEquals(View.GONE, detail.getView().findViewById(R.id.rv_phycicallyBook).getVisibility());
        assertEquals(View.GONE, detail.getView().findViewById(R.id.rl_tag).getVisibility());
        detail.getView().findViewById(R.id.btn_Read).performClick();
        // Reading opens the EPUB reader at the first of its three chapters.
        final com.brarino.skyepub.HomeActivity reader = next(detail.getActivity(), com.brarino.skyepub.HomeActivity.class);
        waitFor(() -> screen(reader).contains("Chapter 1 of 3"));
        assertTrue(screen(reader).contains("The river starts in the hills."));
        // A book sold on its own (status 3) is bought, not read.
        FragmentBookDetail sold = detail("5");
        assertEquals(View.VISIBLE, sold.getView().findViewById(R.id.btn_buy).getVisibility());
        assertEquals(View.GONE, sold.getView().findViewById(R.id.btn_Read).getVisibility());
    }

    @Test
    public void resumeReadingOpensTheEpubWhereTheReaderLeftIt() throws Exception {
        final JSONObject user = user(newMobile(), "pw1234");
        grantPermissions();
        JSONObject reading = new JSONObject();
        // A reading entry at page 2 is put in the store before login, so once home has loaded the
        // book id appears in AppConstants.ReadingBookList.
        reading.put("CurrentPage", 2);
        service.store.readingOf(user.getString("MobileNo")).put("3", reading);
        paidHome(user);
        waitFor(() -> com.brarino.utils.AppConstants.ReadingBookList.contains("3"));
        FragmentBookDetail detail = detail("3");
        assertEquals("Resume Reading", label(detail));
        // The options sheet offers a book on the shelf "Stop reading", not "Want to read".
        detail.getView().findViewById(R.id.tv_option).performClick();
        assertTrue(text(dialog().findViewById(R.id.llAdd)).contains("Stop reading"));
        assertEquals(View.GONE, dialog().findViewById(R.id.llFavourite).getVisibility());
        dialog().dismiss();
        detail.getView().findViewById(R.id.btn_Read).performClick();
        final com.brarino.skyepub.HomeActivity reader = next(detail.getActivity(), com.brarino.skyepub.HomeActivity.class);
        // The reader gets the book's title as BOOK_TITLE, and the EPUB is saved under
        // .E-Book/Books on external storage, named by that title.
        assertEquals("Village Tales", reader.getIntent().getStringExtra("BOOK_TITLE"));
        waitFor(() -> screen(reader).contains("Chapter 2 of 2"));
        assertTrue(screen(reader).contains("The patient farmer."));
        assertTrue(new java.io.File(Environment.getExternalStorageDirectory(), ".E-Book/Books/Village Tales.epub").exists());
        // Going back a page is reported to the service: the same stored reading object's
        // CurrentPage drops from 2 to 1.
        click(reader, R.id.btn_prev);
        assertTrue(screen(reader).contains("The clever crow."));
        waitFor(() -> reading.getInt("CurrentPage") == 1);

        // The book is now in the offline library.
        com.brarino.activity.ActivityOffline offline = launch(com.brarino.activity.ActivityOffline.class, new Intent());
        // The saved book is the first row of the offline library, and its details screen opens it
        // again in the EPUB reader.
        View row = item((RecyclerView) offline.findViewById(R.id.rv_liabrary_list), 0);
        assertTrue(text(row).contains("Village Tales"));
        row.findViewById(R.id.ll_content_click).performClick();
        com.brarino.activity.ActivityBookDetails book = next(offline, com.brarino.activity.ActivityBookDetails.class);
        click(book, R.id.btn_Read);
        assertEquals("Village Tales", next(book, com.brarino.skyepub.HomeActivity.class).getIntent().getStringExtra("BOOK_TITLE"));
    }

    @Test
    public void resumeReadingDownloadsThePdfAndShowsIt() throws Exception {
        JSONObject user = user(newMobile(), "pw1234");
        paid(user);
        loggedIn(user);
        grantPermissions();
        JSONObject reading = new JSONObject();
        reading.put("CurrentPage", 1);
        service.store.readingOf(user.getString("MobileNo")).put("2", reading);
        FragmentBookDetail detail = detail("2");
        // A file the service cannot give opens no reader and leaves no file.
        JSONObject book = service.store.book("2");
        book.put("FileType", "1");
        try {
            detail.getView().findViewById(R.id.btn_Read).performClick();
            waitFor(() -> "Process fail. Please try again.".equals(toast()));
        } finally {
            book.put("FileType", "3");
        }
        // The failed attempt started no reader and left no PDF under the book's name.
        assertNull(shadowOf(detail.getActivity()).peekNextStartedActivity());
        assertFalse(new java.io.File(Environment.getExternalStorageDirectory(), ".E-Book/Books/Stars at Noon.pdf").exists());
        detail.getView().findViewById(R.id.btn_Read).performClick();
        // The PDF reader gets the title as Book_Name and opens at the stored CurrentPage, page 1
        // of the book's two.
        final com.brarino.activity.ActivityOfflinePDFReader pdf = next(detail.getActivity(), com.brarino.activity.ActivityOfflinePDFReader.class);
        assertEquals("Stars at Noon", pdf.getIntent().getStringExtra("Book_Name"));
        assertTrue(screen(pdf), screen(pdf).contains("Page 1 of 2"));
    }

    @Test
    public void aSlideOpensTheWebStorePage() throws Exception {
        ActivityHomeScreen home = paidHome(user(newMobile(), "pw1234"));
        final com.daimajia.slider.library.SliderLayout slider = home.findViewById(R.id.sliderLayout);
        final com.daimajia.slider.library.Tricks.ViewPagerEx pager = slider.findViewById(R.id.daimajia_slider_viewpager);
        // getCurrentSlider() divides by the number of slides: ask only once the slides are in.
        waitFor(() -> ((com.daimajia.slider.library.Tricks.InfinitePagerAdapter) pager.getAdapter()).getRealCount() > 0);
        slider.getCurrentSlider().getView().performClick();
        com.brarino.fragment.FragmentOnlineBookStore store = fragment(home, R.id.nav_host_fragment, com.brarino.fragment.FragmentOnlineBookStore.class);
        // The slide's link is loaded into the online store fragment's WebView.
        String loaded = org.robolectric.Shadows.shadowOf((android.webkit.WebView) store.getView().findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://store.example/"));
    }

    @Test
    public void onlinePdfReaderShowsTheSessionsBook() {
        // ActivityPDFReader takes its title and URL from the session, not from its intent, so both
        // are set before launch; its WebView then loads that URL unchanged.
        com.brarino.utils.SessionManager session = new com.brarino.utils.SessionManager(context());
        session.setBookTitle("Stars at Noon");
        session.setBookUrl(service.root() + "/books/2.pdf");
        com.brarino.activity.ActivityPDFReader reader = launch(com.brarino.activity.ActivityPDFReader.class, new Intent());
        assertTrue(screen(reader).contains("Stars at Noon"));
        assertEquals(service.root() + "/books/2.pdf",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) reader.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
