package com.belmelio.app.mybookings;

import static com.belmelio.app.mybookings.MyBookingsTest.openDetail;
import static com.belmelio.app.mybookings.MyBookingsTest.signUpAndBook;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.time.LocalDate;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.model.AvailableLateCheckoutBookingModel;
import com.belmelio.app.ui.activity.BookingsDetailActivity;
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import unnamed.ApiResponse;

/**
 * Late checkout: the booking detail's offer opens the late-checkout dialog, and asking
 * for it there reaches the server, whose message is shown. The availability answer (request 108)
 * is built by no call in the tree: the test hands it to the screen's response handler as its
 * controller would.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LateCheckoutTest extends BackendTest {
    @Test
    public void theOfferedLateCheckoutIsAskedAndConfirmed() throws Exception {
        BookingsDetailActivity detail = detailOfStayFromToday("adi.late@example.org", "81234567831");
        LateCheckoutDialogFragment dialog = openOffer(detail);
        // The offer the detail received, with its time and charge.
        assertEquals("Stay until 14:00 for Rp 100.000.", dialog.beforeRequestText.getText().toString());
        assertEquals("14:00", dialog.extendedCheckoutTimeValue.getText().toString());

        dialog.willCheckoutLateButton.performClick();
        waitFor(() -> dialog.afterRequestLayout.getVisibility() == View.VISIBLE);
        assertEquals("Your late checkout at BelmeLio Kemang Residence is confirmed. An extra charge of Rp 100.000"
                + " is added to your bill at check-out.", dialog.afterRequestText.getText().toString());
        dialog.okButton.performClick();
    }

    @Test
    public void aSecondRequestIsRefused() throws Exception {
        BookingsDetailActivity detail = detailOfStayFromToday("budi.late@example.org", "81234567832");
        LateCheckoutDialogFragment first = openOffer(detail);
        first.willCheckoutLateButton.performClick();
        waitFor(() -> first.afterRequestLayout.getVisibility() == View.VISIBLE);
        first.okButton.performClick();
        waitFor(() -> dialog(detail) == null);

        // Asked again: refused, the dialog keeps the offer and confirms nothing.
        LateCheckoutDialogFragment again = openOffer(detail);
        again.willCheckoutLateButton.performClick();
        waitFor(() -> !again.progressDialog.isShowing());
        assertNull(again.checkoutResponse);
        assertEquals(View.VISIBLE, again.beforeRequestLayout.getVisibility());
    }

    @Test
    public void withoutAnOfferNoRequestIsShown() throws Exception {
        // A stay three weeks on: no late-checkout offer (request 108) comes, so there is nothing to ask for.
        signUpAndBook("cici.late@example.org", "81234567835");
        BookingsDetailActivity detail = openDetail();
        waitFor(() -> detail.bookingDetail != null);
        assertEquals(View.GONE, detail.requestLateCheckoutButton.getVisibility());
    }

    /** A paid booking of a new user whose one-night stay starts today, its detail opened from the bookings tab. */
    private static BookingsDetailActivity detailOfStayFromToday(String email, String phone) throws Exception {
        String bookingId = signUpAndBook(email, phone);
        assertTrue(server.moveStay(bookingId, LocalDate.now()));
        BookingsDetailActivity detail = openDetail();
        waitFor(() -> detail.bookingDetail != null);
        return detail;
    }

    /** Hands the detail the late-checkout offer of its booking (request 108) and taps its request button. */
    private static LateCheckoutDialogFragment openOffer(BookingsDetailActivity detail) throws Exception {
        AvailableLateCheckoutBookingModel offer = new Gson().fromJson("{\"booking_id\":\"" + detail.bookingDetail.mBooking.mBookingSalt
                + "\",\"before_application\":true,\"hotel_name\":\"BelmeLio Kemang Residence\",\"extra_charge\":\"Rp 100.000\","
                + "\"checkout_time\":\"14:00\",\"widged_text\":\"Stay until late_checkout_extended_time for late_checkout_extra_amount.\"}",
                AvailableLateCheckoutBookingModel.class);
        detail.onSuccess(new ApiResponse(108, offer));
        assertEquals(View.VISIBLE, detail.requestLateCheckoutButton.getVisibility());
        detail.findViewById(R.id.btnRequestLateCheckout).performClick();
        waitFor(() -> dialog(detail) != null && dialog(detail).getView() != null);
        return dialog(detail);
    }

    private static LateCheckoutDialogFragment dialog(BookingsDetailActivity detail) {
        return (LateCheckoutDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("LateCheckoutDialogFragment");
    }
}
