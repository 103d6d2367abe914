/*
 * Enables the given view when run; every mode value, including 0 and 1, sets isEnabled to true.
 */
package unnamed

import android.view.View

class EnableViewRunnable2(val mode: Int, val view: View) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                view.isEnabled = true
            }
            1 -> {
                view.isEnabled = true
            }
            else -> {
                view.isEnabled = true
            }
        }
    }
}
