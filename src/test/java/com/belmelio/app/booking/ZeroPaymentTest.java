package com.belmelio.app.booking;

import android.view.View;

import com.belmelio.app.BackendTest;
import com.belmelio.app.ServerAccounts;
import com.belmelio.app.ui.activity.BookingSummaryActivity;
import com.belmelio.app.ui.activity.BookingVoucherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;
import unnamed.DbHelper;

import static com.belmelio.app.booking.BookingSummaryTest.bookFirstRoom;
import static com.belmelio.app.booking.BookingSummaryTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Booking: a gift card that covers the whole price leaves nothing to pay; the
 * summary's button confirms the booking (zero payment, payment_cipher) in place of pay now or pay
 * at hotel, and its voucher opens, confirmed, with no payment page on the way.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ZeroPaymentTest extends BackendTest {
    @Test
    public void aGiftCardCoveringThePriceConfirmsTheBookingWithoutPayment() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setTmpData(server.payloadKey());
        ServerAccounts.signUpAndLogIn(server, "tari.gift@example.org", "{\"email\":\"tari.gift@example.org\",\"first_name\":\"Tari\","
                + "\"last_name\":\"Wulan\",\"phone\":\"81234567812\",\"password\":\"Secret#123\"}");
        // The room's two nights (650,000): the card takes all of it, and no taxes are left.
        String code = CouponGiftCardTest.paidGiftCard(prefs.getOAuthToken(), 650000);
        BookingSummaryActivity summary = bookFirstRoom();
        CouponGiftCardTest.applyGiftCard(summary, code);
        waitUntil(() -> summary.totalText.getText().toString().equals("Rp0"), 10_000);
        assertEquals(DbHelper.getInstance(summary).getLabel("zero_payment_btn_text"), summary.continueButton.getText().toString());
        // Nothing is left to pay at the hotel either: that choice goes.
        assertEquals(View.GONE, summary.payAtHotelCheckBox.getVisibility());

        summary.continueButton.performClick();
        BookingVoucherActivity voucher = Robolectric.buildActivity(BookingVoucherActivity.class,
                started(BookingVoucherActivity.class)).setup().get();
        waitUntil(() -> voucher.getBooking2() != null, 10_000);
        assertEquals("Confirmed", voucher.statusValueView.getText().toString());
        assertEquals(summary.getBooking().mRefNo, voucher.bookingIdValueView.getText().toString());
        assertEquals("Tari Wulan", voucher.guestNameView.getText().toString());
        assertTrue(voucher.getBooking2().mPaymentStatus != 0);
    }
}
