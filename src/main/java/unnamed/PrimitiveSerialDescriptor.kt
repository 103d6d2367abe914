/*
 * Describes a single primitive value for kotlinx.serialization. Its serial name and kind are fixed
 * at construction, and it is never nullable and carries no annotations. Because elementsCount is
 * 0, no index or name is valid, so every element accessor throws IllegalStateException through
 * error().
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

@ExperimentalSerializationApi
class PrimitiveSerialDescriptor(override val serialName: String, override val kind: PrimitiveKind) : SerialDescriptor {
    override val elementsCount: Int
        get() = 0

    override fun getElementName(index: Int): String = error()
    override fun getElementIndex(name: String): Int = error()
    override fun isElementOptional(index: Int): Boolean = error()
    override fun getElementAnnotations(index: Int): List<Annotation> = error()
    override fun getElementDescriptor(index: Int): SerialDescriptor = error()
    override fun toString(): String = "PrimitiveDescriptor($serialName)"
    private fun error(): Nothing = throw IllegalStateException("Primitive descriptor does not have elements")

    @ExperimentalSerializationApi
    override val isNullable: Boolean
        get() = false

    override val annotations: List<Annotation>
        get() = emptyList()
}
