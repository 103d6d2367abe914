package com.belmelio.app.mybookings;

import static com.belmelio.app.mybookings.MyBookingsTest.signUpAndBook;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.ui.activity.BookingVoucherActivity;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.NPSActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import stubs.server.BackendServer;

/**
 * NPS (issue 11): the voucher of a paid booking asks how likely the guest is to recommend the app;
 * a score opens the NPS screen, whose reasons and comment are sent; the voucher then asks no more.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NpsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(443);
        MyBookingsTest.server = server;
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @org.junit.Before
    public void providers() {
        StartRun.startProviders();
    }

    @Test
    public void aScoreFromTheVoucherIsSentWithItsReasons() throws Exception {
        String bookingId = signUpAndBook("rudi.nps@example.org", "81234567827");
        BookingVoucherActivity voucher = voucher(bookingId);
        assertEquals(View.VISIBLE, voucher.feedbackLayout.getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        voucher.npsWidget.findViewById(R.id.feedBack9TV).performClick();
        Intent intent = StartRun.nextStarted(5_000);
        assertEquals(NPSActivity.class.getName(), intent.getComponent().getClassName());

        NPSActivity nps = send(intent);
        waitFor(() -> nps.thankYouLayout.getVisibility() == View.VISIBLE);

        // The voucher opened again asks no more.
        BookingVoucherActivity again = voucher(bookingId);
        assertEquals(View.GONE, again.feedbackLayout.getVisibility());
    }

    @Test
    public void aSecondScoreForTheSameBookingGetsTheServersAnswer() throws Exception {
        String bookingId = signUpAndBook("tari.nps@example.org", "81234567828");
        BookingVoucherActivity voucher = voucher(bookingId);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        voucher.npsWidget.findViewById(R.id.feedBack3TV).performClick();
        Intent intent = StartRun.nextStarted(5_000);
        NPSActivity first = send(intent);
        waitFor(() -> first.thankYouLayout.getVisibility() == View.VISIBLE);
        // The same screen again (as the NPS link opens it): the server's refusal is shown.
        NPSActivity second = send(intent);
        waitFor(() -> StartRun.texts(OnlineCheckinTest.dialogView()).contains("You have already shared your feedback for this booking."));
        assertEquals(View.VISIBLE, second.submitButton.getVisibility());
    }

    /** Opens the NPS screen, picks its first reason, writes a comment and submits. */
    private static NPSActivity send(Intent intent) throws Exception {
        NPSActivity nps = Robolectric.buildActivity(NPSActivity.class, intent).setup().get();
        waitFor(() -> nps.optionsList.getAdapter() != null && nps.optionsList.getAdapter().getItemCount() > 0);
        nps.optionsList.measure(0, 0);
        nps.optionsList.layout(0, 0, 1000, 2000);
        nps.optionsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        nps.commentInput.setText("Booked in a minute.");
        nps.submitButton.performClick();
        return nps;
    }

    /** The voucher as a paid booking's payment ends, once it shows the booking. */
    private static BookingVoucherActivity voucher(String bookingId) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((BelmeLioApp) RuntimeEnvironment.getApplication()).openBookingVoucherOrPayment(main, bookingId, false, "Pay Now", null, null);
        Intent intent = StartRun.nextStarted(5_000);
        BookingVoucherActivity voucher = Robolectric.buildActivity(BookingVoucherActivity.class, intent).setup().get();
        waitFor(() -> StartRun.texts(voucher.getWindow().getDecorView()).contains(bookingId));
        return voucher;
    }
}
