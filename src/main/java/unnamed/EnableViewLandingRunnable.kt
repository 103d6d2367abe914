package unnamed

import android.view.View

class EnableViewLandingRunnable(val kind: Int, val view: View) : Runnable {
    /**
     * Every kind ends with the view enabled; both branches act alike.
     */
    override fun run() {
        // 0: loyalty landing screen, otherwise: loyalty FAQ screen
        when (kind) {
            0 -> view.isEnabled = true
            else -> view.isEnabled = true
        }
    }
}
