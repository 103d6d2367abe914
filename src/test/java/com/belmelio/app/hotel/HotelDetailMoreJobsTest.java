/*
 * Robolectric tests that open the hotel detail screen against the test backend inherited from
 * BackendTest, act on it with clicks and taps, and check the prices, offers, dates, facilities and
 * wishlist state that follow. Each test opens the detail through HotelDetailJobsTest.kemang() or
 * through HotelDetailTest.search and open, which write the stay into the BookingSessionHolder
 * session that the screen and these tests both read. Loads are asynchronous, so each check first
 * polls with waitUntil. Where an assertion follows a wait, it repeats the wait's condition with
 * the shown text as its message, so a failure reports what the screen held.
 */
package com.belmelio.app.hotel;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.help.HelpJobsTest;
import com.belmelio.app.home.SearchJobsTest;
import com.belmelio.app.loyalty.WishListTest;
import com.belmelio.app.model.RoomPriceModel;
import com.belmelio.app.ui.activity.BankOffersActivity;
import com.belmelio.app.ui.activity.WishListActivity;
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import unnamed.BookingSessionHolder;
import unnamed.DbHelper;

import static com.belmelio.app.BackendTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotel detail's price and availability check for other rooms and other dates (the sold-out
 * block's "modify search" opens the calendar), its bank offers and its facilities, its wishlist heart.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HotelDetailMoreJobsTest extends BackendTest {
    @Test
    public void twoRoomsChosenOnTheDetailAskThePricesForTwoRooms() throws Exception {
        HdActivity detail = HotelDetailJobsTest.kemang();
        // Kept by reference: the wait further down detects a new price model by identity, not by
        // content.
        RoomPriceModel oneRoom = detail.getHdSharedViewModel().roomPriceModel;
        // The line that opens the room picker shows the search's rooms and guests.
        TextView line = detail.getHdMainContentBinding().dateText;
        // Matches a line starting "1 " followed later by ", 2 ": one room and two guests, as the
        // search set them.
        waitUntil(() -> line.getText().toString().matches("1 .*, 2 .*"), 5_000);
        assertTrue(line.getText().toString(), line.getText().toString().matches("1 .*, 2 .*"));
        line.performClick();
        // Runs the main looper for 100 ms so the picker's fragment transaction is committed before
        // it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        DialogFragment picker = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("RoomNumberPickerFragment");
        assertNotNull(picker);
        RecyclerView rooms = picker.requireView().findViewById(R.id.rvRoomCount);
        // Adapter position 1 is the second entry; the session check below shows that choosing it
        // gives two rooms.
        waitUntil(() -> rooms.findViewHolderForAdapterPosition(1) != null, 5_000);
        rooms.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.requireView().findViewById(R.id.btn_done).performClick();

        assertEquals(2, BookingSessionHolder.getInstance().getBookingSessionModel().mNumOfRooms);
        // The new room count triggers a fresh price request, and the wait ends once the view model
        // holds a different model object.
        waitUntil(() -> detail.getHdSharedViewModel().roomPriceModel != oneRoom, 20_000);
        // The cheapest room, 325,000 a night, two nights, two rooms.
        assertEquals(1_300_000f, detail.getHdSharedViewModel().roomPriceModel.mRoomList.get(0).mTotalTarrif, 0.5f);
        waitUntil(() -> line.getText().toString().startsWith("2 "), 5_000);
        assertTrue(line.getText().toString(), line.getText().toString().startsWith("2 "));
    }

    @Test
    public void theDetailListsTheStaysBankOffersAndATapOpensThemAll() throws Exception {
        HdActivity detail = HotelDetailJobsTest.kemang();
        ViewGroup block = detail.getHdMainContentBinding().headerBinding.getRoot();
        // The header is only checked once it is on screen and its texts have arrived, because the
        // offers load asynchronously.
        waitUntil(() -> block.isShown() && !StartRun.texts(block).isEmpty(), 10_000);
        // Two nights: the offer for three nights or more does not apply, nor the Ubud one.
        assertEquals(List.of("10% off with Bank Nusantara credit cards"), StartRun.texts(block));

        block.performClick();
        // Peeking leaves the intent in place, so getNextStartedActivity on the next line can still
        // take it.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null, 5_000);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(BankOffersActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built from the captured intent, so it receives whatever extras the
        // detail put into it.
        BankOffersActivity offers = Robolectric.buildActivity(BankOffersActivity.class, next).setup().get();
        RecyclerView list = offers.findViewById(R.id.rvBankOffers);
        waitUntil(() -> list.getChildCount() > 0, 5_000);
        assertEquals(List.of("10% off with Bank Nusantara credit cards"), StartRun.texts(list));
    }

    @Test
    public void aSoldOutStayShowsTheSoldOutBlockWhoseOtherDatesHaveRooms() throws Exception {
        // Near Thamrin City has no free room on Saturday nights.
        HotelDetailTest.search(Calendar.FRIDAY, 2, 1);
        HdActivity detail = HotelDetailTest.open("belmelio-near-thamrin-city-jakarta");
        // A non-null model, even one with an empty room list, marks the end of the price load for
        // the sold-out stay.
        waitUntil(() -> detail.getHdSharedViewModel().roomPriceModel != null, 20_000);
        View soldOut = detail.findViewById(R.id.btn_modify_search);
        waitUntil(soldOut::isShown, 5_000);
        assertTrue(soldOut.isShown());
        // The expected text comes from the stored labels, so the test does not fix the button's
        // wording.
        assertEquals(DbHelper.getInstance(detail).getLabel("bk_modify_search"), ((TextView) soldOut).getText().toString());

        // Modify search: the calendar of the stay; two nights from the Sunday after have rooms.
        soldOut.performClick();
        waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("DatePickerBottomSheetDialog") != null, 5_000);
        DatePickerBottomSheetDialog picker = (DatePickerBottomSheetDialog)
                detail.getSupportFragmentManager().findFragmentByTag("DatePickerBottomSheetDialog");
        waitUntil(() -> picker.getBinding() != null && picker.getBinding().calendarView.getChildCount() > 0, 5_000);
        Calendar checkIn = Calendar.getInstance();
        // The session's check-in is the Friday from the search; two days later is Sunday, and two
        // more days is the Tuesday check-out.
        checkIn.setTimeInMillis(BookingSessionHolder.getInstance().getBookingSessionModel().mCheckInTime);
        checkIn.add(Calendar.DAY_OF_MONTH, 2);
        Calendar checkOut = (Calendar) checkIn.clone();
        checkOut.add(Calendar.DAY_OF_MONTH, 2);
        // Captured so the reload after Done can be detected by identity.
        RoomPriceModel none = detail.getHdSharedViewModel().roomPriceModel;
        SearchJobsTest.tapDay(picker.getBinding().calendarView, checkIn);
        // The condition never holds, so this call only spends its 300 ms between the two taps on
        // the calendar.
        waitUntil(() -> false, 300);
        SearchJobsTest.tapDay(picker.getBinding().calendarView, checkOut);
        // A two-night range selects three days (Sunday, Monday, Tuesday), so a size of 3 means
        // both taps registered as a range.
        waitUntil(() -> picker.getBinding().btnDone.isEnabled() && picker.getBinding().calendarView.getSelectedDates().size() == 3, 5_000);
        picker.getBinding().btnDone.performClick();

        // Both conditions must hold: the new prices have arrived and the sold-out block has gone.
        waitUntil(() -> detail.getHdSharedViewModel().roomPriceModel != none && !soldOut.isShown(), 20_000);
        assertEquals(2, detail.getHdSharedViewModel().roomPriceModel.mRoomList.size());
        assertTrue(!soldOut.isShown());
    }

    @Test
    public void theDetailShowsTheHotelsFacilities() throws Exception {
        HdActivity detail = HotelDetailJobsTest.kemang();
        // The grid is searched inside contentLayout only.
        RecyclerView grid = detail.findViewById(R.id.contentLayout).findViewById(R.id.facilitiesRv);
        waitUntil(() -> grid.getChildCount() > 0, 10_000);
        // Each of the hotel's facilities (up to six) in a grid.
        assertEquals(List.of("WiFi", "AC", "TV", "Parking", "Hot water"), StartRun.texts(grid));
    }

    @Test
    public void theHeartPutsTheHotelOnTheWishlist() throws Exception {
        // Each test signs up with its own email, so the heart acts for a fresh signed-in user.
        WishListTest.signUp(server, "Dewi", "dewi.heart@example.org");
        HdActivity detail = HotelDetailJobsTest.kemang();
        // A tap at the heart's middle reaches it, not the toolbar's title above the scroll view.
        HelpJobsTest.tapAtMiddle(detail.getWindow(), detail.getViewBinding().favoriteImage);
        assertTrue(detail.getViewBinding().footerSection.shareImage.isSelected());
        // The wishlist page sends the change kept on the device (as for the list's hearts), then lists the hotel.
        WishListActivity wishes = Robolectric.buildActivity(WishListActivity.class).setup().get();
        // Tested through a newly built wishlist activity rather than the detail screen, because
        // that page does its own sync and load.
        RecyclerView wished = wishes.findViewById(R.id.rvWishlistProperties);
        waitUntil(() -> StartRun.texts(wished).contains("BelmeLio Kemang Residence"), 20_000);
        assertTrue(StartRun.texts(wished).toString(), StartRun.texts(wished).contains("BelmeLio Kemang Residence"));
    }

    @Test
    public void theHeartTappedAgainShowsTheHotelOffTheWishlist() throws Exception {
        WishListTest.signUp(server, "Rini", "rini.heart@example.org");
        HdActivity detail = HotelDetailJobsTest.kemang();
        ImageView heart = detail.getViewBinding().favoriteImage;
        // getCurrent returns the state-list drawable for the current state, captured before any
        // tap as the not-saved image.
        Drawable notSaved = heart.getDrawable().getCurrent();
        HelpJobsTest.tapAtMiddle(detail.getWindow(), heart);
        waitUntil(heart::isSelected, 10_000);
        // Compared by identity: the selected state must show a different drawable object.
        assertNotSame(notSaved, heart.getDrawable().getCurrent());
        // The second tap takes the hotel off the wishlist: the heart shows it not saved again.
        HelpJobsTest.tapAtMiddle(detail.getWindow(), heart);
        waitUntil(() -> !heart.isSelected(), 10_000);
        // Back to the same drawable object as before the first tap, which shows the unselected
        // state is fully restored.
        assertSame(notSaved, heart.getDrawable().getCurrent());
    }
}
