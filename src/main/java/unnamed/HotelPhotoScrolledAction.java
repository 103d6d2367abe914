/*
 * When invoked, builds and sends the Hotelpage_photo_scrolled analytics event. It collects the
 * hotel name, the check-in and check-out dates, the captured rank and the search ID from the view
 * model and its app config into a property map. It then hands the map to putAndTrack along with
 * the property code under the "hotel code" key.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;
import com.belmelio.app.model.BookingSessionModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HotelPhotoScrolledAction
  extends Lambda
  implements Function0
{
  public final HdSharedViewModel model;
  public final int rank;
  
  public HotelPhotoScrolledAction(HdSharedViewModel hdSharedViewModel, int i)
  {
    super(0);
    this.model = hdSharedViewModel;
    this.rank = i;
  }
  
  @Override
  public final Object invoke()
  {
    HashMap properties = new HashMap();
    HdSharedViewModel viewModel = model;
    properties.put("Hotel name", AnalyticsUtils3.valueOrNullString(viewModel.hotelNameText.getValue()));
    BookingSessionModel bookingSession = viewModel.bookingSession;
    Object checkInDate = bookingSession.getCheckInDateForEvent();
    // A missing date becomes an empty string rather than null, so both date keys are always
    // present in the map.
    if (checkInDate == null) {
      checkInDate = "";
    } else {
      checkInDate = bookingSession.getCheckInDateForEvent();
    }
    properties.put("Check in date", checkInDate);
    Object checkOutDate = bookingSession.getCheckOutDateForEvent();
    if (checkOutDate == null) {
      checkOutDate = "";
    } else {
      checkOutDate = bookingSession.getCheckOutDateForEvent();
    }
    properties.put("Check out date", checkOutDate);
    properties.put("rank", Integer.valueOf(rank));
    // The app config may be null; in that case the search ID and the property code are both passed
    // as null.
    AppPreferences preferences = viewModel.getAppConfig();
    properties.put("Search ID", AnalyticsUtils3.valueOrNullString(preferences != null ? preferences.getSearchId() : null));
    AnalyticsUtils3.putAndTrack(preferences != null ? preferences.getPropertyCode() : null, properties, "hotel code", "Hotelpage_photo_scrolled", properties);
    return Unit.INSTANCE;
  }
}
