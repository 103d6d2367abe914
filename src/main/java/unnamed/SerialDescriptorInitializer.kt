/*
 * Builder callback that copies the owner's serializer descriptor annotations, or none when absent.
 */
package unnamed

class SerialDescriptorInitializer(private val owner: SerializerHolder<Any>) : Function1<SerialDescriptorBuilder, Unit> {
    override fun invoke(it: SerialDescriptorBuilder) {
        it.annotations = owner.serializer?.descriptor?.annotations ?: emptyList()
    }

}
