package unnamed

import android.location.Location
import com.clevertap.android.sdk.CleverTapAPI
import com.belmelio.app.ui.fragment.HomeFragment

/**
 * HomeFragment's location fix (its LocationUpdatesHelper): as HomeLocationListener does for
 * NewHomeFragment, updates stop on the first fix, hotels near it are requested for the nearby
 * properties widget (HotelListApi request 117, shown by HomeFragment.onSuccess) and the location
 * goes to CleverTap.
 */
class HomeFragmentLocationListener(val fragment: HomeFragment) : LocationUpdatesHelper.Callback2 {

    override fun onLocationChanged(location: Location) {
        fragment.locationHelper?.stopLocationUpdates()
        val nearBy = fragment.nearByPropertiesFragment
        if (nearBy != null && nearBy.isAdded) {
            val sessionModel = BookingSessionHolder.getInstance().bookingSessionModel
            val pref = fragment.appPreferences
            // Search type 2 uses mCitySlugBackup, other types the city id, else the preferred city.
            val citySlug = if (sessionModel.mSearchType == 2) {
                sessionModel.mCitySlugBackup ?: ""
            } else {
                sessionModel.mCityId ?: pref.getPreferredCity() ?: ""
            }
            HotelListApi(fragment).getNearbyRecommendedHotels(
                "" + location.latitude,
                "" + location.longitude,
                pref.currencyUpper,
                pref.locale,
                sessionModel.mCountryName,
                citySlug,
                sessionModel.getCheckInDate(),
                sessionModel.getCheckOutDate(),
                "" + sessionModel.mNumOfRooms,
                "" + sessionModel.mNumOfGuests
            )
        }
        CleverTapAPI.getDefaultInstance(fragment.requireContext())?.setLocation(location)
    }

    override fun onPermissionDenied() {}
}
