/*
 * Wraps a readable stream so each chunk read is also copied into a cache body, closing that body
 * when the stream ends and aborting the cache write when a read fails or the stream is closed
 * early. The closed flag ensures the cache body is closed or the write aborted at most once.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit

class CacheWritingSource(val source: ReadableStream, exchange: CacheStore.WriteRequest,
                         cacheBody: BufferedByteSink) : ByteSource {

    var closed = false
    val exchange: Abortable = exchange
    val cacheBody: ByteSink = cacheBody

    @Throws(IOException::class)
    override fun read(sink: Buffer3, byteCount: Long): Long {
        val bytesRead: Long
        bytesRead = try {
            source.read(sink, byteCount)
        } catch (e: IOException) {
            if (!closed) {
                closed = true
                exchange.abort()
            }
            throw e
        }

        if (bytesRead == -1L) {
            if (!closed) {
                closed = true
                cacheBody.close()
            }
            return -1
        }

        // Copy the bytes just read from the end of the sink into the cache body.
        sink.copyTo(cacheBody.buffer, sink.size - bytesRead, bytesRead)
        cacheBody.emitCompleteSegments()
        return bytesRead
    }


    override fun timeout(): Timeout2 {
        return source.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        // The write is aborted only if the body was not already finished and discard returns
        // false.
        if (closed == false && !discardUtil.discard(this, TimeUnit.MILLISECONDS)) {
            closed = true
            exchange.abort()
        }
        source.close()
    }
}
