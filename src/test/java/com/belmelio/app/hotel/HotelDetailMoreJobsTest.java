package com.belmelio.app.hotel;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.model.RoomPriceModel;
import com.belmelio.app.ui.activity.BankOffersActivity;
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;
import com.belmelio.app.ui.widget.datetimerangepickerandroid.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import unnamed.BookingSessionHolder;
import unnamed.DbHelper;

import static com.belmelio.app.hotel.HotelListJobsTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotel detail's price and availability check for other rooms and other dates (the sold-out
 * block's "modify search" opens the calendar), its bank offers and its facilities.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HotelDetailMoreJobsTest extends BackendTest {
    /** The Kemang hotel's page for a two-night stay from a Monday, one room, once its prices came. */
    private static HdActivity kemang() throws Exception {
        HotelDetailTest.search(Calendar.MONDAY, 2, 1);
        HdActivity detail = HotelDetailTest.open("belmelio-kemang-residence-jakarta");
        idleUntil(() -> detail.hotelDetail != null && detail.getHdSharedViewModel().roomPriceModel != null, 20_000);
        return detail;
    }

    /** Taps day in the calendar's month (as SearchJobsTest does on the search screen). */
    private static void tapDay(CalendarPickerView calendar, Calendar day) {
        String month = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(day.getTime());
        for (int i = 0; i < calendar.getChildCount(); i++) {
            ViewGroup holder = (ViewGroup) calendar.getChildAt(i);
            if (!month.equals(((TextView) holder.getChildAt(0)).getText().toString())) {
                continue;
            }
            for (int r = 2; r < holder.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) holder.getChildAt(r);
                for (int c = 0; c < row.getChildCount(); c++) {
                    TextView cell = (TextView) row.getChildAt(c);
                    if (cell.getText().toString().equals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)))) {
                        cell.performClick();
                        return;
                    }
                }
            }
        }
        throw new AssertionError(month + " not shown");
    }

    @Test
    public void twoRoomsChosenOnTheDetailAskThePricesForTwoRooms() throws Exception {
        HdActivity detail = kemang();
        RoomPriceModel oneRoom = detail.getHdSharedViewModel().roomPriceModel;
        detail.getHdMainContentBinding().dateText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        DialogFragment picker = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("RoomNumberPickerFragment");
        assertNotNull(picker);
        RecyclerView rooms = picker.requireView().findViewById(R.id.rvRoomCount);
        idleUntil(() -> rooms.findViewHolderForAdapterPosition(1) != null, 5_000);
        rooms.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.requireView().findViewById(R.id.btn_done).performClick();

        assertEquals(2, BookingSessionHolder.getInstance().getBookingSessionModel().mNumOfRooms);
        idleUntil(() -> detail.getHdSharedViewModel().roomPriceModel != oneRoom, 20_000);
        // The cheapest room, 325,000 a night, two nights, two rooms.
        assertEquals(1_300_000f, detail.getHdSharedViewModel().roomPriceModel.mRoomList.get(0).mTotalTarrif, 0.5f);
    }

    @Test
    public void theDetailListsTheStaysBankOffersAndATapOpensThemAll() throws Exception {
        HdActivity detail = kemang();
        ViewGroup block = detail.getHdMainContentBinding().headerBinding.getRoot();
        idleUntil(() -> block.isShown() && !StartRun.texts(block).isEmpty(), 10_000);
        // Two nights: the offer for three nights or more does not apply, nor the Ubud one.
        assertEquals(List.of("10% off with Bank Nusantara credit cards"), StartRun.texts(block));

        block.performClick();
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null, 5_000);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(BankOffersActivity.class.getName(), next.getComponent().getClassName());
        BankOffersActivity offers = Robolectric.buildActivity(BankOffersActivity.class, next).setup().get();
        RecyclerView list = offers.findViewById(R.id.rvBankOffers);
        idleUntil(() -> list.getChildCount() > 0, 5_000);
        assertEquals(List.of("10% off with Bank Nusantara credit cards"), StartRun.texts(list));
    }

    @Test
    public void aSoldOutStayShowsTheSoldOutBlockWhoseOtherDatesHaveRooms() throws Exception {
        // Near Thamrin City has no free room on Saturday nights.
        HotelDetailTest.search(Calendar.FRIDAY, 2, 1);
        HdActivity detail = HotelDetailTest.open("belmelio-near-thamrin-city-jakarta");
        idleUntil(() -> detail.getHdSharedViewModel().roomPriceModel != null, 20_000);
        View soldOut = detail.findViewById(R.id.btn_modify_search);
        idleUntil(soldOut::isShown, 5_000);
        assertTrue(soldOut.isShown());
        assertEquals(DbHelper.getInstance(detail).getLabel("bk_modify_search"), ((TextView) soldOut).getText().toString());

        // Modify search: the calendar of the stay; two nights from the Sunday after have rooms.
        soldOut.performClick();
        idleUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("DatePickerBottomSheetDialog") != null, 5_000);
        DatePickerBottomSheetDialog picker = (DatePickerBottomSheetDialog)
                detail.getSupportFragmentManager().findFragmentByTag("DatePickerBottomSheetDialog");
        idleUntil(() -> picker.getBinding() != null && picker.getBinding().calendarView.getChildCount() > 0, 5_000);
        Calendar checkIn = Calendar.getInstance();
        checkIn.setTimeInMillis(BookingSessionHolder.getInstance().getBookingSessionModel().mCheckInTime);
        checkIn.add(Calendar.DAY_OF_MONTH, 2);
        Calendar checkOut = (Calendar) checkIn.clone();
        checkOut.add(Calendar.DAY_OF_MONTH, 2);
        RoomPriceModel none = detail.getHdSharedViewModel().roomPriceModel;
        tapDay(picker.getBinding().calendarView, checkIn);
        idleUntil(() -> false, 300);
        tapDay(picker.getBinding().calendarView, checkOut);
        idleUntil(() -> picker.getBinding().btnDone.isEnabled() && picker.getBinding().calendarView.getSelectedDates().size() == 3, 5_000);
        picker.getBinding().btnDone.performClick();

        idleUntil(() -> detail.getHdSharedViewModel().roomPriceModel != none && !soldOut.isShown(), 20_000);
        assertEquals(2, detail.getHdSharedViewModel().roomPriceModel.mRoomList.size());
        assertTrue(!soldOut.isShown());
    }

    @Test
    public void theDetailShowsTheHotelsFacilities() throws Exception {
        HdActivity detail = kemang();
        RecyclerView grid = detail.findViewById(R.id.contentLayout).findViewById(R.id.facilitiesRv);
        idleUntil(() -> grid.getChildCount() > 0, 10_000);
        // Each of the hotel's facilities (up to six) in a grid.
        assertEquals(List.of("WiFi", "AC", "TV", "Parking", "Hot water"), StartRun.texts(grid));
    }
}
