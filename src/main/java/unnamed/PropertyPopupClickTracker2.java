/*
 * Click action for an abandoned-booking popup. When a booking is present, it builds a property map
 * from the booking and its data model, sends it as an analytics event and then tells the listener
 * to continue the booking. With a null booking it does nothing and still returns Unit.
 */
package unnamed;

import com.belmelio.app.model.HotelAvailabilityModel;
import com.belmelio.app.model.IncompleteBookingModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PropertyPopupClickTracker2 extends Lambda implements Function0 {
    public final IncompleteBookingModel bookingModel;
    public final int position;
    public final InAppPopupAdapter.InAppPopupListener popupListener;
    public final int sourceIndex;
    public final InAppPopupAdapter.BelmelioAbandonViewHolder viewHolder;

    public PropertyPopupClickTracker2(IncompleteBookingModel bookingModel, InAppPopupAdapter.BelmelioAbandonViewHolder viewHolder, int position, InAppPopupAdapter.InAppPopupListener popupListener, int sourceIndex) {
        super(0);
        this.bookingModel = bookingModel;
        this.viewHolder = viewHolder;
        this.position = position;
        this.popupListener = popupListener;
        this.sourceIndex = sourceIndex;
    }

    @Override
    public final Object invoke() {
        String comingFrom;
        IncompleteBookingModel bookingModel = this.bookingModel;
        // A null booking skips both the event and the listener call, so no partial tracking
        // happens.
        if (bookingModel != null) {
            HotelAvailabilityModel.Booking mBooking = bookingModel.getDataModel().mBooking;
            HashMap properties = new HashMap();
            properties.put("position", Integer.valueOf(this.position));
            properties.put("Purpose", "continue");
            properties.put("Category", "HOTELS");
            // A comingFrom of 0 selects the summary type; every other value, including unexpected
            // ones, selects payment.
            if (bookingModel.getComingFrom() == 0) {
                comingFrom = "cartabandon-summary";
            } else {
                comingFrom = "cartabandon-payment";
            }
            properties.put("type", comingFrom);
            String displayNetAmount = mBooking.mDisplayNetAmount;
            // The URL-decoded currency symbol is prefixed to the net amount; a null amount leaves
            // just the decoded symbol.
            properties.put("property_price", new StringBuilder().append(AppUtils.urlDecode(mBooking.mCurrencySymbol)).append(displayNetAmount == null ? "" : displayNetAmount).toString());
            // Nights go in as stored, with no empty-string default like the neighboring fields
            // get.
            properties.put("total_nights", mBooking.mNoOfNights);
            String hotelName = mBooking.mHotelName;
            properties.put("Hotel name", hotelName == null ? "" : hotelName);
            Object hotelLocation = mBooking.hotelLocation;
            properties.put("Location", hotelLocation == null ? "" : hotelLocation);
            String slug = bookingModel.getSlug();
            properties.put("hotel_slug", slug == null ? "" : slug);
            String accommodationType = mBooking.mAccommodationType;
            properties.put("Property Type", accommodationType == null ? "" : accommodationType);
            // Membership is the literal four-character string null, not a null value.
            properties.put("Property_Membership", "null");
            AnalyticsUtils3.trackCleverTapEvent("homepage_propertypopup_clicked", properties);
            // The listener runs only after the event is sent, and gets the source index and a
            // fixed source tag.
            this.popupListener.onAbandonBookingContinued(bookingModel, this.sourceIndex, "belmelio");
        }
        return Unit.INSTANCE;
    }
}
