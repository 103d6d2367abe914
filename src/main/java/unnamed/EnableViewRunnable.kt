/*
 * Runs as a task that enables the given view; every branch of the when on what sets isEnabled to
 * true.
 */
package unnamed

import android.view.View

class EnableViewRunnable(val what: Int, val v: View): Runnable {

    override fun run() {
        when(what) {
            0 -> v.isEnabled = true
            1 -> {
                v.isEnabled = true
            }

            else -> {
                v.isEnabled = true
            }
        }
    }
}
