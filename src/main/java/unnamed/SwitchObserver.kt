/*
 * Observer that forwards each value, null included, to the callback unchanged, whatever position
 * it holds.
 */
package unnamed

import androidx.lifecycle.Observer

class SwitchObserver(val callback: (it: Any?) -> Unit, val position: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Positions 0 to 6 and else all invoke the callback identically, so position has no
        // effect.
        when (position) {
            0 -> callback.invoke(t)
            1 -> callback.invoke(t)
            2 -> callback.invoke(t)
            3 -> callback.invoke(t)
            4 -> callback.invoke(t)
            5 -> callback.invoke(t)
            6 -> callback.invoke(t)
            else -> {
                callback.invoke(t)
            }
        }
    }
}
