/*
 * Stores a rating page's number, action, rated and unrated counts and skip flag. When invoked, it
 * sends them as a "Parameter page skipped" analytics event, along with the flow label and any
 * booking id and hotel code. An exception in that step is caught and logged under the view model's
 * class tag, but only when the view model's preferences allow crash logging. Both paths return
 * Unit.INSTANCE.
 */
package unnamed;

import android.text.TextUtils;

import com.belmelio.app.bl.framework.vm.RateBookingViewModel;
import com.belmelio.app.model.BookingDetailModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RatePageSkippedTracker extends Lambda implements Function0 {
    public final int pageNumber;
    public final String action;
    public final int unrated;
    public final int rated;
    public final boolean skipped;
    public final RateBookingViewModel viewModel;

    public RatePageSkippedTracker(
            int pageNumber,
            String action,
            int unrated,
            int rated,
            boolean skipped,
            RateBookingViewModel viewModel
    ) {
        // Passes an arity of 0 to the Kotlin Lambda base, matching Function0.
        super(0);
        this.pageNumber = pageNumber;
        this.action = action;
        this.unrated = unrated;
        this.rated = rated;
        this.skipped = skipped;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        try {
            HashMap hashMap = new HashMap();

            hashMap.put("page_number", pageNumber);
            hashMap.put("action", action);
            hashMap.put("parameter_unrated", unrated);
            hashMap.put("parameter_rated", rated);
            hashMap.put("parameter_skipped", skipped);

            // Only step 1 gives "odd"; every other step, such as 0, 2 or 3, gives "even", so the
            // label does not follow parity.
            hashMap.put("ratestay_flow",  viewModel.getCurrentStep() == 1 ? "odd" : "even");
            BookingDetailModel bookingDetailModel1 = viewModel.bookingDetail;
            // Booking ID is added only when bookingDetail and its mBooking are both non-null and
            // the id is non-empty; TextUtils.isEmpty treats null as empty.
            if (!TextUtils.isEmpty(
                    (bookingDetailModel1 != null ? bookingDetailModel1.mBooking : null) != null ? bookingDetailModel1.mBooking.mBookingId : null
            )) {
                hashMap.put("Booking ID", (bookingDetailModel1 != null ? bookingDetailModel1.mBooking : null) != null ? bookingDetailModel1.mBooking.mBookingId : null);
            }
            String mHotelCode = null;
            // The same rule applies to the hotel code, which is read again under explicit null
            // checks before it is stored.
            if (!TextUtils.isEmpty(
                    (bookingDetailModel1 != null ? bookingDetailModel1.mBooking : null) != null ? bookingDetailModel1.mBooking.mHotelCode : null
            )) {
                if (bookingDetailModel1 != null) {
                    BookingDetailModel.Booking booking = bookingDetailModel1.mBooking;
                    if (booking != null) {
                        mHotelCode = booking.mHotelCode;
                    }
                }

                hashMap.put("Hotel code",  mHotelCode);
            }
            hashMap.put("rating_flow", "new");
            AnalyticsUtils3.trackCleverTapEvent("Parameter page skipped", hashMap);
        } catch (Exception ex) {
            // When the preference is off, the exception is dropped without any log entry.
            if (this.viewModel.getPref().isCrashlyticsEnabled()) {
                new ErrorLogger2();
                String tag = AppUtil.classTag(viewModel);

                ErrorLogger2.logError(tag, "exception", ex);
            }
        }

        return Unit.INSTANCE;
    }
}
