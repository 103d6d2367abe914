package unnamed

import android.view.View
import android.widget.RelativeLayout

/**
 * Kind 0 of unnamed/DispatchClickListener.kt: stories-SDK code (its options sheet, OptionsSheetHost and
 * LayoutStateUtils are named only by the SDK's copies), moved here verbatim; left out with the library code.
 */
class DispatchClickListenerLib(private val kind: Int, private val target: Any, private val extra: Any) {
    fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val layout = target as RelativeLayout
                val host = extra as OptionsSheetHost
                // This toggles: an expanded layout collapses, and any other state expands.
                if (LayoutStateUtils.isExpanded(layout)) {
                    host.collapse(true)
                } else {
                    host.expand()
                }
            }
        }
    }
}
