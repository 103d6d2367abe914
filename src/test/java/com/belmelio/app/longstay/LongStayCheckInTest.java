package com.belmelio.app.longstay;

import android.content.Intent;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity;
import com.belmelio.app.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import stubs.server.BackendServer;
import unnamed.DbHelper;
import unnamed.TranslationsRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Upcoming long stays and check-in (issue 13): on the day a paid long stay starts, the Koolkost
 * home's upcoming card (LSUpcomingBookingFragment) opens the in-app popup (KKInAppDialogActivity)
 * that asks the guest to confirm the check-in.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LongStayCheckInTest extends BackendTest {
    @Test
    public void aPaidStayStartingTodayAsksTheGuestToConfirmTheCheckIn() throws Exception {
        try {
            Intent next = checkInPopup("yanti.checkin@example.org");
            assertTrue(next.hasExtra("extra_confirm_today_check_in_data"));
            KKInAppDialogActivity popup = Robolectric.buildActivity(KKInAppDialogActivity.class, next).setup().get();
            waitUntil(() -> LongStayJobsTest.texts(popup).contains("KoolKost Blok M"), 10_000);
            assertTrue(String.valueOf(LongStayJobsTest.texts(popup)), LongStayJobsTest.texts(popup).contains("KoolKost Blok M"));
        } finally {
            // The app-wide popup flags last as long as the process: a new run starts without them.
            BelmeLioApp.isReferralFlow = false;
            BelmeLioApp.isPremiumFlow = false;
        }
    }

    /**
     * A paid long stay of email that starts today: the in-app popup that the Koolkost home's
     * upcoming card opens to ask the guest to confirm today's check-in (the caller resets
     * BelmeLioApp's popup flags).
     */
    static Intent checkInPopup(String email) throws Exception {
        Intent pay = LongStayBookingTest.bookARoom(email);
        String salt = pay.getStringExtra("booking_salt");
        assertTrue(server.markPaid(salt));
        // Time passes: the stay starts today.
        assertTrue(server.moveStay(salt, java.time.LocalDate.now()));
        new TranslationsRequest(RuntimeEnvironment.getApplication()).getTranslations("en");
        waitUntil(() -> "30".equals(DbHelper.getInstance(RuntimeEnvironment.getApplication()).getLabel("lbl_scratch_reveal_percent")), 10_000);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.findViewById(R.id.koolkostTab) != null, 10_000);
        main.findViewById(R.id.koolkostTab).performClick();
        Intent next = StartRun.nextStarted(20_000);
        assertEquals(KKInAppDialogActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }
}
