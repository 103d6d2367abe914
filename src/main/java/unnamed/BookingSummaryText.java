/*
 * Builds a stay summary string from the shared view model's booking session and text keys, then
 * passes it to the view model's doOnIO wrapped in a HotelStringSetAction. The text starts with
 * rcForKey and a space, then adds a night count with a singular or plural key. It adds the room
 * count only when more than one room is booked, and ends with a bracketed note when the country is
 * restricted.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;
import com.belmelio.app.model.BookingSessionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookingSummaryText extends Lambda implements Function0 {
    public final HdSharedViewModel sharedViewModel;

    public BookingSummaryText(HdSharedViewModel hdSharedViewModel) {
        super(0);
        this.sharedViewModel = hdSharedViewModel;
    }

    @Override
    public final Object invoke() {
        HdSharedViewModel hdSharedViewModel = this.sharedViewModel;
        BookingSessionModel bookingSessionModel = hdSharedViewModel.bookingSession;
        // Every branch below depends on nights; zero or a negative count leaves only the prefix.
        int nights = DateUtils.daysBetween(bookingSessionModel.mCheckInTime, bookingSessionModel.mCheckOutTime);
        int numOfRooms = hdSharedViewModel.bookingSession.mNumOfRooms;
        String summary = new StringBuilder("").append(hdSharedViewModel.rcForKey).append(' ').toString();
        if (nights == 1) {
            summary = ViewCacheHelper.concatTwo(summary, "1 ").append(hdSharedViewModel.pmNightKey).toString();
            if (numOfRooms > 1) {
                summary = new StringBuilder(summary).append(' ').append(hdSharedViewModel.signUpTextKey).append(' ').append(numOfRooms).append(' ').append(hdSharedViewModel.bookRoomsKey).toString();
            }
        } else if (nights > 1) {
            summary = summary + nights + " ";
            // For one room, hmNightsKey is used; a room count of zero or less leaves the count and
            // a trailing space.
            if (numOfRooms == 1) {
                summary = new StringBuilder(summary).append(hdSharedViewModel.hmNightsKey).toString();
            } else if (numOfRooms > 1) {
                // Example: 3 nights and 2 rooms give rcForKey, "3", pmNightsKey, signUpTextKey,
                // "2", bookRoomsKey, joined by single spaces.
                summary = new StringBuilder(summary).append(hdSharedViewModel.pmNightsKey).append(' ').append(hdSharedViewModel.signUpTextKey).append(' ').append(numOfRooms).append(' ').append(hdSharedViewModel.bookRoomsKey).toString();
            }
        }
        if (hdSharedViewModel.isCountryRestricted()) {
            summary = ViewCacheHelper.concatTwo(summary, " (").append(hdSharedViewModel.hotelListBookingTextKey).append(')').toString();
        }
        hdSharedViewModel.doOnIO(new HotelStringSetAction(hdSharedViewModel, summary));
        return Unit.INSTANCE;
    }
}
