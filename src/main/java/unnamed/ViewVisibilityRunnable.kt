/*
 * When run, sets a view's visibility and then calls the optional callback.
 */
package unnamed

import android.view.View

class ViewVisibilityRunnable(
    private val view: View,
    private val visibility: Int,
    val callback: (() -> Unit)?,
) : Runnable {
    override fun run() {
        view.visibility = visibility
        callback?.invoke()
    }
}
