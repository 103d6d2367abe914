package unnamed

import android.app.Activity
import com.belmelio.app.app.BelmeLioApp

/**
 * Opens the hotel list for the brand type a tapped row carries (SwitchClickListener kind 0, its only
 * caller; nothing builds one). The list screen is the new one when the prefs' A/B flag says so, as
 * SearchResultsLauncher picks it. openList has the static-with-instance shape of Kotlin's accessor for
 * a private member.
 */
class HotelListNavigator(private val activity: Activity, private val source: String?) {

    private fun openList(brandType: String) {
        (activity.application as BelmeLioApp).openHotelListWithBrand(
            activity, AppPreferences.getInstance(activity).isAbGroupB, brandType, source
        )
    }

    companion object {
        fun openList(navigator: HotelListNavigator, brandType: String) = navigator.openList(brandType)
    }
}
