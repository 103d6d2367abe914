package com.belmelio.app.longstay;

import android.content.Intent;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity;
import com.belmelio.app.ui.activity.MainActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The long stay's in-app popup (issue 11, do_checkin): the guest confirms today's check-in, the
 * server marks it and its message is shown.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LongStayConfirmCheckInTest extends BackendTest {
    @Test
    public void theGuestConfirmsTodaysCheckInFromThePopup() throws Exception {
        Intent pay = LongStayBookingTest.bookARoom("ratna.confirm@example.org");
        String salt = pay.getStringExtra("booking_salt");
        assertTrue(server.markPaid(salt));
        assertTrue(server.moveStay(salt, java.time.LocalDate.now()));
        new unnamed.TranslationsRequest(org.robolectric.RuntimeEnvironment.getApplication()).getTranslations("en");
        LongStayJobsTest.await(() -> "30".equals(unnamed.DbHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .getLabel("lbl_scratch_reveal_percent")), 10_000);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LongStayJobsTest.await(() -> main.findViewById(R.id.koolkostTab) != null, 10_000);
        main.findViewById(R.id.koolkostTab).performClick();
        Intent next = StartRun.nextStarted(20_000);
        try {
            assertEquals(KKInAppDialogActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
            KKInAppDialogActivity popup = Robolectric.buildActivity(KKInAppDialogActivity.class, next).setup().get();
            RecyclerView cards = popup.findViewById(R.id.recyclerView);
            LongStayJobsTest.await(() -> cards.getChildCount() > 0, 10_000);
            cards.getChildAt(0).findViewById(R.id.confirmBookingBtn).performClick();
            String done = "You are checked in at KoolKost Blok M. Enjoy your stay!";
            LongStayJobsTest.await(() -> dialogTexts().contains(done), 20_000);
            assertTrue(String.valueOf(dialogTexts()), dialogTexts().contains(done));
        } finally {
            BelmeLioApp.isReferralFlow = false;
            BelmeLioApp.isPremiumFlow = false;
        }
    }

    /** The texts of the latest dialog shown. */
    static java.util.List<String> dialogTexts() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? new java.util.ArrayList<>() : StartRun.texts(d.getWindow().getDecorView());
    }
}
