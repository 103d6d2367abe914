/*
 * Drives the incomplete-booking deep link end to end against the test backend. A helper signs up
 * and books, and the booking detail screen supplies that booking's salt once it has loaded. The
 * router is then handed a link carrying the salt. The test waits for the activity the router
 * starts and checks that it is the booking summary, tagged with its funnel source and carrying the
 * same booking reference.
 */
package com.belmelio.app.outside;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.belmelio.app.BackendTest;
import com.belmelio.app.StartRun;
import com.belmelio.app.model.HotelAvailabilityModel;
import com.belmelio.app.mybookings.MyBookingsTest;
import com.belmelio.app.ui.activity.BookingSummaryActivity;
import com.belmelio.app.ui.activity.BookingsDetailActivity;
import com.belmelio.app.ui.activity.MainActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.DeepLinkRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The incomplete-booking link: the router fetches the booking of the link's salt from the server
 * (encrypted) and opens its booking summary, where the user finishes paying.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class IncompleteBookingLinkTest extends BackendTest {
    @Test
    public void anIncompleteBookingLinkOpensItsBookingSummary() throws Exception {
        String refNo = MyBookingsTest.signUpAndBook("lestari.links@example.org", "81234567831", false);
        BookingsDetailActivity detail = MyBookingsTest.openDetail();
        // The detail screen fills in its salt asynchronously, so polling for up to 20 seconds
        // avoids reading null before the backend answers.
        waitUntil(() -> detail.getBookingSalt2() != null, 20_000);
        String salt = detail.getBookingSalt2();
        assertNotNull(salt);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        // Clears the activities started while MainActivity set itself up, so the next started
        // intent is the one the link produces.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        DeepLinkRouter.handleDeepLink(main, Uri.parse("staybookingapp://open/en-id/incomplete-booking?salt=" + salt), null);
        Intent summary = StartRun.nextStarted(20_000);
        assertNotNull("the link opened no summary", summary);
        assertEquals(BookingSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("Incomplete Booking card", summary.getStringExtra("funnel_source"));
        HotelAvailabilityModel booking = (HotelAvailabilityModel) summary.getSerializableExtra("extra_hotel_data");
        // Matching the reference number ties the summary to the booking made at the start, not to
        // just any booking.
        assertEquals(refNo, booking.mBooking.mRefNo);
        assertTrue(summary.hasExtra("extra_room_type_complete"));
    }
}
