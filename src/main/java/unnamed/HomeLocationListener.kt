/*
 * Handles a location fix for a NewHomeFragment. It stops further updates and stores the fix on the
 * fragment. If the recent-properties child fragment is attached, it asks HotelListApi for nearby
 * recommended hotels, using the booking session from BookingSessionHolder and the fragment's
 * preferences. The location is then sent to CleverTap whether or not the hotel request was made.
 */
package unnamed

import android.location.Location
import android.text.TextUtils
import com.clevertap.android.sdk.CleverTapAPI
import com.belmelio.app.ui.home.NewHomeFragment

class HomeLocationListener(val fragment: NewHomeFragment) :
    LocationUpdatesHelper.Callback2 {

    override fun onLocationChanged(location: Location) {
        fragment.locationUpdatesHelper?.stopLocationUpdates()
        fragment.lastLocation = location
        val recentPropertiesFragment = fragment.recentPropertiesFragment
        // Without an attached recent-properties fragment, no hotel request is made, but
        // lastLocation is still stored and CleverTap still receives the fix.
        if (recentPropertiesFragment != null && recentPropertiesFragment.isAdded
        ) {
            val hotelListApi = HotelListApi(fragment)
            val sessionModel = BookingSessionHolder.getInstance().bookingSessionModel
            var citySlug = ""
            // A non-empty preferred city always wins. Otherwise search type 2 uses mCitySlugBackup
            // (a null one throws) and other types use mCityId, or "" before a city is chosen.
            if (sessionModel.mSearchType ==
                2
            ) {
                citySlug =
                    if (TextUtils.isEmpty(fragment.pref.getPreferredCity())) {
                        sessionModel.mCitySlugBackup!!
                    } else {
                        fragment.pref.getPreferredCity()!!
                    }
            } else {
                citySlug =
                    if (TextUtils.isEmpty(fragment.pref.getPreferredCity())) {
                        sessionModel.mCityId ?: ""
                    } else {
                        fragment.pref.getPreferredCity()!!
                    }
            }
            if (fragment.lastLocation != null) {
                // Coordinates, room count and guest count are turned into strings by concatenating
                // them with "", so a latitude of 12.97 is sent as "12.97".
                hotelListApi.getNearbyRecommendedHotels(
                    "" + fragment.lastLocation?.latitude,
                    "" + fragment.lastLocation?.longitude,
                    fragment.pref.currencyUpper,
                    fragment.pref.locale,
                    sessionModel.mCountryName,
                    citySlug,
                    sessionModel.getCheckInDate(),
                    sessionModel.getCheckOutDate(),
                    "" + sessionModel.mNumOfRooms,
                    "" + sessionModel.mNumOfGuests
                )
            }
        }
        // requireContext throws if the fragment is no longer attached when the fix arrives.
        CleverTapAPI.getDefaultInstance(fragment.requireContext())?.setLocation(location)
    }

    /**
     * A denied permission is ignored here, so no request is made and no state changes.
     */
    override fun onPermissionDenied() {}
}
