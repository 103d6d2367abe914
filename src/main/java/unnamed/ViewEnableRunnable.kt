/*
 * Re-enables a view when run: indices 0 and 1 set isEnabled, and any other index sets isClickable.
 */
package unnamed

import android.view.View

class ViewEnableRunnable(
    val method_index: Int,
    val view: View
) : Runnable {
    override fun run() {
        when(method_index) {
            0 -> view.isEnabled = true
            1 -> view.isEnabled = true
            else -> view.isClickable = true
        }
    }
}
