package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks of the screens (location, phone, camera).
 */
object PermissionUtils {
    private const val REQUEST_CODE = 1

    /** The shared image's content URI (SaveBitmapToCacheCoroutine writes it; the ShareUtil shares read it), null when none. */
    @JvmField
    var imageUri: android.net.Uri? = null

    /** Shares the text alone through the chooser: ShareUtil's way when there is no image or the image share fails. */
    fun fallbackShare(context: Context, text: String?) {
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND)
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text)
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, DbHelper.getInstance(context).getLabel("rae_referral_subject"))
        intent.type = "text/plain"
        context.startActivity(android.content.Intent.createChooser(intent, DbHelper.getInstance(context).getLabel("rae_referral_subject")))
    }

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

    /**
     * The device's last known location as [latitude, longitude] (the first enabled provider that
     * has one, as ProfileActivity reads it); empty without the location permission or a location.
     */
    @JvmStatic
    fun getLatLngList(context: Context?): ArrayList<Double> {
        val latLng = ArrayList<Double>()
        if (context == null || !hasLocationPermission(context)) return latLng
        try {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            for (provider in manager.getProviders(true)) {
                val location = manager.getLastKnownLocation(provider) ?: continue
                latLng.add(location.latitude)
                latLng.add(location.longitude)
                break
            }
        } catch (e: SecurityException) {
        }
        return latLng
    }

    /** Sets the view's margins, given in dp (a view without margin layout params is left as it is). */
    @JvmStatic
    fun setMarginsDp(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val density = view.resources.displayMetrics.density
        params.setMargins((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt())
        view.layoutParams = params
    }

    /** Offsets the view below the status bar: its top margin becomes the given height in px (HdStatusBarUpdater). */
    @JvmStatic
    fun applyStatusBarOffset(statusBarHeight: Int, view: View) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = statusBarHeight
        view.layoutParams = params
    }
}
