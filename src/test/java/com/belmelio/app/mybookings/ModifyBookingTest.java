package com.belmelio.app.mybookings;

import static com.belmelio.app.mybookings.MyBookingsTest.page;
import static com.belmelio.app.mybookings.MyBookingsTest.signUpAndBook;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ai.haptik.android.wrapper.sdk.ConversationActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.GregorianCalendar;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.help.HelpJobsTest;
import com.belmelio.app.home.SearchJobsTest;
import com.belmelio.app.ui.activity.BookingsDetailActivity;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog;
import com.belmelio.app.ui.dialog.UpgradeBookingDialog;
import com.belmelio.app.ui.dialog.UpgradeBookingSucessDialog;
import com.belmelio.app.ui.activity.help.ModifyBookingInfoActivity;
import com.belmelio.app.ui.fragment.dialog.ModifyBookingPriceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;

import unnamed.DbHelper;

/**
 * Modify a booking: from the booking detail's modify link, new dates are checked (the
 * price of the new stay beside the old) and confirmed; the booking then has its new dates. A room
 * upgrade offered on the bookings tab is taken.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ModifyBookingTest extends BackendTest {
    @Test
    public void newDatesAreCheckedThenTheBookingMoves() throws Exception {
        signUpAndBook("lina.modify@example.org", "81234567826");
        BookingsDetailActivity detail = MyBookingsTest.openDetail();
        waitFor(() -> detail.bookingDetail != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The chat's coach mark is tapped away (a tap anywhere), then the modify row, shown for a
        // confirmed booking ahead, is tapped at its middle.
        View row = detail.findViewById(R.id.ll_modify_booking);
        HelpJobsTest.tapAtMiddle(detail.getWindow(), row);
        assertTrue(row.isShown());
        HelpJobsTest.tapAtMiddle(detail.getWindow(), row);
        Intent intent = StartRun.nextStarted(5_000);
        assertEquals(ModifyBookingInfoActivity.class.getName(), intent.getComponent().getClassName());
        ModifyBookingInfoActivity modify = Robolectric.buildActivity(ModifyBookingInfoActivity.class, intent).setup().get();

        // Two nights a week later, picked in the calendar of "edit dates".
        LocalDate in = LocalDate.parse(detail.bookingDetail.mBooking.mCheckInDate).plusDays(7);
        modify.findViewById(R.id.editDatesTitleTV).performClick();
        waitFor(() -> picker(modify) != null && picker(modify).getBinding() != null && picker(modify).getBinding().calendarView.getChildCount() > 0);
        DatePickerBottomSheetDialog picker = picker(modify);
        SearchJobsTest.tapDay(picker.getBinding().calendarView, GregorianCalendar.from(in.atStartOfDay(ZoneId.systemDefault())));
        BackendTest.waitUntil(() -> false, 300);
        SearchJobsTest.tapDay(picker.getBinding().calendarView, GregorianCalendar.from(in.plusDays(2).atStartOfDay(ZoneId.systemDefault())));
        waitFor(() -> picker.getBinding().btnDone.isEnabled());
        picker.getBinding().btnDone.performClick();
        waitFor(() -> priceDialog(modify) != null && priceDialog(modify).getView() != null);
        // Two nights instead of one: the new price is twice the old.
        String shown = StartRun.texts(priceDialog(modify).getView()).toString();
        assertTrue(shown, shown.contains("357.500") && shown.contains("715.000") && !shown.contains("Call us"));
        priceDialog(modify).getView().findViewById(R.id.yesBtn).performClick();
        String modified = DbHelper.getInstance(modify).getLabel("booking_modified");
        waitFor(() -> StartRun.texts(OnlineCheckinTest.dialogView()).toString().contains(modified));

        // Opened again, the booking has its new dates.
        BookingsDetailActivity again = MyBookingsTest.openDetail();
        waitFor(() -> again.bookingDetail != null);
        assertEquals(in.toString(), again.bookingDetail.mBooking.mCheckInDate);
        assertEquals(in.plusDays(2).toString(), again.bookingDetail.mBooking.mCheckOutDate);
    }

    @Test
    public void datesTheServerRefusesShowNoPricesAndTheSheetClosesAtItsIcon() throws Exception {
        ModifyBookingInfoActivity modify = refusedDates("yoga.modify@example.org", "81234567830");
        View shown = priceDialog(modify).getView();
        assertEquals(View.GONE, shown.findViewById(R.id.priceCL).getVisibility());
        // DbHelper.setTextLabel reads the label off the main thread and posts it; until then the sheet
        // shows its layout's text.
        String tryAnother = DbHelper.getInstance(modify).getLabel("try_different_room");
        waitFor(() -> tryAnother.contentEquals(((TextView) shown.findViewById(R.id.subTitleTV)).getText()));
        assertEquals(tryAnother, ((TextView) shown.findViewById(R.id.subTitleTV)).getText().toString());
        // The sheet closes by a tap at the middle of its close icon.
        HelpJobsTest.tapAtMiddle(priceDialog(modify).requireDialog().getWindow(), shown.findViewById(R.id.dismissImg));
        waitFor(() -> priceDialog(modify) == null);
    }

    @Test
    public void theRefusedDatesSheetOffersAChatAndACall() throws Exception {
        // A first launch: the language screen's Continue keeps the country's contact number.
        StartRun.firstLaunch();
        Application app = RuntimeEnvironment.getApplication();
        ModifyBookingInfoActivity modify = refusedDates("wayan.help@example.org", "81234567841");
        View shown = priceDialog(modify).getView();
        android.view.Window window = priceDialog(modify).requireDialog().getWindow();
        // Under "Not satisfied?": Chat opens the guest conversation.
        HelpJobsTest.tapAtMiddle(window, shown.findViewById(R.id.chatBtn));
        Intent chat = StartRun.nextStarted(5_000);
        assertEquals(ConversationActivity.class.getName(), chat == null ? null : chat.getComponent().getClassName());
        // Call us asks for the phone permission; the user allows it and the contact number is called.
        HelpJobsTest.tapAtMiddle(window, shown.findViewById(R.id.callUsBtn));
        ShadowActivity.PermissionsRequest asked = shadowOf(modify).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(app).clearNextStartedActivities();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        modify.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call == null ? null : call.getAction());
        assertEquals("tel:+62 21 5000 1234", call.getDataString());
    }

    @Test
    public void aRoomUpgradeOfferedOnTheBookingsTabIsTaken() throws Exception {
        signUpAndBook("bima.upgrade@example.org", "81234567831");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        main.bottomNavigation.setSelectedItemId(R.id.action_bookings);
        waitFor(() -> page(main) != null && !page(main).isFetching && page(main).adapter.bookings.size() > 1);
        View upgrade = page(main).recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_upgrade_room);
        assertEquals(View.VISIBLE, upgrade.getVisibility());
        upgrade.performClick();
        FragmentManager fm = page(main).getParentFragmentManager();
        waitFor(() -> fm.findFragmentByTag("UpgradeBookingDialog") != null
                && ((UpgradeBookingDialog) fm.findFragmentByTag("UpgradeBookingDialog")).getBinding().getUpgradeRoomData() != null);
        UpgradeBookingDialog offer = (UpgradeBookingDialog) fm.findFragmentByTag("UpgradeBookingDialog");
        assertEquals("Deluxe Twin with Breakfast", offer.getBinding().getUpgradeRoomData().getUpgradedRoomType());
        offer.getBinding().getFooterLayout().performClick();
        waitFor(() -> fm.findFragmentByTag(UpgradeBookingSucessDialog.class.getName()) != null);
        // The success sheet shows its bound title, the room now booked beside "Your current room", and the total payable.
        Fragment done = fm.findFragmentByTag(UpgradeBookingSucessDialog.class.getName());
        waitFor(() -> done.getView() != null && ((TextView) done.getView().findViewById(R.id.titleText)).length() > 0);
        DbHelper labels = DbHelper.getInstance(main);
        assertEquals(labels.getLabel("congrats_your_are_upgrade"), ((TextView) done.getView().findViewById(R.id.titleText)).getText().toString());
        assertEquals(labels.getLabel("rc_your_current_room"), ((TextView) done.getView().findViewById(R.id.currentRoomLabel)).getText().toString());
        assertEquals("Deluxe Twin with Breakfast", ((TextView) done.getView().findViewById(R.id.upgradeRoomText)).getText().toString());
        String total = ((TextView) done.getView().findViewById(R.id.totalPayableLabel)).getText().toString();
        assertTrue(total, total.startsWith(labels.getLabel("pm_total_payable_amount") + " ") && total.matches(".*\\d.*"));

        // The booking's detail shows the new room.
        BookingsDetailActivity detail = MyBookingsTest.openDetail();
        waitFor(() -> detail.bookingDetail != null);
        assertEquals("Deluxe Twin with Breakfast", detail.bookingDetail.mBooking.mRoomType);
    }

    /** Books, opens the modify screen from the detail and picks a check-in of yesterday: the check is refused. */
    private static ModifyBookingInfoActivity refusedDates(String email, String phone) throws Exception {
        signUpAndBook(email, phone);
        BookingsDetailActivity detail = MyBookingsTest.openDetail();
        waitFor(() -> detail.bookingDetail != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        detail.findViewById(R.id.ll_modify_booking).performClick();
        ModifyBookingInfoActivity modify = Robolectric.buildActivity(ModifyBookingInfoActivity.class, StartRun.nextStarted(5_000)).setup().get();
        // Check-in yesterday: the check is refused, the dialog offers other rooms instead of prices.
        Bundle picked = new Bundle();
        picked.putLong("extra_checkin_date", noon(LocalDate.now().minusDays(1)));
        picked.putLong("extra_checkout_date", noon(LocalDate.now().plusDays(1)));
        modify.saveState(picked);
        waitFor(() -> priceDialog(modify) != null && priceDialog(modify).getView() != null);
        return modify;
    }

    private static long noon(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).plusHours(12).toInstant().toEpochMilli();
    }

    static DatePickerBottomSheetDialog picker(ModifyBookingInfoActivity modify) {
        return (DatePickerBottomSheetDialog) modify.getSupportFragmentManager().findFragmentByTag("DatePickerBottomSheetDialog");
    }

    static ModifyBookingPriceDialog priceDialog(ModifyBookingInfoActivity modify) {
        Fragment f = modify.getSupportFragmentManager().findFragmentByTag("ModifyBookingPriceDialog");
        return f instanceof ModifyBookingPriceDialog ? (ModifyBookingPriceDialog) f : null;
    }
}
