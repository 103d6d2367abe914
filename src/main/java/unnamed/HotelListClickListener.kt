/*
 * Handles clicks on the hotel list screen, with behaviour chosen by the action code fixed at
 * construction. Action 0 reads the label of the banner's location button and either requests
 * location permission directly or first records location as enabled in preferences. Any other
 * action treats the click as a date pick and posts a MultiTaskRunnable to the UI thread.
 */
package unnamed

import com.belmelio.app.R
import android.Manifest
import android.view.View
import com.belmelio.app.ui.activity.hotellist.HotelListActivity

class HotelListClickListener(private val activity: HotelListActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val text = activity.hotelListBinding.includedBanner.root.findViewById<android.widget.Button>(com.belmelio.app.R.id.turnOnLocBtn).text.toString()
                when {
                    // The match ignores case and accepts either the raw key or the label dbHelper
                    // returns for it.
                    text.equals("turn_on_location", true) || text.equals(activity.dbHelper.getLabel("turn_on_location"), true) -> {
                        activity.checkLocationPermission()
                    }
                    else -> {
                        activity.preferences.setLocationPermissionEnabled(true)
                        // Permission is rechecked only when PermissionUtils.checkPermission
                        // returns true.
                        if (PermissionUtils.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, true)) {
                            activity.checkLocationPermission()
                        }
                    }
                }
            }
            else -> {
                // The clicked view's tag must be a String here; a null or non-String tag throws on
                // this cast.
                val formattedDate = view.tag as String
                activity.runOnUiThread(MultiTaskRunnable(view, activity, formattedDate))
            }
        }
    }
}
