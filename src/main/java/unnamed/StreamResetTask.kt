/*
 * Task that cancels one stream on the connection and removes its id from a collection the
 * connection holds.
 */
package unnamed

import java.io.IOException

class StreamResetTask(
    name: String,
    val connection: yk2,
    val streamId: Int,
    val responseHeaders: List<Any?>?,
    flag: Boolean
) : NamedNode(name, true) {
    override fun computeValue(): Long {
        try {
            connection.HhQc40wegd.vLskkcEOI2(streamId, l21.CANCEL)
            // The removal holds the connection's lock, so it is serialized with other code that
            // synchronizes on the same object.
            synchronized(connection) { connection.SI4y45yAiz.remove(streamId) }
        } catch (e: IOException) {
            // fail silently
        }
        // -1 is returned every time, including after an IOException that was ignored.
        return -1L
    }
}
