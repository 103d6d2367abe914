/*
 * Observer adapter that passes each LiveData change to callback as is; switchIndex is fixed at
 * construction and selects among sixteen numbered branches plus else, none of which differ in
 * effect.
 */
package unnamed

import androidx.lifecycle.Observer

class SwitchingObserver(
    val callback: (Any?) -> Unit,
    val switchIndex: Int
) : Observer<Any?>{
    /**
     * t reaches the callback even when it is null, and the callback runs once per change.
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
            11 -> {
                callback(t)
            }
            12 -> {
                callback(t)
            }
            13 -> {
                callback(t)
            }
            14 -> {
                callback(t)
            }
            15 -> {
                callback(t)
            }
            else -> {
                // Reached for negative indexes and any index above 15, with the same forwarding.
                callback(t)
            }
        }
    }

}
