/*
 * Starts PpStepsActivity straight from an Intent that carries a HotelAvailabilityModel built in
 * memory, so no server is involved. The first two tests differ only in the account number and in
 * whether the payment expiry lies an hour ahead or an hour behind the clock. After setup the main
 * looper is idled, and then the bound views are read. The chat test also saves a logged-in user
 * and turns on the chat and help-center flags before it taps need-help.
 */
package com.belmelio.app.booking;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import ai.haptik.android.wrapper.sdk.ConversationActivity;
import com.belmelio.app.StartRun;
import com.belmelio.app.model.HotelAvailabilityModel;
import com.belmelio.app.ui.pp.PpStepsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bank-transfer payment steps after a booking: the booking handed to the steps
 * screen shows where and how much to pay, and the payment window's countdown while it is open;
 * without an account number the booking's reference number is the one to pay to.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentStepsTest {

    @Test
    public void theStepsShowTheAccountTheAmountAndTheWindow() {
        // The expiry is one hour after now, so the payment window is still open and the countdown
        // group is expected to be visible.
        PpStepsActivity screen = open(booking("8801234567", "RF77", hoursFromNow(1)));

        assertEquals("8801234567", screen.viewBinding.accNumberTv.getText().toString());
        // The display amount is shown exactly as given, including its dot, and is not parsed or
        // reformatted.
        assertEquals("150.000", screen.viewBinding.amountTv.getText().toString());
        assertEquals("Rp", screen.viewBinding.currencyTv.getText().toString());
        assertEquals(View.VISIBLE, screen.viewBinding.timeGroup.getVisibility());
    }

    @Test
    public void withoutAnAccountTheReferenceIsShownAndAClosedWindowHasNoCountdown() {
        // With a null account number, the reference RF77 takes its place in the account field; the
        // expiry is an hour in the past, so the countdown group is gone.
        PpStepsActivity screen = open(booking(null, "RF77", hoursFromNow(-1)));

        assertEquals("RF77", screen.viewBinding.accNumberTv.getText().toString());
        assertEquals(View.GONE, screen.viewBinding.timeGroup.getVisibility());
    }

    @Test
    public void needHelpOpensTheChatWhenTheChatIsOn() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // A saved user with an id and an access token, with both chat and the help center on, is
        // the setup under which need-help is expected to open the chat.
        prefs.saveLoginUserJson("{\"user\":{\"id\":1,\"first_name\":\"Ayu\",\"access_token\":\"t0k\"}}");
        prefs.setChatEnabled(true);
        prefs.setHelpCenterEnabled(true);
        PpStepsActivity screen = open(booking("8801234567", "RF77", hoursFromNow(1)));
        // A hotel booking: the booking summary leaves the long-stay flow.
        screen.mBooking.isLongStayFlow = false;
        // Drops any activities started during setup, so nextStarted returns only the one started
        // by the click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        screen.viewBinding.btnNeedHelp.performClick();
        Intent next = StartRun.nextStarted(5_000);
        // If nothing was started within 5 seconds, next is null and the check fails on the
        // mismatch instead of with a NullPointerException.
        assertEquals(ConversationActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    private static HotelAvailabilityModel booking(String account, String reference, String expiry) {
        HotelAvailabilityModel model = new HotelAvailabilityModel();
        // Booking is an inner class, so it must be created through an instance of the model.
        HotelAvailabilityModel.Booking booking = model.new Booking();
        booking.mBankName = "BCA";
        booking.mPaymentAccountNumber = account;
        booking.mRefNo = reference;
        booking.mDisplayNetAmount = "150.000";
        booking.mDisplayCurrencySymbol = "Rp";
        booking.mMasterConfirmationCode = "BK123";
        booking.payment_expire_at = expiry;
        model.mBooking = booking;
        return model;
    }

    private static PpStepsActivity open(HotelAvailabilityModel model) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PpStepsActivity.class);
        intent.putExtra("extra_voucher_data", model);
        intent.putExtra("param_maintain_session", true);
        PpStepsActivity screen = Robolectric.buildActivity(PpStepsActivity.class, intent).setup().get();
        // Runs what the screen posted to the main looper during setup, so the views are filled
        // before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Formats now plus the offset in the default time zone; 3_600_000L makes the multiplication
     * long, so hoursFromNow(-1) gives the time one hour ago, for example.
     */
    private static String hoursFromNow(int hours) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis() + hours * 3_600_000L));
    }
}
