package unnamed

object BooleanArraySerializer : PrimitiveArrayDescriptorSerializer<Boolean, BooleanArray, BooleanArrayBuilder>
    (Boolean.serializer()) {
    override fun BooleanArray.toBuilder(): BooleanArrayBuilder = BooleanArrayBuilder(this)

    override fun readElement(decoder: Decoder, index: Int, builder: BooleanArrayBuilder, checkIndex: Boolean) {
        val value = decoder.decodeBooleanElement(descriptor, index)
        // Capacity is ensured before writing so size stays in bounds; elements append in
        // decode order.
        builder.ensureCapacity()
        builder.buffer[builder.size++] = value
    }
    /**
     * Returned when the encoded array has no elements.
     */
    override fun emptyArray(): BooleanArray = BooleanArray(0)
}
