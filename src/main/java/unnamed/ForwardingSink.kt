/*
 * Passes every write, close and flush straight to the wrapped delegate. Subclasses may override
 * those three to intercept data, while timeout and toString are final and always report the
 * delegate.
 */
package unnamed

import java.io.IOException

abstract class ForwardingSink(@JvmField val delegate: ByteStream) : ByteStream {
    @Throws(IOException::class)
    override fun write(source: Buffer3, byteCount: Long) = delegate.write(source, byteCount)
    @Throws(IOException::class)
    override fun close() = delegate.close()
    @Throws(IOException::class)
    override fun flush() = delegate.flush()
    final override fun timeout(): Timeout2 = delegate.timeout()
    final override fun toString() = javaClass.simpleName + "(" + delegate.toString() + ")"
}
