/*
 * Growable long buffer seeded with an array counted as full; getBuffer returns a copy trimmed to
 * count.
 */
package unnamed

class LongArrayBuilder(bufferWithData: LongArray) :
    GrowableBuffer<LongArray>() {

    @JvmField
    var buffer: LongArray = bufferWithData
    @JvmField
    var count = buffer.size

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(capacity: Int) {
        if (buffer.size < capacity) {
            // The new length is max(capacity, 2 × size): size 3 asked for 10 gives 10.
            buffer = buffer.copyOf(if (capacity > 2 * buffer.size) capacity else 2 * buffer.size)
        }
    }

    override fun getBuffer(): LongArray {
        return buffer.copyOf(count)
    }

    override fun getSize(): Int = count
}
