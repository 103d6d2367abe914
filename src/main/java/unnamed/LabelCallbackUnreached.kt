package unnamed

import android.view.View
import com.belmelio.app.ui.fragment.HomeFragment

// LabelCallback.onTranslated's body, moved verbatim (left out, not compiled): HomeFragment's Goama
// switch, fetched only by ActionRunnable3 case 13 (ActionRunnable3Unreached.kt); HomeFragment's
// binding has no goamaButton. Kept for the home screen's owner.

class LabelCallbackUnreached(private val target: Any) {

    /** Only "true", in any letter case, shows the Goama button. */
    fun onTranslated(label: String?) {
        val fragment = target as HomeFragment
        fragment.homeBinding.goamaButton.visibility =
            if ("true".equals(label, ignoreCase = true)) View.VISIBLE else View.GONE
    }
}
