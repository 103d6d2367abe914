/*
 * Base serializer for primitive arrays that builds results through a Counter2 builder instead of
 * inserting elements one by one.
 */
package unnamed

abstract class PrimitiveArrayDescriptorSerializer<Element, Array, Builder : Counter2<Array>>(
    primitiveSerializer: TypedCallback<Element>
) : CollectionSerializerBase<Element, Array, Builder>(primitiveSerializer) {

    final override val descriptor: TypeDescriptor =
        PrimitiveArrayDescriptor(primitiveSerializer.descriptor)

    abstract fun createArray(): Array

    final override fun collectionSize(builder: Builder): Int = builder.count

    final override fun insertElement(index: Int, builder: Builder, element: Element) {
        // Always throws: per its message, elements must be added with Builder.append to avoid
        // boxing.
        error("This method lead to boxing and must not be used, use Builder.append instead")
    }

    final override fun deserialize(decoder: DataSource5): Array {
        return merge(decoder) as Array
    }

    final override fun toResult(builder: Builder): Array = builder.buffer

    /**
     * Each new builder comes from a fresh array from createArray, converted by toBuilder.
     */
    final override fun newBuilder(): Builder = createArray().toBuilder() as Builder
}
