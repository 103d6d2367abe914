package com.belmelio.app.booking;

import com.belmelio.app.BackendTest;
import com.belmelio.app.StartRun;
import com.belmelio.app.ui.activity.BookingSummaryActivity;
import com.belmelio.app.ui.pp.BookingPayNowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;

import unnamed.AppPreferences;

import static com.belmelio.app.booking.BookingSummaryTest.bookFirstRoom;
import static com.belmelio.app.booking.BookingSummaryTest.started;
import static org.junit.Assert.assertTrue;

/**
 * Booking (issue 9, job 5): continuing from the booking summary opens the pay-now page with the
 * payment methods the server offers for the booking and the amount to pay.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PayNowTest extends BackendTest {
    @Test
    public void continuingFromTheSummaryOpensThePaymentMethods() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTmpData(server.payloadKey());
        BookingSummaryActivity summary = bookFirstRoom();
        summary.firstNameInput.setText("Ayu");
        summary.lastNameInput.setText("Lestari");
        summary.emailId.setText("ayu.paynow@example.org");
        summary.phoneInput.setText("+6281234567");
        summary.continueButton.performClick();

        BookingPayNowActivity pay = Robolectric.buildActivity(BookingPayNowActivity.class,
                started(BookingPayNowActivity.class)).setup().get();
        waitUntil(() -> StartRun.texts(pay.getWindow().getDecorView()).contains("Pay at store"), 10_000);
        List<String> shown = StartRun.texts(pay.getWindow().getDecorView());
        // The booking's amount, and the method groups of payment_options for an IDR booking.
        for (String text : new String[] {"Rp715000", "Credit / debit card", "Bank transfer", "E-wallet", "Pay later", "Pay at store"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }
}
