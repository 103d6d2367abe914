/*
 * Tests spending loyalty points on the booking summary against the server's totals. The first test
 * needs points, so it books one stay, marks it paid and moves its dates ten days into the past. It
 * then books a second stay, where the points box is ticked and unticked. The second test uses a
 * fresh account with no stays: ticking the box must end with it unticked, the server's message
 * shown and the price unchanged.
 */
package com.belmelio.app.booking;

import android.widget.TextView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.ServerAccounts;
import com.belmelio.app.StartRun;
import com.belmelio.app.ui.activity.BookingSummaryActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;

import static com.belmelio.app.booking.BookingSummaryTest.bookFirstRoom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Booking: on the booking summary the user's loyalty points, earned with a past
 * stay, come off the room price; unticked, the price is back. Without points the server's reason
 * is shown and the box stays unticked.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoyaltyPointsTest extends BackendTest {
    @Test
    public void pointsOfAPastStayComeOffTheRoomPriceAndGoBackWhenUnticked() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTmpData(server.payloadKey());
        ServerAccounts.signUpAndLogIn(server, "dewi.points@example.org", "{\"email\":\"dewi.points@example.org\",\"first_name\":\"Dewi\","
                + "\"last_name\":\"Sari\",\"phone\":\"81234567812\",\"password\":\"Secret#123\"}");
        // A stay booked, paid (the test's own call) and over: it earned points.
        BookingSummaryActivity past = bookFirstRoom();
        // Both server calls must report success, since the points the second booking spends come
        // from this paid, finished stay.
        assertTrue(server.markPaid(past.getBooking().mId));
        assertTrue(server.moveStay(past.getBooking().mId, LocalDate.now().minusDays(10)));

        BookingSummaryActivity summary = bookFirstRoom();
        // The undiscounted total is checked first, so the change awaited below can only come from
        // the points.
        assertEquals("Rp715000", summary.totalText.getText().toString());
        summary.doorPointsCheckBox.performClick();
        waitUntil(() -> !summary.totalText.getText().toString().equals("Rp715000"), 10_000);
        // 715 points of the past stay, 100 each off the room (650,000), taxes on the rest.
        assertTrue(summary.doorPointsCheckBox.isChecked());
        // 715 points at 100 each take 71,500 off 650,000, leaving 578,500; with 10 % taxes that is
        // 636,350.
        assertEquals(715, summary.getBooking().redPointUtilised);
        assertEquals("Rp636350", summary.totalText.getText().toString());

        // Unticking gives the points back, so the total is awaited at 715,000 again.
        summary.doorPointsCheckBox.performClick();
        waitUntil(() -> summary.totalText.getText().toString().equals("Rp715000"), 10_000);
        assertEquals("Rp715000", summary.totalText.getText().toString());
        assertFalse(summary.doorPointsCheckBox.isChecked());
    }

    @Test
    public void withoutPointsTheBoxShowsTheServersReasonAndStaysUnticked() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTmpData(server.payloadKey());
        ServerAccounts.signUpAndLogIn(server, "budi.nopoints@example.org", "{\"email\":\"budi.nopoints@example.org\",\"first_name\":\"Budi\","
                + "\"last_name\":\"Santoso\",\"phone\":\"81234567813\",\"password\":\"Secret#123\"}");
        BookingSummaryActivity summary = bookFirstRoom();

        // performClick ticks the box at once; the wait covers the server's refusal, which unticks
        // it again.
        summary.doorPointsCheckBox.performClick();
        waitUntil(() -> !summary.doorPointsCheckBox.isChecked(), 10_000);
        assertFalse(summary.doorPointsCheckBox.isChecked());
        // The reason is shown in a dialog, so the message view of the latest dialog is read.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.txt_message);
        assertEquals("You have no points to use yet.", message.getText().toString());
        assertEquals("Rp715000", summary.totalText.getText().toString());
    }
}
