/*
 * Wraps a ShortArray as a growable buffer whose count starts at the input's length; capacity grows
 * to at least double.
 */
package unnamed

class ShortArrayBuilder(bufferWithData: ShortArray) : GrowableBuffer<ShortArray>() {
    @JvmField
    var buffer: ShortArray = bufferWithData
    @JvmField
    var size: Int = bufferWithData.size

    init {
        // An empty input gets capacity max(10, 0) = 10 while size stays 0.
        ensureCapacity(10)
    }

    override val count: Int
        get() = size

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            buffer = buffer.copyOf(Math.max(requiredCapacity, buffer.size * 2))
        }
    }

    override fun getBuffer() = buffer.copyOf(size)
}
