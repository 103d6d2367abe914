/*
 * Keeps floats in a backing array that grows by doubling, or straight to the requested count if
 * that is larger, and hands out copies trimmed to size.
 */
package unnamed

import java.util.Arrays

class GrowableFloatArray(bufferWithData: FloatArray) : Counter2<FloatArray>() {


      private var storage: FloatArray
     override var size=bufferWithData.size

    init {
        storage = bufferWithData
        setCount(10)
    }

    override fun setCount(newSize: Int) {
        if (storage.size < newSize) {
            val cur = storage.size
            val new = cur * 2
            // Example: a storage of 4 with newSize 6 grows to 8, while newSize 20 grows to 20.
            storage = Arrays.copyOf(storage, if (newSize < new) new else newSize)
        }
    }

    override val buffer: FloatArray get() = Arrays.copyOf(storage,size)
}
