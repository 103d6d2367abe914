/*
 * Callback invoked per field with its descriptor; the nested object ignores every call.
 */
package unnamed

interface FieldVisitor {

    fun visitField(field: Price, descriptor: FieldDescriptor)

    object NoOpFieldVisitor : FieldVisitor {
        override fun visitField(field: Price, descriptor: FieldDescriptor) = Unit
    }
}
