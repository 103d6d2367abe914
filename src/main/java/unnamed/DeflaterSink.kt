package unnamed

import java.io.IOException
import java.util.zip.Deflater
import kotlin.math.min
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

class DeflaterSink(sink: Buffer3, deflater: Deflater) : ByteStream {
    val sink: ByteSink
    val deflater: Deflater
    private var closed = false

    init {
        // Compressed output is written into this buffered sink's buffer and then emitted in
        // complete segments.
        this.sink = CoroutineLauncher.buffer(sink)
        this.deflater = deflater
    }

    @Throws(IOException::class)
    override fun write(source: Buffer3, byteCount: Long) {
        // Throws if byteCount is negative or larger than source.size.
        Logger3.checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            // Share bytes from the head segment of 'source' with the deflater.
            val head: Segment = source.head!!
            // Each pass takes at most the readable bytes of one segment, so input is referenced in
            // place, not copied.
            val toDeflate =
                min(remaining, (head.limit - head.pos)
                        .toLong()).toInt()
            // The deflater reads head.data directly, so the bytes must be consumed before the
            // segment is recycled. deflate returns only once needsInput is true.
            deflater.setInput(head.data, head.pos, toDeflate)

            // Deflate those bytes into sink.
            deflate(false)

            // Mark those bytes as read.
            source.size -= toDeflate
            head.pos += toDeflate
            if (head.pos == head.limit) {
                // A fully read head is unlinked and returned to the pool.
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
            remaining -= toDeflate.toLong()
        }
    }

    override fun timeout(): Timeout2 {
        return sink.timeout()
    }

    @Throws(IOException::class)
    override fun flush() {
        // A sync flush pushes out all pending compressed data, so a reader can decompress
        // everything written so far.
        deflate(true)
        sink.flush()
    }

    /**
    * Deflates the pending input into the sink's buffer, optionally with a sync flush.
    */
    @IgnoreJRERequirement
    fun deflate(syncFlush: Boolean) {
        val buffer = sink.buffer
        while (true) {
            // The segment has at least one free byte. 8192 - s.limit is its remaining room, for
            // example 8192 - 8000 = 192.
            val s = buffer.writableSegment(1)

            // The 4-parameter overload of `deflate()` includes the
            // `syncFlush` flag; the 3-parameter overload does not.
            val deflated =
                if (syncFlush
                ) deflater.deflate(
                    s.data, s.limit, 8192 - s.limit,
                    Deflater.SYNC_FLUSH
                )
                else deflater.deflate(s.data, s.limit, 8192 - s.limit)
            // The loop ends only when no output is produced and the deflater needs input. A zero
            // result with pending output loops again.
            if (deflated > 0) {
                s.limit += deflated
                buffer.size += deflated.toLong()
                sink.emitCompleteSegments()
            } else if (deflater.needsInput()) {
                if (s.pos == s.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    buffer.head = s.pop()
                    SegmentPool.recycle(s)
                }
                return
            }
        }
    }

    @Throws(IOException::class)
    override fun close() {
        // Repeated close calls do nothing.
        if (closed) return

        // Emit deflated data to the underlying sink. If this fails, we'll
        // still need to close the deflater and the sink; otherwise we risk
        // leaking resources.
        var thrown: Throwable? = null
        try {
            // finish makes the deflater emit its remaining output and trailer, which the deflate
            // call writes out.
            deflater.finish()
            deflate(false)
        } catch (e: Throwable) {
            thrown = e
        }
        try {
            // end releases the deflater's native memory and runs even if writing failed.
            deflater.end()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }
        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }
        // closed is set before rethrowing, so a failed close is not retried.
        closed = true
        // Only the first failure is rethrown. Later ones are dropped.
        if (thrown != null) throw thrown
    }

    override fun toString(): String {
        return "DeflaterSink($sink)"
    }
}
