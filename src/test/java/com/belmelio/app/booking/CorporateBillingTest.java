/*
 * Runs the corporate billing flow end to end. A new user registers a business profile through the
 * helpers of CorporatePaymentTest, and a direct POST outside the app approves it. Reopening the
 * More tab then refreshes the user until the stored preferences mark them as a company employee.
 * Only after that is a room booked, so that continuing from the summary brings up the payment
 * method popup, whose bill-to-company row leads to the corporate payment screen and its send
 * action. The voucher's reference and status tie the confirmed booking back to that summary.
 */
package com.belmelio.app.booking;

import android.os.Bundle;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.rfb.view.activity.RFBProfileRegisterActivity;
import com.belmelio.app.rfb.view.activity.RFBSuccessActivity;
import com.belmelio.app.ui.activity.BookingSummaryActivity;
import com.belmelio.app.ui.activity.BookingVoucherActivity;
import com.belmelio.app.ui.activity.CorporatePaymentActivity;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.dialog.SelectPaymentMethodPopupDialog;
import com.belmelio.app.ui.fragment.MoreFragment;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;
import unnamed.AppUtils;

import static com.belmelio.app.booking.BookingSummaryTest.bookFirstRoom;
import static com.belmelio.app.booking.BookingSummaryTest.started;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * Corporate payment: once the company approved the business profile a user
 * registered, the user is the company's employee; continuing from the booking summary offers to
 * send the bill to the company, and sending it confirms the booking without payment.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CorporateBillingTest extends BackendTest {
    /**
     * AppPreferences is one instance shared by every test in the run, so clearing it first keeps a
     * login or employee flag left by an earlier test out of this one.
     */
    @Before
    public void clearPreferences() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().clear().commit();
    }

    @Test
    public void anApprovedEmployeeSendsTheBillToTheCompany() throws Exception {
        // openRegister starts the app and signs a fresh account up before it opens the form, so
        // the employee in this test is always a new user.
        RFBProfileRegisterActivity register = CorporatePaymentTest.openRegister("dian.corp@example.org");
        CorporatePaymentTest.submit(register, "BLCORP0001");
        started(RFBSuccessActivity.class);
        // The company admin approves the request: the admin's side, outside the app (the test's own call).
        HttpURLConnection approve = (HttpURLConnection) new URL("https://msite.hotelbooking.example/__stub/approve_business_profile?email=dian.corp@example.org").openConnection();
        approve.setRequestMethod("POST");
        // Asserting the approval here makes a failed call show up at this step, rather than as an
        // employee flag that never appears further down.
        assertEquals(200, approve.getResponseCode());
        // The More tab, opened again, checks the user: now the company's employee.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        main.bottomNavigation.setSelectedItemId(R.id.action_help);
        Robolectric.buildActivity(MoreFragment.class, started(MoreFragment.class)).setup();
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Waiting here, before any booking starts, orders the steps so that the summary is opened
        // only after the refreshed profile has been stored.
        waitFor(() -> AppUtils.isCompanyEmployee(prefs));

        BookingSummaryActivity summary = bookFirstRoom();
        // A phone number is filled in so that the continue click gets past the guest form to the
        // payment choice.
        summary.phoneInput.setText("+6281234567");
        summary.continueButton.performClick();
        // The popup is added as a fragment after the click's work completes, so the fragment list
        // is polled first; the findFirst().get() below relies on this wait having found one.
        waitFor(() -> summary.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SelectPaymentMethodPopupDialog));
        SelectPaymentMethodPopupDialog choice = (SelectPaymentMethodPopupDialog) summary.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelectPaymentMethodPopupDialog).findFirst().get();
        choice.getView().findViewById(R.id.rlSndBlCmpny).performClick();

        CorporatePaymentActivity company = Robolectric.buildActivity(CorporatePaymentActivity.class,
                started(CorporatePaymentActivity.class)).setup().get();
        // Nothing was deducted, so the amount is the plain booking total: 650,000 for the room
        // plus 65,000 in taxes gives Rp715000.
        assertEquals("Rp715000", company.amountToBePaidBinding.titleView.getText().toString());
        company.binding.txtSendLabel.performClick();
        BookingVoucherActivity voucher = Robolectric.buildActivity(BookingVoucherActivity.class,
                started(BookingVoucherActivity.class)).setup().get();
        waitFor(() -> voucher.getBooking2() != null);
        // Matching the voucher's booking id to the summary's reference number proves that the
        // confirmed booking is the one just made, and Confirmed appears with no payment step in
        // between.
        assertEquals(summary.getBooking().mRefNo, voucher.bookingIdValueView.getText().toString());
        assertEquals("Confirmed", voucher.statusValueView.getText().toString());
    }
}
