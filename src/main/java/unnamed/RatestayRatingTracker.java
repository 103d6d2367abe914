/*
 * Zero-argument callback that records a rating selection as an analytics event. It builds a map
 * from the rating, parameter rank, type and parameter name captured at construction, adds flow
 * markers and, when present, the booking ID and hotel code from the view model's booking detail,
 * then sends the map under one event name. Any exception is caught, so the callback always returns
 * Unit.
 */
package unnamed;

import android.text.TextUtils;

import com.belmelio.app.bl.framework.vm.RateBookingViewModel;
import com.belmelio.app.model.BookingDetailModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RatestayRatingTracker extends Lambda implements Function0 {

    public final int rating;

    public final Integer parameterRank;

    public final String type;

    public final String parameterName;

    public final RateBookingViewModel viewModel;


    public RatestayRatingTracker(int rating, Integer parameterRank, String type, String parameterName, RateBookingViewModel rateBookingViewModel) {
        super(0);
        this.rating = rating;
        this.parameterRank = parameterRank;
        this.type = type;
        this.parameterName = parameterName;
        this.viewModel = rateBookingViewModel;
    }

    @Override
    public final Object invoke() {
        RateBookingViewModel rateBookingViewModel = this.viewModel;
        try {
            HashMap hashMap = new HashMap();
            hashMap.put("rating", Integer.valueOf(this.rating));
            // A null rank is stored as the string "null", so the key is always present.
            hashMap.put("parameter_rank", this.parameterRank != null ? this.parameterRank : "null");
            hashMap.put("type", this.type);
            hashMap.put("parameter_name", this.parameterName);
            // Step 1 maps to an empty string; any other step maps to "even".
            hashMap.put("ratestay_flow", rateBookingViewModel.getCurrentStep() == 1 ? "" : "even");
            BookingDetailModel.Booking booking;
            // Resolves the booking through a null-safe chain: a missing detail or booking yields
            // null.
            if (!(rateBookingViewModel.bookingDetail == null || rateBookingViewModel.bookingDetail.mBooking == null)) {
                booking = rateBookingViewModel.bookingDetail.mBooking;
            } else {
                booking = null;
            }
            // The booking ID is added only when it is non-empty, so a null booking or a blank ID
            // leaves the key out.
            if (!TextUtils.isEmpty(booking != null ? booking.mBookingId : null)) {
                if (!(rateBookingViewModel.bookingDetail == null || rateBookingViewModel.bookingDetail.mBooking == null)) {
                    booking = rateBookingViewModel.bookingDetail.mBooking;
                } else {
                    booking = null;
                }
                hashMap.put("Booking ID", booking != null ? booking.mBookingId : null);
            }
            // The hotel code follows the same rule, read through the same null-safe chain.
            if (!TextUtils.isEmpty((rateBookingViewModel.bookingDetail == null || rateBookingViewModel.bookingDetail.mBooking == null) ? null : rateBookingViewModel.bookingDetail.mBooking.mHotelCode)) {
                hashMap.put("Hotel code", (rateBookingViewModel.bookingDetail == null || rateBookingViewModel.bookingDetail.mBooking == null) ? null : rateBookingViewModel.bookingDetail.mBooking.mHotelCode);
            }
            hashMap.put("rating_flow", "new");
            AnalyticsUtils3.trackCleverTapEvent("Ratestay rating selected", hashMap);
        } catch (Exception e) {
            if (rateBookingViewModel.getPref().isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(rateBookingViewModel), "exception", e);
            }
        }
        return Unit.INSTANCE;
    }
}
