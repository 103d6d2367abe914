package unnamed

/**
 * Decodes a ShortArray one element at a time into a growable builder.
 */
object ShortArraySerializer : PrimitiveArrayDescriptorSerializer<Short, ShortArray, ShortArrayBuilder>(ShortSerializer) {

    override fun createEmpty(): ShortArray = ShortArray(0)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: ShortArrayBuilder, checkIndex: Boolean) {
        val value = decoder.decodeShortElement(descriptor, index)
        // Grows the buffer if needed before writing at size and advancing it by one.
        builder.ensureCapacity()
        builder.buffer[builder.size++] = value
    }
    override fun ShortArray.toBuilder(): ShortArrayBuilder = ShortArrayBuilder(this)
}
