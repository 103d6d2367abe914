/*
 * Click callback for an incomplete-booking popup item. When the model is present it gathers
 * booking details into an event map, sends it through AnalyticsUtils3.trackCleverTapEvent as
 * "homepage_propertypopup_clicked", then tells the listener the booking is continued with the
 * stored source type and "kk". A null model makes invoke do nothing but return Unit.INSTANCE.
 */
package unnamed;

import com.belmelio.app.model.HotelAvailabilityModel;
import com.belmelio.app.model.IncompleteBookingModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PropertyPopupClickTracker extends BaseLambda implements Function0 {

    public final int position;

    public final InAppPopupAdapter.InAppPopupListener listener;

    public final InAppPopupAdapter.AbandonViewHolder owner;

    public final IncompleteBookingModel model;
    public final int sourceType;


    public PropertyPopupClickTracker(IncompleteBookingModel model, InAppPopupAdapter.AbandonViewHolder owner, int position, InAppPopupAdapter.InAppPopupListener listener, int sourceType) {
        super(0);
        this.model = model;
        this.owner = owner;
        this.position = position;
        this.listener = listener;
        this.sourceType = sourceType;
    }

    @Override
    public final Object invoke() {
        if (this.model != null) {
            // Throws a NullPointerException here if owner is null, before any event is sent.
            this.owner.getClass();
            HashMap status = new HashMap();
            HotelAvailabilityModel.Booking booking = this.model.getDataModel().mBooking;
            status.put("position", this.position);
            status.put("Purpose", "continue");
            status.put("Category", "KOOLKOST");
            // getComingFrom() of 0 gives "cartabandon-summary"; any other value gives
            // "cartabandon-payment".
            status.put("type", this.model.getComingFrom() == 0 ? "cartabandon-summary" : "cartabandon-payment");
            StringBuilder str = new StringBuilder().append(AppUtils.urlDecode(booking.mCurrencySymbol));
            String strinf = "";
            // Example: a decoded symbol "$" and amount "120" give "$120"; a null amount leaves
            // just the symbol.
            status.put("property_price", str.append(booking.mDisplayNetAmount != null ? booking.mDisplayNetAmount : strinf).toString());
            status.put("total_nights", booking.mNoOfNights);
            String strName = booking.mHotelName;
            if (strName == null) strName = strinf;
            status.put("Hotel name", strName);
            Object location = booking.hotelLocation;
            if (location == null) location = strinf;
            status.put("Location", location);
            strName = this.model.getSlug();
            if (strName == null) strName = strinf;
            status.put("hotel_slug", strName);
            strName = booking.mAccommodationType;
            // strinf is still "" here and is reused as the fallback, so every missing text field
            // goes out as an empty string.
            if (strName != null) strinf = strName;
            status.put("Property Type", strinf);
            // Always the literal text "null", not a null value.
            status.put("Property_Membership", "null");
            AnalyticsUtils3.trackCleverTapEvent("homepage_propertypopup_clicked", status);
            // Runs only after the event is tracked, so tracking happens even if the listener then
            // fails.
            this.listener.onAbandonBookingContinued(this.model, this.sourceType, "kk");
        }
        return Unit.INSTANCE;
    }
}
