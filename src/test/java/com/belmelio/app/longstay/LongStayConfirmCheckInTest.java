/*
 * Takes a paid stay that starts today to its check-in popup through
 * LongStayCheckInTest.checkInPopup, builds the popup from the intent the home tab started, and
 * taps the confirm button on its first card. The test then polls the latest dialog until the
 * server's check-in message shows. dialogTexts returns an empty list while no dialog is up or
 * after it is dismissed, so the polling stays false instead of throwing.
 */
package com.belmelio.app.longstay;

import android.content.Intent;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import static org.junit.Assert.assertTrue;

/**
 * The long stay's in-app popup (do_checkin): the guest confirms today's check-in, the
 * server marks it and its message is shown.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LongStayConfirmCheckInTest extends BackendTest {
    @Test
    public void theGuestConfirmsTodaysCheckInFromThePopup() throws Exception {
        try {
            Intent next = LongStayCheckInTest.checkInPopup("ratna.confirm@example.org");
            KKInAppDialogActivity popup = Robolectric.buildActivity(KKInAppDialogActivity.class, next).setup().get();
            RecyclerView cards = popup.findViewById(R.id.recyclerView);
            // The cards come only after the popup has loaded the stay, so the tap waits for a
            // first child.
            waitUntil(() -> cards.getChildCount() > 0, 10_000);
            cards.getChildAt(0).findViewById(R.id.confirmBookingBtn).performClick();
            String done = "You are checked in at KoolKost Blok M. Enjoy your stay!";
            // Up to 20 seconds, because the confirmation goes to the server and back before the
            // dialog shows.
            waitUntil(() -> dialogTexts().contains(done), 20_000);
            assertTrue(String.valueOf(dialogTexts()), dialogTexts().contains(done));
        } finally {
            // These flags are static, so they are cleared even when an assertion fails, or later
            // tests in the process would start with them set.
            BelmeLioApp.isReferralFlow = false;
            BelmeLioApp.isPremiumFlow = false;
        }
    }

    /** The texts of the latest dialog shown. */
    static java.util.List<String> dialogTexts() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so an earlier dialog's texts are not read as the
        // confirmation.
        return d == null || !d.isShowing() ? new java.util.ArrayList<>() : StartRun.texts(d.getWindow().getDecorView());
    }
}
