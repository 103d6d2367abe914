/*
 * Buffers bytes written through many typed write methods in an in-memory Buffer3 and forwards them
 * to the wrapped ByteStream. Each write appends to buffer, and then emitCompleteSegments passes
 * along only the bytes that completeSegmentByteCount reports. A partly filled tail therefore stays
 * buffered until flush or close. flush pushes everything and then flushes the wrapped stream;
 * close performs the same final write before closing it. The closed flag is checked at the start
 * of most operations, and once it is set every checked call throws IllegalStateException.
 */
package unnamed

import java.io.IOException
import java.nio.ByteBuffer

class BufferedSinkImpl(val sink: ByteStream) : ByteSink {
    override val buffer = Buffer3()
    /**
     * Set only by close, and set even when writing to or closing the wrapped stream throws, so a
     * failed close is not retried.
     */
    @JvmField var closed = false

    override fun isOpen(): Boolean = !closed

    override fun write(source: Buffer3, byteCount: Long) {
        if (closed) throw IllegalStateException("closed")
        buffer.write(source, byteCount)
        emitCompleteSegments()
    }

    override fun flush() {
        if (closed) throw IllegalStateException("closed")
        if (buffer.size > 0L) {
            // Writes the whole buffered size, not just complete segments, so nothing stays behind
            // before the wrapped stream is flushed.
            sink.write(buffer, buffer.size)
        }
        sink.flush()
    }

    override fun timeout(): Timeout2 = sink.timeout()

    override fun close() {
        if (closed) return

        // Emit buffered data to the underlying sink. If this fails, we still need
        // to close the sink; otherwise we risk leaking resources.
        var thrown: Throwable? = null
        try {
            if (buffer.size > 0L) {
                sink.write(buffer, buffer.size)
            }
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            // The first failure wins: if the final write threw, a later close error is dropped and
            // the write error is rethrown below.
            if (thrown == null) thrown = e
        }

        closed = true

        if (thrown != null) throw thrown
    }

    override fun emitCompleteSegments(): ByteSink {
        if (closed) throw IllegalStateException("closed")
        // A zero count means the buffer holds no complete segment, so nothing is written.
        val byteCount = buffer.completeSegmentByteCount()
        if (byteCount > 0L) sink.write(buffer, byteCount)
        return this
    }

    @Throws(IOException::class)
    override fun writeAll(source: ByteSource): Long {
        var totalBytesRead = 0L
        while (true) {
            // Reads at most 8192 bytes per pass straight into buffer; a result of -1 from the
            // source marks its end and stops the loop.
            val readCount : Long = source.read(buffer, 8192L)
            if (readCount == -1L) break
            // The total counts bytes read from source, and some of them may still be sitting in
            // buffer when this returns.
            totalBytesRead += readCount
            emitCompleteSegments()
        }
        return totalBytesRead
    }

    override fun write(source: ByteArray): ByteSink {
        if (closed) throw IllegalStateException("closed")
        buffer.write(0, source.size, source)
        return emitCompleteSegments()
    }

    override fun write(offset: Int, byteCount: Int, source: ByteArray): ByteSink {
        if (closed) throw IllegalStateException("closed")
        buffer.write(offset, byteCount, source)
        return emitCompleteSegments()
    }

    override fun write(source: ByteBuffer): Int {
        if (closed) throw IllegalStateException("closed")
        val result = buffer.write(source)
        emitCompleteSegments()
        // Returns the count reported by buffer.write, taken before any bytes are emitted.
        return result
    }

    override fun writeByteString(byteString: ByteString2): ByteSink {
        if (closed) throw IllegalStateException("closed")
        buffer.write(byteString)
        return emitCompleteSegments()
    }

    override fun writeByte(b: Int): ByteSink {
        if (closed) throw IllegalStateException("closed")
        buffer.writeByte(b)
        return emitCompleteSegments()
    }

    override fun writeInt(i: Int): ByteSink {
        if (closed) throw IllegalStateException("closed")
        buffer.writeInt(i)
        return emitCompleteSegments()
    }

    override fun writeLong(v: Long): ByteSink {
        if (closed) throw IllegalStateException("closed")
        buffer.writeLong(v)
        return emitCompleteSegments()
    }

    override fun writeDecimalInt(i: Int): ByteSink {
        if (closed) throw IllegalStateException("closed")
        buffer.writeDecimalInt(i)
        return emitCompleteSegments()
    }

    override fun writeDecimalLong(v: Long): ByteSink {
        if (closed) throw IllegalStateException("closed")
        buffer.writeDecimalLong(v)
        return emitCompleteSegments()
    }

    override fun writeUtf8(string: String): ByteSink {
        if (closed) throw IllegalStateException("closed")
        buffer.writeUtf8(string)
        return emitCompleteSegments()
    }

    override fun writeUtf8(beginIndex: Int, endIndex: Int, string: String): ByteSink {
        if (closed) throw IllegalStateException("closed")
        buffer.writeUtf8(beginIndex, endIndex, string)
        return emitCompleteSegments()
    }

    override fun toString() = "buffer($sink)"
}
