package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks of the screens (location, phone, camera).
 */
object PermissionUtils {
    private const val REQUEST_CODE = 1

    /**
     * Whether the permission is granted. When it is not and request is true, it is asked for
     * (an activity is needed for that); the screens read the answer in onRequestPermissionsResult.
     */
    @JvmStatic
    fun checkPermission(context: Context?, permission: String, request: Boolean): Boolean {
        if (context == null) return false
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) return true
        if (request && context is Activity) {
            ActivityCompat.requestPermissions(context, arrayOf(permission), REQUEST_CODE)
        }
        return false
    }

    /** Whether fine location is granted. */
    @JvmStatic
    fun hasLocationPermission(context: Context?): Boolean =
        checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION, false)

    /** After a denial: shows the label of the given key (how to enable the permission). */
    @JvmStatic
    fun showPermissionDeniedDialog(context: Context?, labelKey: String) {
        if (context == null) return
        UiUtils.showToast(context, DbHelper.getInstance(context).getLabel(labelKey), false)
    }
}
