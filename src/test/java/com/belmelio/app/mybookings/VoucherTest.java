/*
 * Checks the booking voucher screen that the app opens when a paid booking's payment ends. The
 * voucher helper asks the application object to open the voucher or the payment for a booking from
 * a main screen, builds the started voucher activity from that intent, and waits until the booking
 * id appears in its views. One test reads the hotel name from the shown texts. The other rebuilds
 * the voucher from the same intent, recreates it, and checks that each full-screen dialog it holds
 * shows a title again.
 */
package com.belmelio.app.mybookings;

import static com.belmelio.app.mybookings.MyBookingsTest.signUpAndBook;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.ui.activity.BookingVoucherActivity;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.dialog.FullScreenDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

/** The booking voucher, opened as a paid booking's payment ends. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VoucherTest extends BackendTest {
    @Test
    public void theVoucherShowsThePaidBooking() throws Exception {
        // The returned booking id is what the voucher helper waits for on screen.
        String bookingId = signUpAndBook("nina.voucher@example.org", "81234567824");
        BookingVoucherActivity voucher = voucher(bookingId);
        // The whole list is the assertion message, so a failure shows everything that was
        // rendered.
        List<String> shown = StartRun.texts(voucher.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("BelmeLio Kemang Residence"));
    }

    /** Recreated (a rotation), the voucher's booking-confirmed dialog shows its title again. */
    @Test
    public void theConfirmedDialogKeepsItsTitleWhenRecreated() throws Exception {
        String bookingId = signUpAndBook("nina.rotate@example.org", "81234567830");
        // A second voucher is built from the first one's intent so that the controller owns it and
        // can recreate it.
        ActivityController<BookingVoucherActivity> controller =
                Robolectric.buildActivity(BookingVoucherActivity.class, voucher(bookingId).getIntent()).setup();
        controller.recreate();
        // Idling the main looper runs the pending restore work, so the restored dialogs have views
        // before requireView is called.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FullScreenDialog) {
                titles.add(((TextView) fragment.requireView().findViewById(R.id.dialogTitle)).getText().toString());
            }
        }
        // Fails both when no full-screen dialog came back and when any dialog that came back has
        // an empty title.
        assertFalse(titles.toString(), titles.isEmpty() || titles.contains(""));
    }

    /** The voucher as a paid booking's payment ends, once it shows the booking. */
    public static BookingVoucherActivity voucher(String bookingId) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        // Clearing the queue makes nextStarted return the intent of the open call below, not one
        // started earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((BelmeLioApp) RuntimeEnvironment.getApplication()).openBookingVoucherOrPayment(main, bookingId, false, "Pay Now", null, null);
        Intent intent = StartRun.nextStarted(5_000);
        BookingVoucherActivity voucher = Robolectric.buildActivity(BookingVoucherActivity.class, intent).setup().get();
        // The caller gets the voucher only once it shows the booking id.
        waitFor(() -> StartRun.texts(voucher.getWindow().getDecorView()).contains(bookingId));
        return voucher;
    }
}
