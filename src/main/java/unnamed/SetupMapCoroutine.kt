/*
 * Attaches a map fragment to the hotel list screen, reusing the one already in the map container
 * or adding a new one. It then requests the map asynchronously with the activity as callback.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.SupportMapFragment
import com.belmelio.app.R
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.setupMap(activity: NewHotelListActivity) {
    try {
        // So we will try to catch if map initialization crashes
        val mapFlag= R.id.map_container
        val fragment: Fragment = activity.supportFragmentManager.findFragmentById(mapFlag) ?: SupportMapFragment().apply {
            activity.supportFragmentManager.beginTransaction()
               .add(mapFlag, this@apply)
               .commit()
        }
        (fragment as SupportMapFragment).apply {
            getMapAsync(activity)
        }
    } catch (e: Exception) {
        // The exception is swallowed either way and is logged only when Crashlytics is enabled in
        // preferences.
        if (activity.preferences?.isCrashlyticsEnabled() == true)
            ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
    }
}
