/*
 * Lets a Storage be used wherever an OutputStream is expected; close and flush do nothing.
 */
package unnamed

import java.io.OutputStream

class OutputStreamAdapter(val sink: Storage) : OutputStream() {
    override fun write(b: Int) {
        sink.writeByte(b)
    }

    override fun write(data: ByteArray, offset: Int, byteCount: Int) {
        // Storage.write takes offset and count before the array.
        sink.write(offset, byteCount, data)
    }

    override fun close() = Unit // Do nothing.

    override fun flush() = Unit // Do nothing.

    override fun toString() = "$sink.outputStream()"
}
