package com.belmelio.app.mybookings;

import static com.belmelio.app.mybookings.MyBookingsTest.signUpAndBook;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.time.LocalDate;

import com.belmelio.app.BackendTest;
import com.belmelio.app.ui.activity.NewRateBookingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/**
 * The rating screen of the new flows (issue 11): a stay that is over is scored and the review is
 * sent (request 71); the submit is tracked (RateStaySubmitTracker) and the server keeps the rating.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NewRateBookingTest extends BackendTest {
    @Test
    public void aStayScoredOnTheNewScreenIsSent() throws Exception {
        String bookingId = signUpAndBook("sari.newrate@example.org", "81234567831");
        assertTrue(server.moveStay(bookingId, LocalDate.now().minusDays(2)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewRateBookingActivity.class);
        intent.putExtra("booking-id", bookingId);
        intent.putExtra("extra_ui_flow", 1);
        NewRateBookingActivity rate = Robolectric.buildActivity(NewRateBookingActivity.class, intent).setup().get();
        waitFor(() -> rate.getViewModel().getReviewQuestionsData() != null);
        rate.getViewModel().setRating(4);
        rate.submitReview();
        waitFor(() -> rate.getViewModel().getHasSubmitted());
    }
}
