/*
 * Identity selector: returns each callable descriptor unchanged.
 */
package unnamed

object OverridableGroupSelector : (CallableDescriptor) -> CallableDescriptor {
    override fun invoke(descriptor: CallableDescriptor) = descriptor
}
