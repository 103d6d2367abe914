package com.belmelio.app.booking;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.RoomPriceModel;
import com.belmelio.app.ui.activity.BookingSummaryActivity;
import com.belmelio.app.ui.activity.hotel.SelectRoomActivity;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.BookingSessionHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking: book now on the hotel page (a rate plan of the room list) opens the booking
 * summary, which books the room for the stay and shows the room, the dates and the price; a promo
 * code applied there changes the price and shows the server's message, a code the stay doesn't
 * qualify for shows the server's reason, and a removed code gives the price back.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BookingSummaryTest extends BackendTest {
    private static Calendar checkIn;
    private static RoomPriceModel.RoomType firstRoom;

    /** A stay of two nights from the next Monday a week on, one room of two guests. */
    private static void search() {
        checkIn = Calendar.getInstance();
        checkIn.add(Calendar.DAY_OF_YEAR, 7);
        while (checkIn.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            checkIn.add(Calendar.DAY_OF_YEAR, 1);
        }
        Calendar out = (Calendar) checkIn.clone();
        out.add(Calendar.DAY_OF_YEAR, 2);
        BookingSessionModel session = BookingSessionHolder.getInstance().getBookingSessionModel();
        session.mCheckInTime = checkIn.getTimeInMillis();
        session.mCheckOutTime = out.getTimeInMillis();
        session.mNumOfRooms = 1;
        session.mNumOfGuests = 2;
    }

    static void await(BooleanSupplier done, long waitMs) throws InterruptedException {
        waitUntil(done, waitMs);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent started(Class<?> screen) throws InterruptedException {
        Intent next = com.belmelio.app.StartRun.nextStarted(10_000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A hotel page's room list, book on the first room's rate plan: the summary's intent. */
    public static Intent bookFirstPlan(HdActivity hotel) throws Exception {
        hotel.findViewById(R.id.btn_select_room).performClick();
        Intent select = started(SelectRoomActivity.class);
        SelectRoomActivity rooms = Robolectric.buildActivity(SelectRoomActivity.class, select).setup().get();
        // Once the first room's rate plans are laid out.
        await(() -> {
            ViewGroup first = (ViewGroup) ((ViewGroup) rooms.findViewById(R.id.rv_room_list)).getChildAt(0);
            return first != null && ((ViewGroup) first.findViewById(R.id.rv_rate_plans)).getChildCount() > 0;
        }, 10_000);
        ViewGroup card = (ViewGroup) ((ViewGroup) rooms.findViewById(R.id.rv_room_list)).getChildAt(0);
        ((ViewGroup) card.findViewById(R.id.rv_rate_plans)).getChildAt(0).findViewById(R.id.btn_book).performClick();
        shadowOf(hotel).receiveResult(select, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
        return started(BookingSummaryActivity.class);
    }

    /** The Kemang hotel's page, its room list, book on the first room's rate plan: the summary that opens. */
    public static BookingSummaryActivity bookFirstRoom() throws Exception {
        search();
        return bookFirstRoomOfTheSearch();
    }

    /** The Kemang hotel's first room booked for the search's dates as they stand: the summary that opens. */
    public static BookingSummaryActivity bookFirstRoomOfTheSearch() throws Exception {
        Intent hd = new Intent(RuntimeEnvironment.getApplication(), HdActivity.class);
        hd.putExtra("extra_hotel_slug", "belmelio-kemang-residence-jakarta");
        hd.putExtra("extra_hotel_name", "");
        HdActivity hotel = Robolectric.buildActivity(HdActivity.class, hd).setup().get();
        await(() -> hotel.getHdSharedViewModel().roomPriceModel != null, 20_000);
        firstRoom = hotel.getHdSharedViewModel().roomPriceModel.mRoomList.get(0);

        Intent summary = bookFirstPlan(hotel);
        BookingSummaryActivity screen = Robolectric.buildActivity(BookingSummaryActivity.class, summary).setup().get();
        await(() -> screen.getBooking() != null, 20_000);
        return screen;
    }

    @Test
    public void bookNowOpensTheSummaryWithTheRoomTheDatesAndThePrice() throws Exception {
        BookingSummaryActivity screen = bookFirstRoom();

        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar out = (Calendar) checkIn.clone();
        out.add(Calendar.DAY_OF_YEAR, 2);
        assertEquals("BelmeLio Kemang Residence", screen.hotelNameText.getText().toString());
        assertEquals(firstRoom.mRoomName, screen.roomNameText.getText().toString());
        assertEquals(day.format(checkIn.getTime()) + " - " + day.format(out.getTime()), screen.datesText.getText().toString());
        // The cheapest room, 325,000 a night for two nights, and 10 % taxes.
        assertEquals("Rp650000", screen.roomPriceText.getText().toString());
        assertEquals("Rp715000", screen.totalText.getText().toString());
    }

    @Test
    public void aPromoCodeChangesThePriceAWrongOneShowsWhyAndARemovedOneGivesThePriceBack() throws Exception {
        BookingSummaryActivity screen = bookFirstRoom();

        // STAY3 is for stays of three nights or more.
        screen.promoCodeInput.setText("STAY3");
        screen.applyPromoButton.performClick();
        await(() -> screen.appliedLabel.getText().length() > 0, 10_000);
        assertTrue(screen.appliedLabel.getText().toString(), screen.appliedLabel.getText().toString().contains("3 nights"));
        assertEquals("Rp715000", screen.totalText.getText().toString());

        // WEEKEND5: 5 % off the room, taxes on the rest.
        screen.promoCodeInput.setText("WEEKEND5");
        screen.applyPromoButton.performClick();
        await(() -> !screen.totalText.getText().toString().equals("Rp715000"), 10_000);
        assertEquals("- Rp32500", screen.discountText.getText().toString());
        assertEquals("Rp679250", screen.totalText.getText().toString());
        assertEquals("Promo code WEEKEND5 applied: you save Rp 32500.", screen.appliedLabel.getText().toString());
        assertEquals(false, screen.promoCodeInput.isEnabled());

        screen.applyPromoButton.performClick();
        await(() -> screen.totalText.getText().toString().equals("Rp715000"), 10_000);
        assertEquals("Rp715000", screen.totalText.getText().toString());
        assertTrue(screen.promoCodeInput.isEnabled());
    }
}
