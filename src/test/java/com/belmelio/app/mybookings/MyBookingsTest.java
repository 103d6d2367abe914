package com.belmelio.app.mybookings;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.ServerAccounts;
import com.belmelio.app.StartRun;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.bl.framework.vm.BookingSummaryViewModel;
import com.belmelio.app.model.BookingModel;
import com.belmelio.app.model.HotelAvailabilityModel;
import com.belmelio.app.ui.activity.BookingsDetailActivity;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.RefundModeActivity;
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog;
import com.belmelio.app.ui.dialog.BelmelioPolicyBottomSheetDialog;
import com.belmelio.app.ui.fragment.booking.MyBookingsFragment;
import com.belmelio.app.ui.fragment.booking.NewBookingsFragment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AddonViewHolder;
import unnamed.AppComponentImpl;
import unnamed.AppPreferences;
import unnamed.BookingSummaryVm;
import unnamed.DbHelper;
import unnamed.Resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My bookings: a user who signed up and booked a stay (book now through the booking
 * summary's request, then paid) finds it on the bookings tab, opens its detail from there, reads
 * the cancellation policy and cancels it: the refund is shown first, then the cancellation goes
 * through and the refund-mode screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MyBookingsTest extends BackendTest {
    @Test
    public void theBookingsTabListsTheUsersUpcomingBooking() throws Exception {
        String bookingId = signUpAndBook("rina.bookings@example.org", "81234567811");
        // Created as after a restart, so that the home tab (another part, still mended) isn't shown first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        main.bottomNavigation.setSelectedItemId(R.id.action_bookings);
        waitFor(() -> page(main) != null && !page(main).isFetching && page(main).adapter.bookings.size() > 1);
        MyBookingsFragment page = page(main);
        // The header row first, then the booking.
        assertEquals(2, page.adapter.bookings.size());
        BookingModel row = (BookingModel) page.adapter.bookings.get(1);
        assertEquals(bookingId, row.bookingId);
        assertEquals("Confirmed", row.statusCode);
        assertTrue(StartRun.texts(page.recyclerView).toString(), StartRun.texts(page.recyclerView).contains(row.hotelName));
        // Its city by name, not by slug.
        assertTrue(StartRun.texts(page.recyclerView).toString(), StartRun.texts(page.recyclerView).contains("Jakarta"));
        // A stay not yet rated shows no rating of the guest's.
        assertEquals(android.view.View.GONE, page.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_your_rating_title).getVisibility());
    }

    @Test
    public void anUnpaidBookingIsListedOnceAsWaitingForPayment() throws Exception {
        String bookingId = signUpAndBook("dewi.unpaid@example.org", "81234567814", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        main.bottomNavigation.setSelectedItemId(R.id.action_bookings);
        waitFor(() -> page(main) != null && !page(main).isFetching && page(main).adapter.bookings.size() > 1);
        // Listed by both my-bt-bookings and my_bookings, shown once.
        assertEquals(2, page(main).adapter.bookings.size());
        BookingModel row = (BookingModel) page(main).adapter.bookings.get(1);
        assertEquals(bookingId, row.bookingId);
        assertEquals("Pending", row.statusCode);
    }

    @Test
    public void aRowReboundFromAWaitingApprovalBookingDropsItsCancelRequestButton() throws Exception {
        signUpAndBook("ayu.rebound@example.org", "81234567816");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        main.bottomNavigation.setSelectedItemId(R.id.action_bookings);
        waitFor(() -> page(main) != null && !page(main).isFetching && page(main).adapter.bookings.size() > 1);
        MyBookingsFragment page = page(main);
        BookingModel row = (BookingModel) page.adapter.bookings.get(1);
        AddonViewHolder holder = (AddonViewHolder) page.recyclerView.findViewHolderForAdapterPosition(1);
        String statusCode = row.statusCode, status = row.status;
        // The row's holder first shows a booking waiting for approval, then is rebound to the confirmed one.
        row.statusCode = "";
        row.status = "wait_approval";
        page.adapter.onBindViewHolder(holder, 1);
        assertEquals(android.view.View.VISIBLE, holder.cancelRequestButton.getVisibility());
        row.statusCode = statusCode;
        row.status = status;
        page.adapter.onBindViewHolder(holder, 1);
        assertEquals(android.view.View.GONE, holder.cancelRequestButton.getVisibility());
    }

    @Test
    public void aTappedBookingOpensItsDetail() throws Exception {
        String bookingId = signUpAndBook("sari.detail@example.org", "81234567812");
        BookingsDetailActivity detail = openDetail();
        waitFor(() -> detail.bookingDetail != null);
        assertEquals(bookingId, detail.bookingDetail.mBooking.mBookingId);
        List<String> shown = StartRun.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("BelmeLio Kemang Residence"));
        // Its total amount (amount_data).
        assertEquals("Rp 357.500", detail.paymentDueText.getText().toString());
        // The total's label beside it; the guest's name stays the guest's.
        assertEquals(DbHelper.getInstance(detail).getLabel("ao_total_amt"), detail.totalAmountBookingLabel.getText().toString());
        assertEquals("Rina Wati", detail.guestNameText.getText().toString());
        // The guest's e-mail shows in its own row.
        assertEquals("sari.detail@example.org", ((android.widget.TextView) detail.findViewById(R.id.txt_email)).getText().toString());
    }

    @Test
    public void cancellingShowsThePolicyAndTheRefundThenCancels() throws Exception {
        signUpAndBook("tono.cancel@example.org", "81234567813");
        BookingsDetailActivity detail = openDetail();
        waitFor(() -> detail.bookingDetail != null);
        // The cancellation policy, from the detail's link.
        detail.findViewById(R.id.ll_cancellation_policy).performClick();
        waitFor(() -> policy(detail) != null && policy(detail).getView() != null);
        String policyShown = StartRun.texts(policy(detail).getView()).toString();
        assertTrue(policyShown, policyShown.contains("Pay at the hotel: cancel free of charge before check-in."));
        policy(detail).dismiss();

        detail.findViewById(R.id.ll_cancel_booking).performClick();
        waitFor(() -> sheet(detail) != null && sheet(detail).getView() != null);
        CancellationBottomSheetDialog refund = sheet(detail);
        // A paid booking three weeks ahead: all of it comes back.
        assertEquals(Arrays.asList("Rp 357.500", "Amount paid", "-Rp 0", "Cancellation charge", "Rp 357.500", "Refund"),
                StartRun.texts(refund.getView().findViewById(R.id.refundPriceRv)));

        refund.getView().findViewById(R.id.cancelBtn).performClick();
        // Cancelled; the refund of a paid booking goes on to the refund-mode screen.
        Intent next = StartRun.nextStarted(20_000);
        assertEquals(RefundModeActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        String cancelled = DbHelper.getInstance(detail).getLabel("cn_booking_cancelled");
        waitFor(() -> cancelled.equals(detail.getBookingStatus().getText().toString()));
    }

    static BelmelioPolicyBottomSheetDialog policy(BookingsDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof BelmelioPolicyBottomSheetDialog) {
                return (BelmelioPolicyBottomSheetDialog) f;
            }
        }
        return null;
    }

    static CancellationBottomSheetDialog sheet(BookingsDetailActivity detail) {
        return (CancellationBottomSheetDialog) detail.getSupportFragmentManager().findFragmentByTag("CancellationBottomSheetDialog");
    }

    /** Opens the bookings tab and taps its first booking; returns the detail screen it starts. */
    public static BookingsDetailActivity openDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        main.bottomNavigation.setSelectedItemId(R.id.action_bookings);
        waitFor(() -> page(main) != null && !page(main).isFetching && page(main).adapter.bookings.size() > 1);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        page(main).recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = StartRun.nextStarted(5_000);
        assertEquals(BookingsDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BookingsDetailActivity.class, intent).setup().get();
    }

    /** The shown page of the bookings tab. */
    public static MyBookingsFragment page(MainActivity main) {
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (!(tab instanceof NewBookingsFragment)) {
            return null;
        }
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof MyBookingsFragment && f.getView() != null) {
                return (MyBookingsFragment) f;
            }
        }
        return null;
    }

    /**
     * Signs up and logs in through the stand-in's account endpoints, books a night at the Kemang
     * hotel three weeks on through the booking summary's request, pays it (a test's own call); returns its id.
     */
    public static String signUpAndBook(String email, String phone) throws Exception {
        return signUpAndBook(email, phone, true);
    }

    public static String signUpAndBook(String email, String phone, boolean paid) throws Exception {
        ServerAccounts.signUpAndLogIn(server, email, "{\"email\":\"" + email + "\",\"first_name\":\"Rina\",\"last_name\":\"Wati\","
                + "\"phone\":\"" + phone + "\",\"password\":\"Secret#123\"}");
        return book(21, paid);
    }

    /** As the signed-in user, books a night at the Kemang hotel daysOn days on, paid or not; returns its id. */
    public static String book(int daysOn, boolean paid) throws Exception {
        AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        Application app = RuntimeEnvironment.getApplication();
        AppComponentImpl component = (AppComponentImpl) ((BelmeLioApp) app).generatedComponent();
        BookingSummaryViewModel summary = new BookingSummaryViewModel(preferences,
                new BookingSummaryVm(component.bookingSummarySourceProvider.get()));
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        long in = System.currentTimeMillis() + daysOn * 86_400_000L;
        summary.submitBookingSummary("101", day.format(new Date(in)), day.format(new Date(in + 86_400_000L)), 1, 2,
                "en", "IDR", "", false, null, null, false, false, null);
        waitFor(() -> summary.getHotelAvailabilityLiveData().getValue() instanceof Resource.Success);
        HotelAvailabilityModel booked = ((Resource.Success<HotelAvailabilityModel>) summary.getHotelAvailabilityLiveData().getValue()).getData();
        if (paid) {
            assertTrue(server.markPaid(booked.mBooking.mId));
        }
        return booked.mBooking.mRefNo;
    }

    /** {@link BackendTest#waitUntil} for up to 30 s, failing when done doesn't hold by then. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitUntil(done, 30_000);
        assertTrue("timed out", done.getAsBoolean());
    }
}
