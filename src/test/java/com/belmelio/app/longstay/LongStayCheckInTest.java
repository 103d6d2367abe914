package com.belmelio.app.longstay;

import android.content.Intent;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.longstay.session.LongStaySession;
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity;
import com.belmelio.app.model.HotelAvailabilityModel;
import com.belmelio.app.model.IncompleteBookingModel;
import com.belmelio.app.model.RatePlan;
import com.belmelio.app.model.RoomPriceModel;
import com.belmelio.app.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;
import unnamed.AppPreferences;
import unnamed.DbHelper;
import unnamed.TranslationsRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Upcoming long stays and check-in: on the day a paid long stay starts, the Koolkost
 * home's upcoming card (LSUpcomingBookingFragment) opens the in-app popup (KKInAppDialogActivity)
 * that asks the guest to confirm the check-in, with the stay's rooms, guests and nights.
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
            // The stay's rooms, guests and nights (a month for one guest in one room).
            DbHelper labels = DbHelper.getInstance(popup);
            String counts = "1 " + labels.getLabel("bk_room") + ", 1 " + labels.getLabel("hm_total_guests") + ", 30 " + labels.getLabel("hm_per_nights");
            assertTrue(String.valueOf(LongStayJobsTest.texts(popup)), LongStayJobsTest.texts(popup).contains(counts));
        } finally {
            // The app-wide popup flags last as long as the process: a new run starts without them.
            BelmeLioApp.isReferralFlow = false;
            BelmeLioApp.isPremiumFlow = false;
        }
    }

    /**
     * A KoolKost booking left unfinished, resumed from the popup after its dates have passed: the
     * availability check is refused and the popup shows the server's own reason (its encrypted
     * error body, read by ApiEncryptedErrorLambda).
     */
    @Test
    public void aLeftBookingResumedAfterItsDatesShowsTheServersReason() throws Exception {
        LongStaySession session = LongStaySession.get();
        long checkIn = session.mLongStayCheckInDate, checkOut = session.mLongStayCheckoutDate;
        try {
            // The payload key the start's global settings hand over (CommonController.setTmpData).
            AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTmpData(server.payloadKey());
            KKInAppDialogActivity popup = Robolectric.buildActivity(KKInAppDialogActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), KKInAppDialogActivity.class).putExtra("extra_abandon_booking", true)).setup().get();
            HotelAvailabilityModel availability = new HotelAvailabilityModel();
            availability.mBooking = availability.new Booking();
            availability.mBooking.mSiteId = "501";
            RoomPriceModel.RoomType room = new RoomPriceModel.RoomType();
            room.mRatePlans = new ArrayList<>();
            room.mRatePlans.add(new RatePlan());
            IncompleteBookingModel left = new IncompleteBookingModel();
            left.setDataModel(availability);
            left.setRoomToken("");
            left.setmRoomType(room);
            popup.setIncompleteDataModel(left);
            // The month the guest had chosen is over.
            session.mLongStayCheckInDate = System.currentTimeMillis() - 40L * 86_400_000L;
            session.mLongStayCheckoutDate = System.currentTimeMillis() - 10L * 86_400_000L;
            popup.loadAvailability("kk");
            String reason = "The check-in date has passed. Please choose new dates.";
            waitUntil(() -> ShadowDialog.getLatestDialog() != null
                    && StartRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(reason), 20_000);
            List<String> shown = StartRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(String.valueOf(shown), shown.contains(reason));
        } finally {
            session.mLongStayCheckInDate = checkIn;
            session.mLongStayCheckoutDate = checkOut;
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
