package unnamed

import android.view.View

/**
 * Re-enables the target view when run, except for action 1, which only makes it clickable.
 */
class ViewStateRunnable(val action: Int, val target: View) : Runnable {
    override fun run() {
        when (action) {
            0 -> target.isEnabled = true
            1 -> {
                target.isClickable = true
            }
            else -> {
                target.isEnabled = true
            }
        }
    }
}
