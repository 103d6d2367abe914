/*
 * A receiver value tied to a callable descriptor; toString shows the descriptor.
 */
package unnamed

class DeclarationContext(
    val declarationDescriptor: CallableDescriptor,
    receiverType: KotlinType,
    dispatchReceiver: Provider5?
) : ReceiverValue(receiverType, dispatchReceiver) {
    override fun toString() = "Cxt { $declarationDescriptor }"
}
