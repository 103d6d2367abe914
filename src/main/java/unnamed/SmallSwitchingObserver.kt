/*
 * Observer adapter that forwards every LiveData change to callback with no filtering or
 * conversion; switchIndex is stored but does not change what happens.
 */
package unnamed

import androidx.lifecycle.Observer

class SmallSwitchingObserver(
    val callback: (Any?) -> Unit,
    val switchIndex: Int
) : Observer<Any?>{
    /**
     * Null values are forwarded too, since t is typed Any? and is never checked.
     */
    override fun onChanged(t: Any?) {
        // every index forwards the value to the callback
        when (switchIndex) {
            0 -> {
                callback(t)
            }
            1 -> {
                callback(t)
            }
            2 -> {
                callback(t)
            }
            3 -> {
                callback(t)
            }
            4 -> {
                callback(t)
            }
            5 -> {
                callback(t)
            }
            6 -> {
                callback(t)
            }
            7 -> {
                callback(t)
            }
            8 -> {
                callback(t)
            }
            9 -> {
                callback(t)
            }
            10 -> {
                callback(t)
            }
            else -> {
                // Negative indexes and any index above 10 land here.
                callback(t)
            }
        }
    }

}
