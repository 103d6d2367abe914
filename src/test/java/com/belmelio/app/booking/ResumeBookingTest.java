package com.belmelio.app.booking;

import com.belmelio.app.BackendTest;
import com.belmelio.app.StartRun;
import com.belmelio.app.model.IncompleteBookingModel;
import com.belmelio.app.ui.activity.BookingSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;

import static com.belmelio.app.booking.BookingSummaryTest.bookFirstRoom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Booking: a booking left on the summary is kept as the incomplete booking the
 * home's "complete your booking" card reads (IncompleteBookingWidgetFragment), until its stay begins.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ResumeBookingTest extends BackendTest {
    @Test
    public void aBookingLeftOnTheSummaryIsKeptForTheHomeCard() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveIncompleteBooking(null);
        BookingSummaryActivity summary = bookFirstRoom();

        IncompleteBookingModel kept = prefs.getIncompleteBooking();
        assertEquals(summary.getBooking().mSalt, kept.getSalt());
        assertEquals("BelmeLio Kemang Residence", kept.getHotelName());
        assertEquals(0, kept.getComingFrom());
        // The card shows it until the check-in day (a week on).
        assertTrue(kept.getEndTime() > System.currentTimeMillis());
        assertEquals(prefs.getDomainName(), kept.getUserTempDomain());
    }
}
