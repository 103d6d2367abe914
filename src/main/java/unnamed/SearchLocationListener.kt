/*
 * The activity's location tracker calls these two methods, which change the activity's state
 * directly.
 */
package unnamed

import android.location.Location
import android.view.View
import com.belmelio.app.ui.search.SearchBaseActivity

/**
 * Callback for SearchBaseActivity's location tracker. Handles permission denial and
 * location updates.
 */
internal class SearchLocationListener(
    private val searchBaseActivity: SearchBaseActivity
) : LocationUpdatesHelper.Callback2 {

    /**
     * Acts only if the permission is still missing. If the native request was already made, the
     * search runs anyway; otherwise the in-app prompt is shown when the preference allows it.
     */
    override fun onPermissionDenied() {
        try {
            if (!PermissionUtils.hasLocationPermission(searchBaseActivity)) {
                if (searchBaseActivity.searchSharedVm.nativePermissionRequested) {
                    searchBaseActivity.submitSearch(true)
                } else if (searchBaseActivity.preferences.isLocationPermissionEnabled()) {
                    searchBaseActivity.viewLocPermissionBinding.permissionLayout.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            // Exceptions are swallowed either way and are logged only when the crash-reporting
            // preference is on.
            if (searchBaseActivity.preferences.isCrashlyticsEnabled()) {
                ErrorLogger2()
                val tag = AppUtil.classTag(this)
                TextHelpers.appendMessageAndLog(e, StringBuilder("exception - "), tag, e)
            }
        }
    }

    /**
     * The location is stored before anything else, so the search that follows can use it.
     */
    override fun onLocationChanged(location: Location) {
        try {
            searchBaseActivity.currentLocation = location
            if (PermissionUtils.hasLocationPermission(searchBaseActivity)) {
                searchBaseActivity.viewLocPermissionBinding.permissionLayout.visibility = View.GONE
                // The search is re-run only after a native request, which matches the path in
                // onPermissionDenied.
                if (searchBaseActivity.searchSharedVm.nativePermissionRequested) {
                    searchBaseActivity.submitSearch(true)
                }
            }
            // Updates stop after the first fix, so each tracking session delivers one location.
            searchBaseActivity.locationTracker?.stopLocationUpdates()
        } catch (e: Exception) {
            if (searchBaseActivity.preferences.isCrashlyticsEnabled()) {
                ErrorLogger2()
                val tag = AppUtil.classTag(this)
                TextHelpers.appendMessageAndLog(e, StringBuilder("exception - "), tag, e)
            }
        }
    }

}
