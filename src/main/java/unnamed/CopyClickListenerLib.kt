package unnamed

import android.view.View
import android.widget.RelativeLayout

/**
 * CopyClickListener's library case, split out of the app dispatcher verbatim: 0 is a library view's
 * expand/collapse toggle by layout direction (ChartViewModel, a library class that the app never
 * builds; nothing in the tree constructs kind 0). Not compiled (library code split out of merged
 * app classes).
 */
class CopyClickListenerLib(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        val o = payload
        when (kind) {
            0 -> {
                val layout = target as RelativeLayout
                val chart = o as ChartViewModel
                // Left-to-right layouts collapse the chart; any other direction expands it.
                if (isLayoutLtr(layout)) chart.collapse() else chart.expand(true)
            }
        }
    }
}
