/*
 * Reports window and display facts for an activity through the StatusSource properties. The
 * display size is read once in init, and the empty refresh never updates it, while the fullscreen
 * flag, pageIndex value and status bar height are computed on every read.
 */
package unnamed

import com.belmelio.app.R
import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

class ActivityScreenInfo(
    private val activity: Activity,
    view: View
) : StatusSource {
    private val displayMetrics: DisplayMetrics = DisplayMetrics()

    init {
        val windowManager = activity.windowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
    }

    override val isEnabled: Boolean
        get() {
            val window = activity.window
            // True when the FLAG_FULLSCREEN bit is set in the window's current flags; Kotlin's
            // infix and binds tighter than !=, so the mask is applied before the comparison.
            return window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0
        }

    override val pageIndex: Int
        get() = resolve(activity, R.color.fancy_showcase_view_default_background_color)

    override val total: Int
        get() = displayMetrics.widthPixels

    override val count: Int
        get() = UrlUtils.getStatusBarHeight(activity)

    override val height: Int
        get() = displayMetrics.heightPixels

    override fun refresh() {}
}
