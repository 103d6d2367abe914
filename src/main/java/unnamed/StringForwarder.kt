/*
 * Casts each callback result to String and hands it to the sink.
 */
package unnamed

class StringForwarder(val dataSink: (String) -> Unit) : HandlerCallback() {

    override fun onResult(data: Any?) {
        dataSink(data as String)
    }
}
