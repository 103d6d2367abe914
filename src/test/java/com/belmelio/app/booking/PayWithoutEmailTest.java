package com.belmelio.app.booking;


import com.belmelio.app.BackendTest;
import com.belmelio.app.ui.pp.BookingPayNowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;
import unnamed.BookingSessionHolder;
import unnamed.DbHelper;
import unnamed.TranslationsRequest;

import static com.belmelio.app.booking.BookingSummaryTest.await;
import static com.belmelio.app.booking.PayMethodTest.payPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Payment: a payment confirmed for a booking that has no guest e-mail (and no signed-in
 * user's) is not sent: the pay-now page tells the e-mail can't be empty and closes
 * (ExchangeVm's error state, CloseStateCollectorJob).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PayWithoutEmailTest extends BackendTest {

    @Before
    public void clearPreferences() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().clear().commit();
    }

    @Test
    public void withoutAGuestEmailThePageSaysSoAndCloses() throws Exception {
        // The labels, as the splash screen loads them at start.
        new TranslationsRequest(RuntimeEnvironment.getApplication()).getTranslations("en");
        await(() -> !"lbl_sms".equals(DbHelper.getInstance(RuntimeEnvironment.getApplication()).getLabel("lbl_sms")), 10_000);
        BookingPayNowActivity pay = payPage("ayu.noemail@example.org");
        BookingSessionHolder.getInstance().getBookingSessionModel().mGuestEmail = "";

        PayMethodTest.payWithBankChannel(pay, 0);

        await(pay::isFinishing, 3_000);
        assertTrue(pay.isFinishing());
        assertEquals(DbHelper.getInstance(pay).getString("email_cant_be_empty"), ShadowToast.getTextOfLatestToast());
        assertNotEquals("the message, not its key", "email_cant_be_empty", ShadowToast.getTextOfLatestToast());
    }
}
