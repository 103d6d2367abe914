package unnamed

import java.util.Arrays

class GrowableByteArray(bufferWithData: ByteArray) : GrowableBuffer<ByteArray>() {
    @JvmField
    var buffer : ByteArray = bufferWithData
    @JvmField
    var size : Int = bufferWithData.size

    init {
        val ARRAY_INCREMENT_SIZE = 10

        // Ensures a capacity of at least 10. An empty array grows straight to 10.
        setCount(ARRAY_INCREMENT_SIZE)
    }

    /**
     * Never shrinks. With capacity 8, a request for 10 gives 16 and a request for 20 gives 20.
     */
    override fun setCount(newSize: Int) {
        if (buffer.size < newSize) {
            // grow by 2x at least
            val minSize = buffer.size * 2

            // if growing by 2x is not enough, use the requested size
            val size = if (newSize < minSize) minSize else newSize

            buffer = Arrays.copyOf(buffer, size)
        }
    }

    /**
     * Only the first size bytes are returned. Growing capacity leaves size unchanged.
     */
    override fun getBuffer(): Any {
        return Arrays.copyOf(buffer, size)
    }

    override fun getSize(): Int {
        return size
    }
}
