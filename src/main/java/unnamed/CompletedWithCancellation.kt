/*
 * Pairs a result with a handler that takes the cancellation cause.
 */
package unnamed

data class CompletedWithCancellation(
    @JvmField
    val result: Any?,
    @JvmField
    val onCancellation: ((cause: Throwable) -> Unit)
)
