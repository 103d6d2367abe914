/*
 * Opens the hotel location screen from the hotel detail activity, as a Kotlin lambda that takes no
 * arguments. Calling invoke copies the hotel name, address and location from the activity's shared
 * view model into an Intent, along with the captured landmarks and direction texts. It then starts
 * HotelLocationActivity and posts a map click action to the view model through doOnIO. Exceptions
 * raised inside the try are caught, and invoke returns Unit.
 */
package unnamed;

import android.content.Intent;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;
import com.belmelio.app.model.HotelDetailModel;
import com.belmelio.app.ui.activity.hotel.HotelLocationActivity;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final public class OpenHotelLocationAction extends Lambda implements Function0 {
    final public HdActivity activity;
    final public ArrayList<HotelDetailModel.NearByLandmarks> nearbyLandmarks;
    final public String aboutProperty;
    final public String directionFromRoad;
    final public String directionFromStation;
    final public String directionFromAirport;

    @Override
    public final Object invoke() {
        HdActivity activity = this.activity;
        try {
            Intent intent = new Intent(activity, HotelLocationActivity.class);
            String hotelName = activity.getHdSharedViewModel().hotelNameText.getValue();
            // A null hotel name becomes an empty string, so this extra is always present.
            intent.putExtra("extra_hotel_name", hotelName == null ? "" : hotelName);
            intent.putExtra("extra_address_data", activity.getHdSharedViewModel().getHotelAddress());
            intent.putExtra("extra_location_data", activity.getHdSharedViewModel().getLocation());
            intent.putExtra("extra_nearby_locations", this.nearbyLandmarks);
            intent.putExtra("extra_about_property", this.aboutProperty);
            intent.putExtra("extra_direction_from_road", this.directionFromRoad);
            intent.putExtra("extra_direction_from_station", this.directionFromStation);
            intent.putExtra("extra_direction_from_airport", this.directionFromAirport);
            // The click action is dispatched only after startActivity returns. If building or
            // starting the Intent throws, the action is skipped.
            activity.startActivity(intent);
            HdSharedViewModel model = activity.getHdSharedViewModel();
            model.doOnIO(new HotelMapClickAction(model));
        } catch (Exception e) {
            // Errors are logged only when Crashlytics is enabled in the preferences; otherwise
            // they are dropped silently.
            if (activity.preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(activity), e.getMessage(), e);
            }
        }
        return Unit.INSTANCE;
    }

    public OpenHotelLocationAction(HdActivity activity, ArrayList<HotelDetailModel.NearByLandmarks> nearbyLandmarks,
            String aboutProperty, String directionFromRoad, String directionFromStation, String directionFromAirport) {
        // The 0 passed to Lambda is the function's arity, which matches Function0.
        super(0);
        this.activity = activity;
        this.nearbyLandmarks = nearbyLandmarks;
        this.aboutProperty = aboutProperty;
        this.directionFromRoad = directionFromRoad;
        this.directionFromStation = directionFromStation;
        this.directionFromAirport = directionFromAirport;
    }
}
