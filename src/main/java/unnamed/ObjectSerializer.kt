/*
 * Deserializes a singleton: it opens and closes an empty structure on the decoder, then returns
 * the single stored instance.
 */
package unnamed

class ObjectSerializer<T>(instance: Unit) : TypedCallback<T> {
    @Suppress("UNCHECKED_CAST")
    val instance: T = instance as T
    val kind: List<Annotation> = emptyList()

    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION, ObjectDescriptorInitializer(this))

    override fun deserialize(decoder: DataSource5): T {
        decoder.beginStructure(descriptor).endStructure(descriptor)
        return instance
    }
}
