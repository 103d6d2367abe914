/*
 * Ignores its FunctionDescriptor argument and always returns null.
 */
package unnamed

object NullResultFunction : Function1<FunctionDescriptor, Nothing?> {
    override fun invoke(it: FunctionDescriptor): Nothing? = null
}
