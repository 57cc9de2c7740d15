/*
 * Drives the library screens through taps and typed text, and checks each outcome against the
 * service.store lists of collections and reviews that the service keeps. Each test makes a fresh
 * user from newMobile(), so rows, collections and reviews left by other tests do not match. The
 * flows are: create, rename and delete a collection from My Library; add a book to a collection
 * from the book's options, then open it from the collection and remove it; and submit reviews from
 * two different dialogs, including one with the service stopped and one with no stars.
 */
package com.brarino;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brarino.activity.ActivityHomeScreen;
import com.brarino.fragment.FragmentBookDetail;
import com.brarino.fragment.FragmentBookReview;
import com.brarino.fragment.FragmentCollectionBooksList;
import com.brarino.fragment.FragmentLibrary;
import com.brarino.fragment.FragmentMyCollection;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CollectionTest extends StandInTest {

    /**
     * Scans the collections while holding the store's monitor and matches both MobileNo and
     * CollectionName exactly. It returns the first match or null, so tests can assert absence or
     * poll until a deleted collection is gone.
     */
    private static JSONObject collectionNamed(String mobile, String name) throws Exception {
        synchronized (service.store) {
            for (JSONObject c : service.store.collections) {
                if (c.getString("MobileNo").equals(mobile) && c.getString("CollectionName").equals(name)) {
                    return c;
                }
            }
        }
        return null;
    }

    @Test
    public void createRenameAndDeleteInMyLibrary() throws Exception {
        JSONObject user = user(newMobile(), "pw1234");
        final String mobile = user.getString("MobileNo");
        ActivityHomeScreen home = paidHome(user);
        tab(home, 1);
        final FragmentLibrary library = fragment(home, R.id.fragment_container, FragmentLibrary.class);
        // A new user has no collections, so the empty message must show before the add row is
        // used.
        waitFor(() -> screen(home).contains("No collection found"));
        click(home, R.id.ll_add_new_Collection);
        press(R.id.btnCreate);
        // Create was pressed with the name field still empty, so no collection named "" may reach
        // the store.
        assertEquals("an empty name is refused", null, collectionNamed(mobile, ""));
        write(R.id.fetName, "Favourites");
        press(R.id.btnCreate);
        final RecyclerView list = library.getView().findViewById(R.id.rv_liabrary_list);
        // The adapter is checked first so the poll keeps waiting until the list has been filled.
        waitFor(() -> list.getAdapter() != null && text(list).contains("Favourites"));

        // The fresh user has only one collection, so row 0 is the one just created.
        item(list, 0).findViewById(R.id.iv_option).performClick();
        press(R.id.tv_RenameCollection);
        write(R.id.fetCollectionName, "Evening reads");
        press(R.id.btnOk);
        waitFor(() -> text(list).contains("Evening reads"));
        assertTrue(collectionNamed(mobile, "Evening reads") != null);

        item(list, 0).findViewById(R.id.iv_option).performClick();
        press(R.id.tv_RemoveCollection);
        press(R.id.btnOk);
        // Deletion is checked in the store rather than in the list.
        waitFor(() -> collectionNamed(mobile, "Evening reads") == null);
    }

    @Test
    public void addABookFromItsOptionsThenRemoveIt() throws Exception {
        JSONObject user = user(newMobile(), "pw1234");
        String mobile = user.getString("MobileNo");
        // Seeds a collection directly in the store, under its lock, with an empty Books array. Its
        // id is built from the mobile, such as "c" followed by the number, so it is unique to this
        // user.
        synchronized (service.store) {
            JSONObject c = new JSONObject();
            c.put("CollectionId", "c" + mobile);
            c.put("MobileNo", mobile);
            c.put("CollectionName", "Shelf");
            c.put("UpdatedDate", "2026-01-01");
            c.put("Books", new org.json.JSONArray());
            service.store.collections.add(c);
        }
        // shelf is the object held in the store's list, and the polls below rely on the service
        // updating its Books array in place.
        final JSONObject shelf = collectionNamed(mobile, "Shelf");
        paid(user);
        loggedIn(user);
        FragmentBookDetail detail = BookTest.detail("1");
        final ActivityHomeScreen home = (ActivityHomeScreen) detail.getActivity();
        // Going back from the collections before they come.
        click(home, R.id.tv_option);
        leaveBeforeTheReply(home, () -> press(R.id.tvReading));
        // After leaving early, the same steps are repeated and must still list the collection.
        click(home, R.id.tv_option);
        press(R.id.tvReading);
        FragmentMyCollection pick = fragment(home, R.id.nav_host_fragment, FragmentMyCollection.class);
        // Selecting row 0 and pressing tv_Select adds the book to Shelf. The id stored is the "1"
        // passed to BookTest.detail.
        item((RecyclerView) pick.getView().findViewById(R.id.rv_liabrary_list), 0).findViewById(R.id.ll_content_click).performClick();
        press(R.id.tv_Select);
        waitFor(() -> shelf.getJSONArray("Books").length() == 1);
        assertEquals("1", shelf.getJSONArray("Books").getString(0));

        // Open the collection from My Library, then the book, and remove it from its options.
        tab(home, 1);
        FragmentLibrary library = fragment(home, R.id.fragment_container, FragmentLibrary.class);
        final View shelfRow = item((RecyclerView) library.getView().findViewById(R.id.rv_liabrary_list), 0);
        // Going back from the collection before its books come.
        leaveBeforeTheReply(home, () -> shelfRow.findViewById(R.id.ll_content_click).performClick());
        // The second tap, made after the early leave, must still open the collection's book list.
        shelfRow.findViewById(R.id.ll_content_click).performClick();
        FragmentCollectionBooksList books = fragment(home, R.id.contentFrame, FragmentCollectionBooksList.class);
        item((RecyclerView) books.getView().findViewById(R.id.rv_liabrary_list), 0).findViewById(R.id.click).performClick();
        final FragmentBookDetail inCollection = fragment(home, R.id.container, FragmentBookDetail.class);
        // Waits until the publication year is filled, so the options act on a loaded book.
        waitFor(() -> ((TextView) inCollection.getView().findViewById(R.id.tv_publication_year)).length() > 0);
        inCollection.getView().findViewById(R.id.tv_option).performClick();
        press(R.id.tvRemoveBook);
        press(R.id.tvOK);
        waitFor(() -> shelf.getJSONArray("Books").length() == 0);
        // The removal is expected to leave FragmentMyCollection in flPlaceHolder.
        fragment(home, R.id.flPlaceHolder, FragmentMyCollection.class);
    }

    /** A paid reader's review dialog, opened from the options of book 4. */
    private static ActivityHomeScreen reviewDialog() throws Exception {
        JSONObject user = user(newMobile(), "pw1234");
        paid(user);
        loggedIn(user);
        ActivityHomeScreen home = (ActivityHomeScreen) BookTest.detail("4").getActivity();
        click(home, R.id.tv_option);
        // The tvUnfavourite option is the one that opens the review dialog that callers fill in.
        press(R.id.tvUnfavourite);
        return home;
    }

    @Test
    public void reviewsFromTheBookAndFromItsReviewList() throws Exception {
        final ActivityHomeScreen home = reviewDialog();
        // New reviews are appended, so the one added by this test is read back at index before.
        final int before = service.store.reviews.size();
        write(R.id.fet_title, "Clear");
        write(R.id.fet_desc, "Easy to follow");
        // The user touches the fourth star.
        RatingBar stars = dialog().findViewById(R.id.rb_rating);
        // Gives the dialog time to lay out, so the bar's width is not zero when the touch point is
        // taken from it.
        idle(100);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up at three quarters of the width and half the height act as one tap,
            // and the rating must come out as 4.
            stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, stars.getWidth() * 0.75f, stars.getHeight() / 2f, 0));
        }
        assertEquals(4.0, stars.getRating(), 0);
        press(R.id.tvSubmit);
        waitFor(() -> service.store.reviews.size() == before + 1);
        JSONObject review = service.store.reviews.get(before);
        assertEquals("Clear", review.getString("Title"));
        assertEquals("Easy to follow", review.getString("Description"));
        assertEquals(4.0, review.getDouble("Rating"), 0);
        waitFor(() -> screen(home).contains("Review added successfully!!"));

        click(home, R.id.tv_view_all_review);
        final FragmentBookReview reviews = fragment(home, R.id.flPlaceHolder, FragmentBookReview.class);
        final RecyclerView list = reviews.getView().findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && text(list).contains("Easy to follow"));
        // The review list opens a second dialog whose fields have different ids (etTitle,
        // ratingBarr) and whose stars are set directly.
        reviews.getView().findViewById(R.id.tv_rate).performClick();
        write(R.id.etTitle, "Again");
        write(R.id.etDescription, "Still good");
        ((RatingBar) dialog().findViewById(R.id.ratingBarr)).setRating(5);
        press(R.id.btnSubmit);
        waitFor(() -> text(list).contains("Still good"));

        // A review the service never gets is reported.
        try (AutoCloseable down = stopped()) {
            reviews.getView().findViewById(R.id.tv_rate).performClick();
            write(R.id.etTitle, "Lost");
            write(R.id.etDescription, "Not sent");
            ((RatingBar) dialog().findViewById(R.id.ratingBarr)).setRating(3);
            press(R.id.btnSubmit);
            // The try block closes the stopped service, so it is back for any later step.
            waitFor(() -> screen(home).contains("Process fail. Please try again."));
        }
    }

    @Test
    public void aReviewWithoutStarsIsRefused() throws Exception {
        final ActivityHomeScreen home = reviewDialog();
        final int before = service.store.reviews.size();
        write(R.id.fet_title, "No stars");
        write(R.id.fet_desc, "Forgot to rate");
        press(R.id.tvSubmit);
        // Gives the submit time to run, then checks that no success message shows and the store
        // count is unchanged.
        idle(1000);
        waitFor(() -> !screen(home).contains("Review added"));
        assertEquals(before, service.store.reviews.size());
    }
}
