/*
 * Wraps an okio Sink so that the first IOException from write, flush or close goes to onException
 * instead of being thrown, and sets failed. From then on, flush and close do nothing and writes
 * discard their bytes.
 */
package unnamed

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

class ExceptionForwardingSink(delegate: Sink, private val onException: (IOException) -> Unit) :
    ForwardingSink(delegate) {
    private var failed = false
    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // Skipping still consumes the bytes, so the caller's buffer drains as after a real
            // write.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun close() {
        if (failed) return
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun flush() {
        if (failed) return
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}
