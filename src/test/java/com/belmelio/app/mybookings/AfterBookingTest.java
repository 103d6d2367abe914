/*
 * Rates a stay that is already over, starting from the rate-now button on the first booking in the
 * bookings tab. Each test signs up and books, then moves the stay two days into the past on the
 * test server. It taps rate-now through tapOnFirstBooking, builds RateBookingActivity from the
 * intent that tap starts, and waits for the review questions and booking detail to load. One test
 * submits stars, a chip and a comment, then reopens the screen to see them read back. The other
 * leaves with Back, waits for the draft request, and checks that the reopened screen restores the
 * draft before submitting it.
 */
package com.belmelio.app.mybookings;

import static com.belmelio.app.mybookings.MyBookingsTest.page;
import static com.belmelio.app.mybookings.MyBookingsTest.signUpAndBook;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.time.LocalDate;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.RateBookingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/**
 * After the booking: rating a stay that is over from the bookings tab's rate-now button.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AfterBookingTest extends BackendTest {
    @Test
    public void aStayThatIsOverIsRatedAndTheRatingIsKept() throws Exception {
        String bookingId = signUpAndBook("wulan.rate@example.org", "81234567821");
        // Two days ago puts the stay in the past, so it counts as over; assertTrue fails the test
        // if the server did not move it.
        assertTrue(server.moveStay(bookingId, LocalDate.now().minusDays(2)));
        Intent intent = tapOnFirstBooking(R.id.btn_rate_now);
        assertEquals(RateBookingActivity.class.getName(), intent.getComponent().getClassName());
        RateBookingActivity rate = Robolectric.buildActivity(RateBookingActivity.class, intent).setup().get();
        waitFor(() -> rate.reviewQuestions != null && rate.bookingDetail != null);
        // At four stars the label beside the bar must read Good.
        rate.ratingBar.setRating(4);
        assertEquals("Good", rate.ratingNameText.getText().toString());
        // The chips of four stars: one picked.
        rate.optionsRecyclerView.measure(0, 0);
        // The chip list has no window to lay it out, so it is laid out by hand to give position 1
        // a holder to click.
        rate.optionsRecyclerView.layout(0, 0, 1000, 1000);
        rate.optionsRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        rate.commentEditText.setText("Quiet room, friendly staff.");
        rate.submitButton.performClick();
        // Finding a fragment under the review-submission dialog's tag marks the submission as
        // finished.
        waitFor(() -> rate.getSupportFragmentManager().findFragmentByTag("GuestReviewSubmissionDialogFragment Dialog") != null);

        // Opened again, the screen shows the stars and review the server kept.
        RateBookingActivity again = Robolectric.buildActivity(RateBookingActivity.class, intent).setup().get();
        waitFor(() -> again.reviewQuestions != null && again.bookingDetail != null);
        assertEquals(4f, again.ratingBar.getRating(), 0f);
        assertEquals("Quiet room, friendly staff.", again.commentEditText.getText().toString());
    }

    /**
     * Leaving the rate screen with Back saves a draft (is_draft): the stay can still be rated from the
     * bookings tab, the screen opens with the draft's stars, chip and comment (review_data), and the
     * review is then sent.
     */
    @Test
    public void aDraftLeftWithBackIsRestoredAndSent() throws Exception {
        String bookingId = signUpAndBook("wulan.draft@example.org", "81234567822");
        assertTrue(server.moveStay(bookingId, LocalDate.now().minusDays(2)));
        RateBookingActivity rate = Robolectric.buildActivity(RateBookingActivity.class, tapOnFirstBooking(R.id.btn_rate_now)).setup().get();
        waitFor(() -> rate.reviewQuestions != null && rate.bookingDetail != null);
        rate.ratingBar.setRating(4);
        rate.optionsRecyclerView.measure(0, 0);
        rate.optionsRecyclerView.layout(0, 0, 1000, 1000);
        rate.optionsRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        rate.commentEditText.setText("Draft: quiet room.");
        // Requests are counted before Back, so the wait only looks at requests sent afterwards; an
        // earlier mobile_guest_reviews request cannot satisfy it.
        int before = server.requests().size();
        rate.onBackPressed();
        waitFor(() -> server.requests().subList(before, server.requests().size()).toString().contains("mobile_guest_reviews"));

        RateBookingActivity again = Robolectric.buildActivity(RateBookingActivity.class, tapOnFirstBooking(R.id.btn_rate_now)).setup().get();
        waitFor(() -> again.reviewQuestions != null && again.bookingDetail != null);
        assertEquals(4f, again.ratingBar.getRating(), 0f);
        // Exactly one four-star chip must be selected again, matching the single chip picked
        // before Back.
        assertEquals(1, again.fourStarAdapter.selectedItems.size());
        assertEquals("Draft: quiet room.", again.commentEditText.getText().toString());
        again.submitButton.performClick();
        waitFor(() -> again.getSupportFragmentManager().findFragmentByTag("GuestReviewSubmissionDialogFragment Dialog") != null);
    }

    /** Opens the bookings tab and taps a button of its first booking; returns the intent it starts. */
    static Intent tapOnFirstBooking(int button) throws Exception {
        // Builds a fresh MainActivity on each call. Clearing started activities before the tap
        // makes nextStarted return the tap's intent, and the button must be visible on the row at
        // position 1 before it is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        main.bottomNavigation.setSelectedItemId(R.id.action_bookings);
        waitFor(() -> page(main) != null && !page(main).isFetching && page(main).adapter.bookings.size() > 1);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View tapped = page(main).recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(button);
        assertEquals(View.VISIBLE, tapped.getVisibility());
        tapped.performClick();
        return StartRun.nextStarted(5_000);
    }
}
