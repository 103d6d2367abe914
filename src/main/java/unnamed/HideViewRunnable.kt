/*
 * Runnable that sets the given RelativeLayout to GONE when run, whatever mode it was built with.
 */
package unnamed

import android.view.View
import android.widget.RelativeLayout

class HideViewRunnable(private val layout: RelativeLayout, private val mode: Int) :
    Runnable {
    override fun run() {
        // Every mode hides the layout.
        when (mode) {
            0 -> layout.setVisibility(View.GONE)
            else -> layout.setVisibility(View.GONE)
        }
    }
}
