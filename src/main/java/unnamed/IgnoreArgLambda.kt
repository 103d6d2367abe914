/*
 * Wraps a no-argument block as a one-argument function that ignores its argument.
 */
package unnamed

private class IgnoreArgLambda(val block: () -> Any?) : (Any) -> Any? {
    override fun invoke(it: Any) = block()
}
