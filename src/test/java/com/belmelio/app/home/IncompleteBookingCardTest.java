/*
 * Checks the home's incomplete-booking card end to end: each test leaves a booking on the summary
 * through BookingSummaryTest, builds a fresh home with cardOnHome and then reads or clicks the
 * card. The stored booking lives in the AppPreferences singleton, so most tests first save null
 * there so that only the booking they make is seen. The button's path is followed through to the
 * summary intent, and the booking's salt is compared across it. The other tests cover the wait
 * dialog on the home and the cases where the stored booking is hidden and removed from
 * preferences.
 */
package com.belmelio.app.home;

import android.content.Intent;
import android.view.View;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.booking.BookingSummaryTest;
import com.belmelio.app.model.DataModelResponse;
import com.belmelio.app.model.HotelAvailabilityModel;
import com.belmelio.app.model.IncompleteBookingModel;
import com.belmelio.app.ui.activity.BookingSummaryActivity;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.HashMap;

import unnamed.AppPreferences;
import unnamed.Resource2;
import unnamed.ResponseCallback4;

import static com.belmelio.app.home.SearchJobsTest.find;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home's "complete your booking" card: a booking left on the summary shows on the home
 * with its hotel, and its button fetches the booking again and reopens the summary with it.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class IncompleteBookingCardTest extends BackendTest {
    /**
     * The salt read from the summary that was left is the key compared at the end, once it has
     * been read back from the extra_hotel_data booking of the started intent.
     */
    @Test
    public void theCardOfABookingLeftOnTheSummaryReopensTheSummary() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveIncompleteBooking(null);
        BookingSummaryActivity left = BookingSummaryTest.bookFirstRoom();
        String salt = left.getBooking().mSalt;

        IncompleteBookingWidgetFragment card = cardOnHome();
        // The hotel's name in the card's name line (hotel_name_txt).
        android.widget.TextView name = card.requireView().findViewById(R.id.hotel_name_txt);
        assertTrue(name.isShown());
        assertEquals("BelmeLio Kemang Residence", name.getText().toString());
        // Under it, the price with its struck prices in one line; no empty per-night text.
        assertEquals(card.getBinding().subtitleText.getParent(), card.getBinding().strikeNewPrice.getParent());
        assertFalse(card.requireView().findViewById(R.id.hotel_price_per_night_txt).isShown());

        // Clearing earlier starts, including those from bookFirstRoom, makes nextStarted return
        // the intent that this click produced.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        card.getBinding().actionButton.performClick();
        Intent summary = StartRun.nextStarted(20_000);
        assertEquals(BookingSummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The funnel_source extra records that the summary was reached from this card.
        assertEquals("Incomplete Booking card", summary.getStringExtra("funnel_source"));
        HotelAvailabilityModel booking = (HotelAvailabilityModel) summary.getSerializableExtra("extra_hotel_data");
        assertEquals(salt, booking.mBooking.mSalt);
        // The reopened summary shows the booking again.
        BookingSummaryActivity resumed = Robolectric.buildActivity(BookingSummaryActivity.class, summary).setup().get();
        // The booking is polled for through waitFor instead of being read right after setup.
        waitFor(() -> resumed.getBooking() != null);
        assertEquals("BelmeLio Kemang Residence", resumed.hotelNameText.getText().toString());
        assertEquals(left.roomNameText.getText().toString(), resumed.roomNameText.getText().toString());
    }

    /** The wait dialog that the card's button puts over the home closes whether or not a booking comes back. */
    @Test
    public void theCardsWaitDialogClosesWithOrWithoutABooking() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveIncompleteBooking(null);
        BookingSummaryTest.bookFirstRoom();
        IncompleteBookingWidgetFragment card = cardOnHome();
        MainActivity main = (MainActivity) card.requireActivity();

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        card.getBinding().actionButton.performClick();
        assertEquals(BookingSummaryActivity.class.getName(), StartRun.nextStarted(20_000).getComponent().getClassName());
        // The dialog is already closed once the summary has been started with a returned booking.
        assertFalse(main.getProgressDialog().isShowing());

        // A data answer without a booking in it.
        card.setLoading(false);
        assertTrue(main.getProgressDialog().isShowing());
        // The callback is driven directly with an empty DataModelResponse, which stands for an
        // answer without a booking, and the dialog must close after it.
        new ResponseCallback4(1, card, new HashMap<String, String>()).onChanged(new Resource2<>(90, new DataModelResponse()));
        assertFalse(main.getProgressDialog().isShowing());
    }

    /** A booking for tonight (the search's default dates, today to tomorrow) keeps its card through its check-in day. */
    @Test
    public void aBookingForTonightKeepsItsCardOnItsCheckInDay() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveIncompleteBooking(null);
        com.belmelio.app.model.BookingSessionModel session = unnamed.BookingSessionHolder.getInstance().getBookingSessionModel();
        session.mCheckInTime = System.currentTimeMillis();
        // 86_400_000 ms is 24 hours, so the stay runs from now until the same time tomorrow.
        session.mCheckOutTime = session.mCheckInTime + 86_400_000L;
        session.mNumOfRooms = 1;
        session.mNumOfGuests = 2;
        BookingSummaryTest.bookFirstRoomOfTheSearch();

        // By the time the home is built, the check-in time already lies slightly in the past, yet
        // the card still shows.
        assertTrue(cardOnHome().getBinding().nameText.isShown());
    }

    /**
     * Builds a new MainActivity on each call, so the card reflects preferences as they stand at
     * that moment. It waits until the fragment is found and its binding exists, then calls
     * waitUntil with a condition that is never true and a bound of 500, which gives the home that
     * much more time before the card is returned.
     */
    static IncompleteBookingWidgetFragment cardOnHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> find(main.getSupportFragmentManager(), IncompleteBookingWidgetFragment.class) != null
                && find(main.getSupportFragmentManager(), IncompleteBookingWidgetFragment.class).getBinding() != null);
        IncompleteBookingWidgetFragment card = find(main.getSupportFragmentManager(), IncompleteBookingWidgetFragment.class);
        waitUntil(() -> false, 500);
        return card;
    }

    /**
     * Each case edits the same kept model, saves it and opens a new home. The card must stay
     * hidden and the preference must read back as null.
     */
    @Test
    public void aBookingThatBeganOrOfAnotherDomainOrClosedIsNotShownAndIsForgotten() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        BookingSummaryTest.bookFirstRoom();
        IncompleteBookingModel kept = prefs.getIncompleteBooking();

        // The stay has begun.
        long endTime = kept.getEndTime();
        // An end time 1000 ms in the past counts as a stay that has begun.
        kept.setEndTime(System.currentTimeMillis() - 1000);
        prefs.saveIncompleteBooking(kept);
        assertFalse(cardOnHome().getBinding().nameText.isShown());
        assertNull(prefs.getIncompleteBooking());

        // Kept under another domain.
        kept.setEndTime(endTime);
        kept.setUserTempDomain("other-domain");
        prefs.saveIncompleteBooking(kept);
        assertFalse(cardOnHome().getBinding().nameText.isShown());
        assertNull(prefs.getIncompleteBooking());

        // Closed by the user.
        kept.setUserTempDomain(prefs.getDomainName());
        prefs.saveIncompleteBooking(kept);
        IncompleteBookingWidgetFragment card = cardOnHome();
        assertTrue(card.getBinding().nameText.isShown());
        // A click on contentLayout is what closes the card in this test.
        card.getBinding().contentLayout.performClick();
        assertFalse(card.getBinding().nameText.isShown());
        assertNull(prefs.getIncompleteBooking());
    }

    @Test
    public void aBookingTheServerNoLongerHasShowsItsMessageAndTheCardGoes() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        BookingSummaryTest.bookFirstRoom();
        IncompleteBookingModel kept = prefs.getIncompleteBooking();
        // A salt the server does not know makes the refetch triggered by the button fail.
        kept.setSalt("no-such-booking");
        prefs.saveIncompleteBooking(kept);

        IncompleteBookingWidgetFragment card = cardOnHome();
        card.getBinding().actionButton.performClick();
        // The message is polled for until it appears, after which the card must be gone and the
        // stored booking cleared.
        waitFor(() -> HomeTest.shownMessage().contains("We could not find this booking."));
        assertFalse(card.getBinding().nameText.isShown());
        assertNull(prefs.getIncompleteBooking());
    }
}
