/*
 * Holds a boolean array plus a logical size that is fixed when it is built; getBuffer copies out
 * only the first size elements.
 */
package unnamed

class BooleanArrayBuilder : Counter2<BooleanArray> {
    @JvmField
    var buffer: BooleanArray
    @JvmField
    var size: Int

    constructor(bufferWithData: BooleanArray) : super() {
        buffer = bufferWithData
        size = bufferWithData.size
        setCount(10)
    }

    override fun getBuffer(): BooleanArray = buffer.copyOf(size)

    override fun getSize(): Int = size

    override fun setCount(newSize: Int) {
        // The array grows only when it is too short, to the larger of newSize and twice its
        // length: length 3 with newSize 10 gives 10.
        if (buffer.size < newSize) {
            buffer = buffer.copyOf(
                newSize.coerceAtLeast(buffer.size * 2)
            )
        }
    }

}
