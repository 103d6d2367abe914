/*
 * Adapts a plain callback to a LiveData Observer. Every change is passed unchanged to callback,
 * and each kind, including values outside 0 to 13, takes the same path, so kind does not alter the
 * result.
 */
package unnamed

import androidx.lifecycle.Observer

class CallbackDispatcher(
    private val callback: Function1<Any?, Unit>,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> callback.invoke(value)
            1 -> callback.invoke(value)
            2 -> callback.invoke(value)
            3 -> callback.invoke(value)
            4 -> callback.invoke(value)
            5 -> callback.invoke(value)
            6 -> callback.invoke(value)
            7 -> callback.invoke(value)
            8 -> callback.invoke(value)
            9 -> callback.invoke(value)
            10 -> callback.invoke(value)
            11 -> callback.invoke(value)
            12 -> callback.invoke(value)
            13 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }
}
