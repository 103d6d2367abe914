/*
 * Observes a LiveData of any type and forwards each value to the callback. Every branch of the
 * position check makes the same call, so position does not change the outcome.
 */
package unnamed

import androidx.lifecycle.Observer

class ScreenNavigationObserver(val callback: (it: Any?) -> Unit, val position: Int) : Observer<Any?> {

    /**
     * t may be null and is passed on unchanged.
     */
    override fun onChanged(t: Any?) {
        // Positions 0 to 28 each have a branch, and any other value, negative or larger, falls to
        // else. All of them call callback.invoke(t) the same way, so position 5 and position 99
        // behave alike.
        when (position) {
            0 -> callback.invoke(t)
            1 -> callback.invoke(t)
            2 -> callback.invoke(t)
            3 -> callback.invoke(t)
            4 -> callback.invoke(t)
            5 -> callback.invoke(t)
            6 -> callback.invoke(t)
            7 -> callback.invoke(t)
            8 -> callback.invoke(t)
            9 -> callback.invoke(t)
            10 -> callback.invoke(t)
            11 -> callback.invoke(t)
            12 -> callback.invoke(t)
            13 -> callback.invoke(t)
            14 -> callback.invoke(t)
            15 -> callback.invoke(t)
            16 -> callback.invoke(t)
            17 -> callback.invoke(t)
            18 -> callback.invoke(t)
            19 -> callback.invoke(t)
            20 -> callback.invoke(t)
            21 -> callback.invoke(t)
            22 -> callback.invoke(t)
            23 -> callback.invoke(t)
            24 -> callback.invoke(t)
            25 -> callback.invoke(t)
            26 -> callback.invoke(t)
            27 -> callback.invoke(t)
            28 -> callback.invoke(t)
            else -> {
                callback.invoke(t)
            }
        }
    }
}
