/*
 * Pairs a receiver type with a class descriptor; toString prints both.
 */
package unnamed

class ContextReceiverValue(
    val classDescriptor: ClassDescriptor,
    receiverType: TypeBase
) : ReceiverValue(receiverType, null) {
    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}
