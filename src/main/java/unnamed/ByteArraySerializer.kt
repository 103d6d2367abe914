package unnamed

internal object ByteArraySerializer : PrimitiveArrayDescriptorSerializer<ByteArray, GrowableByteArray>(ByteSerializer) {
    override fun toBuilder(content: ByteArray): GrowableByteArray = GrowableByteArray(content)
    override fun readElement(decoder: Decoder, index: Int, builder: GrowableByteArray, checkIndex: Boolean) {
        val value = decoder.decodeByteElement(descriptor, index)
        builder.ensureCapacity()
        // Each decoded byte is appended at builder.size, which then advances by one.
        builder.buffer[builder.size++] = value
    }
    override fun createArray(): ByteArray = ByteArray(0)
}
