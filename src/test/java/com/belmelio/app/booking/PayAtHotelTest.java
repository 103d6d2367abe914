/*
 * Tests the guest form and the pay-at-hotel path of the booking summary. The first test fills the
 * guest fields, chooses pay at hotel, picks an arrival slot and confirms. It then opens the
 * voucher and checks that the booking is confirmed, still unpaid and carries the guest that was
 * entered. The second test leaves the first name empty and the e-mail malformed, and checks that
 * each field shows its label text while no activity is started.
 */
package com.belmelio.app.booking;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.ui.activity.BookingSummaryActivity;
import com.belmelio.app.ui.activity.BookingVoucherActivity;
import com.belmelio.app.ui.activity.paylater.BookingArrivalTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.DbHelper;

import static com.belmelio.app.booking.BookingSummaryTest.bookFirstRoom;
import static com.belmelio.app.booking.BookingSummaryTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking: the guest details entered on the booking summary go with the booking; pay at
 * hotel with an arrival time confirms the booking, which the server holds unpaid, and its voucher
 * opens. A guest form without a first name or with a wrong e-mail is told so under each field
 * and goes nowhere.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PayAtHotelTest extends BackendTest {
    @Test
    public void payAtHotelWithAnArrivalTimeConfirmsTheBookingUnpaidWithTheGuestOfTheSummary() throws Exception {
        BookingSummaryActivity summary = bookFirstRoom();
        summary.firstNameInput.setText("Ayu");
        summary.lastNameInput.setText("Lestari");
        summary.emailId.setText("ayu.lestari@example.org");
        summary.phoneInput.setText("+6281234567");
        summary.payAtHotelCheckBox.setChecked(true);
        // With pay at hotel checked, continue leads to the arrival-time screen instead of a
        // payment choice.
        summary.continueButton.performClick();

        BookingArrivalTimeActivity arrival = Robolectric.buildActivity(BookingArrivalTimeActivity.class,
                started(BookingArrivalTimeActivity.class)).setup().get();
        RecyclerView slots = arrival.findViewById(R.id.rv_arrival_list);
        // Slots load after setup, so at least three rows are awaited before the third is clicked.
        waitUntil(() -> slots.getChildCount() > 2, 10_000);
        slots.getChildAt(2).performClick();
        // The third slot is the 18:00 to 20:00 window.
        assertEquals("18:00 - 20:00", ((TextView) slots.getChildAt(2)).getText().toString());
        arrival.findViewById(R.id.btn_confirm).performClick();

        BookingVoucherActivity voucher = Robolectric.buildActivity(BookingVoucherActivity.class,
                started(BookingVoucherActivity.class)).setup().get();
        // The voucher loads the booking from the server, so its fields are read only once
        // getBooking2 returns it.
        waitUntil(() -> voucher.getBooking2() != null, 10_000);
        assertEquals("Confirmed", voucher.statusValueView.getText().toString());
        assertEquals(summary.getBooking().mRefNo, voucher.bookingIdValueView.getText().toString());
        // The booking holds payment status 0, the unpaid state the class comment describes,
        // because paying at the hotel takes no money up front.
        assertEquals(0, voucher.getBooking2().mPaymentStatus);
        // The voucher's name joins the first and last names typed on the summary.
        assertEquals("Ayu Lestari", voucher.guestNameView.getText().toString());
        assertEquals("ayu.lestari@example.org", voucher.emailView.getText().toString());
    }

    @Test
    public void aGuestWithoutAFirstNameOrAValidEmailIsToldUnderEachFieldAndStays() throws Exception {
        BookingSummaryActivity summary = bookFirstRoom();
        summary.firstNameInput.setText("");
        summary.emailId.setText("ayu.lestari@");
        summary.phoneInput.setText("+6281234567");
        summary.continueButton.performClick();

        // The expected messages are looked up from the loaded labels instead of being written out,
        // so the check holds whatever wording the labels carry.
        assertEquals(DbHelper.getInstance(summary).getLabel("ad_enter_first_name"), String.valueOf(summary.firstNameInput.getError()));
        assertEquals(DbHelper.getInstance(summary).getLabel("ad_enter_valid_email"), String.valueOf(summary.emailId.getError()));
        // A valid phone that shows no error proves errors are set only on the failing fields.
        assertNull(summary.phoneInput.getError());
        // No activity was started, so the summary stayed where it was.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
