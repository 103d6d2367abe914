/*
 * Callback for visiting ClassDescriptorData, with a shared no-op instance for callers that need no
 * handling.
 */
package unnamed

interface ClassDescriptorListener {
    fun visitClassDescriptor(classDescriptor: ClassDescriptorData)

    object NoOpClassDescriptorListener : ClassDescriptorListener {
        override fun visitClassDescriptor(classDescriptor: ClassDescriptorData) {
            // Do nothing
        }
    }
}
