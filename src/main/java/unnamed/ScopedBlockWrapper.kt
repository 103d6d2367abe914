/*
 * Holds a suspend block re-typed as a three-argument function that takes a handler, a value and a
 * continuation.
 */
package unnamed

class ScopedBlockWrapper<T, R>(
    block: SuspendBlock<T, R>
) {

    val block: TriFunction<ActionHandler<T, R>, T, Continuation3<in R>, Any?> =
        block as TriFunction<ActionHandler<T, R>, T, Continuation3<in R>, Any?>
}
