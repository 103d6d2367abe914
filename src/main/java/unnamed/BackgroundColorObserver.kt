package unnamed

import android.os.Build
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
        // API 23 and above go through ColorCompat. Older versions use Resources.getColor(int).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            (fragment.binding as HdBottomBinding?)?.backgroundView?.setBackgroundColor(
                    ColorCompat.getColor(fragment.resources, integer!!))
        } else {
            (fragment.binding as HdBottomBinding?)?.backgroundView?.setBackgroundColor(fragment.resources.getColor(integer!!))
        }
    }
}
