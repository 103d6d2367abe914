/*
 * Signs up and logs in a fresh account for each test, books the first room through the shared
 * summary helper, and waits until the summary has its Red Club tier. Each test then ticks or
 * unticks the box and reads the summary's total text. Where it continues, it also checks the
 * extras of the Intent that starts BookingPayNowActivity. The member test marks the first booking
 * paid on the server between two bookings by the same logged-in user.
 */
package com.belmelio.app.booking;

import android.content.Intent;
import android.widget.TextView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.ServerAccounts;
import com.belmelio.app.ui.activity.BookingSummaryActivity;
import com.belmelio.app.ui.pp.BookingPayNowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;

import static com.belmelio.app.booking.BookingSummaryTest.bookFirstRoom;
import static com.belmelio.app.booking.BookingSummaryTest.started;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Booking: on the booking summary the Red Club box adds the booking's Red Club plan
 * (the first of its plans: 3 months, 5 % off the room, 49,000): the price shows the member discount
 * and the plan, and the payment page is opened with the membership; unticked, the price is back.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RedClubPlanTest extends BackendTest {
    /**
     * Each caller passes its own e-mail and phone; the first and last name and the password are
     * fixed in the sign-up JSON.
     */
    private static BookingSummaryActivity loggedInSummary(String email, String phone) throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTmpData(server.payloadKey());
        ServerAccounts.signUpAndLogIn(server, email, "{\"email\":\"" + email + "\",\"first_name\":\"Rina\","
                + "\"last_name\":\"Wati\",\"phone\":\"" + phone + "\",\"password\":\"Secret#123\"}");
        BookingSummaryActivity summary = bookFirstRoom();
        // Ticking the box only makes sense once the tier has loaded, so every test waits for it
        // here first.
        waitFor(() -> summary.getRedClubTier() != null);
        return summary;
    }

    @Test
    public void tickingRedClubAddsThePlanToThePriceAndThePayment() throws Exception {
        BookingSummaryActivity summary = loggedInSummary("rina.redclub@example.org", "81234567821");
        // The total without the plan: 650,000 plus 10 % taxes is 715,000.
        assertEquals("Rp715000", summary.totalText.getText().toString());

        summary.redClubCheckBox.performClick();
        // This waits for any change of the total, and the exact value is asserted after the wait.
        waitFor(() -> !summary.totalText.getText().toString().equals("Rp715000"));
        // 650,000 less 5 % (32,500), plus the plan (49,000), and 10 % taxes.
        assertTrue(summary.redClubCheckBox.isChecked());
        // Traced: 650,000 − 32,500 = 617,500, plus 49,000 = 666,500, and × 1.1 = 733,150.
        assertEquals("Rp733150", summary.totalText.getText().toString());

        summary.continueButton.performClick();
        Intent pay = started(BookingPayNowActivity.class);
        assertTrue(pay.getBooleanExtra("extra_is_redclub_added", false));
        // The membership id arrives as a string extra, not a number.
        assertEquals("31", pay.getStringExtra("extra_user_redclub_membership_id"));
        // 32,500 is 5 % of the 650,000 room price, passed as a double and compared within 0.001.
        assertEquals(32500.0, pay.getDoubleExtra("extra_redclub_discount", 0), 0.001);
        assertEquals("Rp733150", pay.getStringExtra("extra_amount_to_pay"));
    }

    @Test
    public void untickingRedClubTakesThePlanOffThePriceAndThePayment() throws Exception {
        BookingSummaryActivity summary = loggedInSummary("sari.redclub@example.org", "81234567822");
        summary.redClubCheckBox.performClick();
        // Waiting for the exact ticked total means the second click starts from a known state.
        waitFor(() -> summary.totalText.getText().toString().equals("Rp733150"));

        summary.redClubCheckBox.performClick();
        waitFor(() -> summary.totalText.getText().toString().equals("Rp715000"));
        assertEquals("Rp715000", summary.totalText.getText().toString());
        assertFalse(summary.redClubCheckBox.isChecked());

        summary.continueButton.performClick();
        Intent pay = started(BookingPayNowActivity.class);
        // The default is true, so a missing extra also fails this check.
        assertFalse(pay.getBooleanExtra("extra_is_redclub_added", true));
        assertEquals("Rp715000", pay.getStringExtra("extra_amount_to_pay"));
    }

    @Test
    public void aMemberAlreadyGetsTheServersReasonAndTheBoxStaysUnticked() throws Exception {
        BookingSummaryActivity first = loggedInSummary("tono.member@example.org", "81234567823");
        first.redClubCheckBox.performClick();
        waitFor(() -> first.totalText.getText().toString().equals("Rp733150"));
        // The booking with the plan paid (the test's own call): the user is a member now.
        assertTrue(server.markPaid(first.getBooking().mId));

        // There is no new login, so this second booking belongs to the same user, who is now a
        // member.
        BookingSummaryActivity summary = bookFirstRoom();
        waitFor(() -> summary.getRedClubTier() != null);
        summary.redClubCheckBox.performClick();
        // The wait ends only when a dialog with a message view is showing, because the server's
        // reason arrives after the click.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_message) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.txt_message);
        assertEquals("You are already a Red Club member.", message.getText().toString());
        assertFalse(summary.redClubCheckBox.isChecked());
        // The total stays at the price without the plan.
        assertEquals("Rp715000", summary.totalText.getText().toString());
    }
}
