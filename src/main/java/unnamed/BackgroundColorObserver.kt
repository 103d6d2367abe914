package unnamed

import android.os.Build
import androidx.core.content.res.ResourcesCompat
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment

/**
 * Observer for background color changes
 */
class BackgroundColorObserver(private val fragment: HdBottomFragment) : (Int?) -> Unit {
    /**
     * The value is a color resource id, not a color. A null value throws, and a null binding does
     * nothing.
     */
    override fun invoke(integer: Int?) {
        // API 23 and above go through ResourcesCompat. Older versions use Resources.getColor(int).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fragment.binding?.backgroundView?.setBackgroundColor(
                    ResourcesCompat.getColor(fragment.resources, integer!!, null))
        } else {
            fragment.binding?.backgroundView?.setBackgroundColor(fragment.resources.getColor(integer!!))
        }
    }
}
