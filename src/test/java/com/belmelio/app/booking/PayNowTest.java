package com.belmelio.app.booking;

import android.os.Looper;

import com.belmelio.app.BackendTest;
import com.belmelio.app.ServerAccounts;
import com.belmelio.app.StartRun;
import com.belmelio.app.ui.pp.BookingPayNowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;

import unnamed.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking: continuing from the booking summary opens the pay-now page with the
 * payment methods the server offers for the booking and the amount to pay.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PayNowTest extends BackendTest {
    @Test
    public void continuingFromTheSummaryOpensThePaymentMethods() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTmpData(server.payloadKey());
        BookingPayNowActivity pay = PayMethodTest.payPage("ayu.paynow@example.org");
        waitUntil(() -> StartRun.texts(pay.getWindow().getDecorView()).contains("Pay at store"), 10_000);
        List<String> shown = StartRun.texts(pay.getWindow().getDecorView());
        // The booking's amount, and the method groups of payment_options for an IDR booking.
        for (String text : new String[] {"Rp715000", "Credit / debit card", "Bank transfer", "E-wallet", "Pay later", "Pay at store"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }

    @Test
    public void thePageShowsTheStayBeingPaidFor() throws Exception {
        BookingPayNowActivity pay = PayMethodTest.payPage("ayu.paidfor@example.org");
        // payment_options' hotel_detail of the booking the page names.
        waitUntil(() -> pay.viewBinding.hotelDetailGrp.isShown(), 10_000);
        assertEquals("BelmeLio Kemang Residence", pay.viewBinding.titleText.getText().toString());
    }

    @Test
    public void thePageCountsDownTheTimeLeftToPay() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTmpData(server.payloadKey());
        // A signed-in guest's booking is held for payment for a limited time.
        ServerAccounts.signUpAndLogIn(server, "ayu.timer@example.org", "{\"email\":\"ayu.timer@example.org\",\"first_name\":\"Ayu\","
                + "\"last_name\":\"Lestari\",\"phone\":\"81234567812\",\"password\":\"Secret#123\"}");
        BookingPayNowActivity pay = PayMethodTest.payPage("ayu.timer@example.org");
        // payment_options sends the booking's payment timer; the page shows the time left (mm:ss).
        waitUntil(() -> pay.viewBinding.paymentMethodTimeTv.getText().toString().matches("\\d\\d:\\d\\d"), 10_000);
        String shown = pay.viewBinding.paymentMethodTimeTv.getText().toString();
        assertTrue(shown, shown.matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void aGuestNotSignedInSeesTheTimeLeftToPayToo() throws Exception {
        // No sign-in: the app books with its guest token, and payment_options finds that booking by it.
        BookingPayNowActivity pay = PayMethodTest.payPage("ayu.guesttimer@example.org");
        waitUntil(() -> pay.viewBinding.paymentMethodTimeTv.getText().toString().matches("\\d\\d:\\d\\d"), 10_000);
        String shown = pay.viewBinding.paymentMethodTimeTv.getText().toString();
        assertTrue(shown, shown.matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void theLoaderAskedForTwiceInARowShowsOnce() throws Exception {
        BookingPayNowActivity pay = PayMethodTest.payPage("ayu.loader@example.org");
        // A refetch shows the loader, and its request's loading state asks for it again at once.
        pay.showLoadingDialog();
        pay.showLoadingDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pay.getLoadingDialog2().isAdded());
    }
}
