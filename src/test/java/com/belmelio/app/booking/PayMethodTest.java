package com.belmelio.app.booking;

import android.content.Intent;
import android.view.ViewGroup;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.ui.activity.BookingSummaryActivity;
import com.belmelio.app.ui.activity.BookingVoucherActivity;
import com.belmelio.app.ui.pp.BookingPayNowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;

import static com.belmelio.app.booking.BookingSummaryTest.await;
import static com.belmelio.app.booking.BookingSummaryTest.bookFirstRoom;
import static com.belmelio.app.booking.BookingSummaryTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Booking: on the pay-now page the guest picks a bank-transfer channel and
 * confirms: the pay-now request goes out for the booking and, the payment not being made (the
 * stand-in answers unpaid), the app goes on to the booking's voucher to wait for it, which takes the
 * hotel booking off the home's "complete your booking" card.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "h1600dp") // the whole page on one screen (the sections stack; the page scrolls on smaller ones)
public class PayMethodTest extends BackendTest {
    /** The summary of a booked room, guest filled in, continued to the pay-now page. */
    static BookingPayNowActivity payPage(String email) throws Exception {
        return payPageController(email).get();
    }

    static ActivityController<BookingPayNowActivity> payPageController(String email) throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTmpData(server.payloadKey());
        BookingSummaryActivity summary = bookFirstRoom();
        summary.firstNameInput.setText("Ayu");
        summary.lastNameInput.setText("Lestari");
        summary.emailId.setText(email);
        summary.phoneInput.setText("+6281234567");
        summary.continueButton.performClick();
        ActivityController<BookingPayNowActivity> page = Robolectric.buildActivity(BookingPayNowActivity.class,
                started(BookingPayNowActivity.class)).setup();
        BookingPayNowActivity pay = page.get();
        await(() -> pay.sharedViewModel().bankTransferMethods.getValue() != null
                && pay.sharedViewModel().bankTransferMethods.getValue().getItemCount() > 0, 20_000);
        return page;
    }

    /**
     * The bank-transfer section opens on a tap and lists its channels: the channel at this row is
     * checked and paid with the section's pay button. Returns the channel's name.
     */
    public static String payWithBankChannel(BookingPayNowActivity pay, int row) throws Exception {
        pay.getBankTransferFragment().getBinding().paymentActionView.performClick();
        ViewGroup channels = pay.getBankTransferFragment().getBinding().recyclerView;
        await(() -> channels.getChildCount() > row, 20_000);
        String name = StartRun.texts(channels.getChildAt(row)).get(0);
        channels.getChildAt(row).findViewById(R.id.paymentOptionCb).performClick();
        await(() -> pay.getBankTransferFragment().getBinding().payNowButton.isShown(), 5_000);
        pay.getBankTransferFragment().getBinding().payNowButton.performClick();
        return name;
    }

    @Test
    public void aBankTransferChannelConfirmedSendsThePaymentAndOpensTheVoucher() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        BookingPayNowActivity pay = payPage("ayu.bank@example.org");
        String salt = pay.sharedViewModel().getBookingSalt().getValue();
        // The summary kept the hotel booking for the home's "complete your booking" card.
        assertEquals(salt, prefs.getIncompleteBooking().getSalt());

        assertEquals("BCA Virtual Account", payWithBankChannel(pay, 0));

        Intent voucher = started(BookingVoucherActivity.class);
        assertEquals(salt, voucher.getStringExtra("booking_salt"));
        // Its voucher shown, the hotel (not long-stay) booking is no longer offered as incomplete.
        BookingVoucherActivity shown = Robolectric.buildActivity(BookingVoucherActivity.class, voucher).setup().get();
        await(() -> shown.getBooking2() != null, 20_000);
        assertNull(prefs.getIncompleteBooking());
        // The guest typed on the summary went with the payment.
        assertEquals("Ayu Lestari", shown.guestNameView.getText().toString());
    }
}
