/*
 * Okio sink that discards every written byte by skipping it in the source buffer; flush and close
 * do nothing.
 */
package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout

class DiscardSink : Sink {
    override fun write(source: Buffer, byteCount: Long) {
        source.skip(byteCount)
    }

    override fun flush() {}
    override fun timeout(): Timeout = Timeout.NONE
    override fun close() {}
}
