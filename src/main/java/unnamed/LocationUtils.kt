package unnamed

import android.content.Context
import android.location.LocationManager

/**
 * Location state reported with the analytics events.
 */
object LocationUtils {
    /** Whether the GPS provider is switched on; false without a context or location service. */
    @JvmStatic
    fun isGpsEnabled(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return manager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    }
}
