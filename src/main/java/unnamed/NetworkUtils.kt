/*
 * Global holder for a network-quality check, a completion callback and a helper that classifies
 * the active connection. getNetworkType queries ConnectivityManager on each call and keeps no
 * state.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkUtils {

    /** The screens' network-quality check as the last screen created set it (BaseActivity, BaseFragment). */
    @JvmField
    var implementation: NetworkCheck? = null

    // Returns 1 for Wi-Fi, 2 for cellular, 0 otherwise or when offline.
    fun getNetworkType(context: Context): Int {
            var result = 0
            val connManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // API 23 and up read the active network's capabilities; older releases fall back to
            // activeNetworkInfo and its type constants.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val activeNetwork = connManager.activeNetwork
                if (activeNetwork != null) {
                    connManager.getNetworkCapabilities(activeNetwork)?.run {
                        result = when {
                            // Wi-Fi is tested first, so a network reporting both Wi-Fi and
                            // cellular transport yields 1; missing capabilities leave result at 0.
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
                            else -> 0
                        }
                    }
                }
            } else {
                connManager.activeNetworkInfo?.run {
                    if (type == ConnectivityManager.TYPE_WIFI) {
                        result = 1
                    } else if (type == ConnectivityManager.TYPE_MOBILE) {
                        result = 2
                    }
                }
            }
            return result
    }

    var callback: Callback2? = null

    interface Callback2 {
        fun onComplete();
    }
}
