package com.belmelio.app.hotel;

import android.content.Intent;

import com.belmelio.app.BackendTest;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.RoomPriceModel;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.BookingSessionHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The hotel detail job: HdActivity opened for a hotel of the server's data set loads the hotel and
 * the prices of its rooms for the dates and rooms of the search; a stay on a sold-out night shows no
 * room.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HotelDetailTest extends BackendTest {
    /** A search of nights nights, the first on the next given weekday, for rooms rooms of two guests each. */
    static void search(int weekday, int nights, int rooms) {
        Calendar in = Calendar.getInstance();
        in.add(Calendar.DAY_OF_YEAR, 7);
        while (in.get(Calendar.DAY_OF_WEEK) != weekday) {
            in.add(Calendar.DAY_OF_YEAR, 1);
        }
        Calendar out = (Calendar) in.clone();
        out.add(Calendar.DAY_OF_YEAR, nights);
        BookingSessionModel session = BookingSessionHolder.getInstance().getBookingSessionModel();
        session.mCheckInTime = in.getTimeInMillis();
        session.mCheckOutTime = out.getTimeInMillis();
        session.mNumOfRooms = rooms;
        session.mNumOfGuests = 2 * rooms;
    }

    static HdActivity open(String slug) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HdActivity.class);
        intent.putExtra("extra_hotel_slug", slug);
        intent.putExtra("extra_hotel_name", "");
        return Robolectric.buildActivity(HdActivity.class, intent).setup().get();
    }

    @Test
    public void showsHotelAndRoomPricesForTheStay() throws Exception {
        search(Calendar.MONDAY, 2, 1);
        HdActivity activity = open("belmelio-kemang-residence-jakarta");
        waitUntil(() -> activity.hotelDetail != null && activity.getHdSharedViewModel().roomPriceModel != null, 20_000);

        assertEquals("BelmeLio Kemang Residence", activity.hotelDetail.hotelName);
        assertEquals("BelmeLio Kemang Residence", activity.getViewBinding().footerSection.titleView.getText().toString());
        RoomPriceModel prices = activity.getHdSharedViewModel().roomPriceModel;
        assertEquals(3, prices.mRoomList.size());
        // The cheapest room, 325,000 a night, for two nights.
        assertEquals(650000f, prices.mRoomList.get(0).mTotalTarrif, 0.5f);
    }

    /** The loaded hotel's review count and name reach the screen's values (set on the main thread). */
    @Test
    public void theHotelsReviewCountAndNameReachTheScreen() throws Exception {
        search(Calendar.MONDAY, 2, 1);
        HdActivity activity = open("belmelio-kemang-residence-jakarta");
        waitUntil(() -> activity.hotelDetail != null && activity.getHdSharedViewModel().guestCountValue.getValue() != null, 20_000);
        assertEquals(Integer.valueOf(activity.hotelDetail.guestReviewsCount), activity.getHdSharedViewModel().guestCountValue.getValue());
        assertEquals("BelmeLio Kemang Residence", activity.getHdSharedViewModel().hotelNameText.getValue());
    }

    @Test
    public void soldOutNightLeavesNoRoom() throws Exception {
        // This hotel has no free room on Saturday nights.
        search(Calendar.FRIDAY, 2, 1);
        HdActivity activity = open("belmelio-near-thamrin-city-jakarta");
        waitUntil(() -> activity.getHdSharedViewModel().roomPriceModel != null, 20_000);

        assertTrue(activity.getHdSharedViewModel().roomPriceModel.mRoomList.isEmpty());
    }
}
