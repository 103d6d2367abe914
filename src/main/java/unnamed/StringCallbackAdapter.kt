/*
 * Passes a handler result to the icon callback as a String. Null or non-String data makes the cast
 * throw.
 */
package unnamed

class StringCallbackAdapter(val callback: IconCallback) : HandlerCallback() {
    override fun onResult(data: Any?) = callback.onIconUrlReceived(data as String)
}
