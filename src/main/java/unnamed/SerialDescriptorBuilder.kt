/*
 * Fills a descriptor builder by copying the serializer's kind into its annotations.
 */
package unnamed

class SerialDescriptorBuilder(private val serializer: SingletonSerializer<Any>) :
    (DescriptorBuilder) -> Unit {
    override fun invoke(builder: DescriptorBuilder) {
        builder.annotations =
            serializer.kind
    }
}
