/*
 * Turns a speed value received through DealSyncListener.onResult into a poor-connection or
 * good-connection notice for a weakly held Activity. It first checks that a network is present,
 * using NetworkUtils and then the active ConnectivityManager network, and posts TaggedRunnable on
 * the UI thread when there is none. Otherwise it compares the value with a stored threshold and
 * calls ApiErrorReporter.handleNetworkEnum. It skips that call when ApiErrorReporter's shared
 * flags show the same state is already set, a cooldown is running, or an alert is up.
 */
package unnamed

import android.app.Activity
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_WIFI
import java.lang.ref.WeakReference
import unnamed.DealSyncTasks.DealSyncListener

class ActivityNetworkListener(val activityRef: WeakReference<Activity>) : DealSyncListener {

    override fun onResult(value: Int) {
        // Once the Activity has been garbage-collected, the result is dropped without any UI work.
        val activity = activityRef.get() ?: return
        val networkType = NetworkUtils.getNetworkType(activity)
        val networkEnum = ConnectionType.DISCONNECTED
        // A network type of 0 gets the same handling as having neither Wi-Fi nor mobile data:
        // the no-network snackbar (TaggedRunnable, an unlisted tag) on the UI thread, then stop.
        if (networkType == 0) {
            activity.runOnUiThread(TaggedRunnable(activity, 21))
            return
        }

        val connectivityManager =
            activity.applicationContext!!.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Wi-Fi is checked first, and mobile data is only consulted when the active network is not
        // a connected Wi-Fi one.
        if (!(networkInfo != null && networkInfo.isConnected && networkInfo.type == TYPE_WIFI)) {
            val connectivityManager2 =
                activity.applicationContext!!.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo2 = connectivityManager2.activeNetworkInfo
            if (!(networkInfo2 != null && networkInfo2.isConnected && networkInfo2.type == TYPE_MOBILE)) {
                // Neither Wi-Fi nor mobile data is connected
                activity.runOnUiThread(TaggedRunnable(activity, 21))
                return
            }
        }

        // A value of 0 changes nothing, even when a network is present.
        if (value != 0) {
            // The threshold defaults to 104. For example, 80 is below it and gives
            // POOR_CONNECTION, while 150 gives GOOD_CONNECTION, each only when the guards on the
            // following lines allow it.
            if (value < ApiErrorReporter.mPref.prefs.getInt(
                    "pref_network_default_speed",
                    104
                )
            ) {
                if (ApiErrorReporter.networkState != "POOR_NETWORK" && !ApiErrorReporter.primaryCooldownRunning) {
                    ApiErrorReporter
                        .handleNetworkEnum(ConnectionType.POOR_CONNECTION, activity)
                }
            } else if (!ApiErrorReporter.loggingEnabled && !ApiErrorReporter.isAlertShowing && ApiErrorReporter.networkState != "GOOD_NETWORK" && !ApiErrorReporter.secondaryCooldownRunning) {
                ApiErrorReporter
                    .handleNetworkEnum(ConnectionType.GOOD_CONNECTION, activity)
            }
        }
    }
}
