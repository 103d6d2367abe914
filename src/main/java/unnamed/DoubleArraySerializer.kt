package unnamed

/**
 * Decodes a DoubleArray one element at a time into a growable builder.
 */
object DoubleArraySerializer : PrimitiveArrayDescriptorSerializer<Double, DoubleArray, DoubleArrayBuilder>(DoubleSerializer) {

    override fun createEmpty(): DoubleArray = DoubleArray(0)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: DoubleArrayBuilder, checkIndex: Boolean) {
        val value = decoder.decodeDoubleElement(descriptor, index)
        // Capacity is ensured before the write so buffer[size] is in range; size then
        // advances by one.
        builder.ensureCapacity()
        builder.buffer[builder.size++] = value
    }

    override fun DoubleArray.toBuilder(): DoubleArrayBuilder = DoubleArrayBuilder(this)
}
