package unnamed

/** Drops values while the predicate holds, then passes every value downstream. */
class FlowDropWhile<T>(
    val done: CollectionGuard,
    val downstream: SuspendConsumer<T>,
    val predicate: suspend (T) -> Boolean
) : SuspendConsumer<T> {

    override suspend fun emit(value: T) {
        // Once dropping ends, the predicate is never called again.
        if (done.dropped) {
            downstream.emit(value)
            return
        }
        val predicate = predicate(value)
        // The first value that fails the predicate is emitted too, not dropped.
        if (!predicate) {
            done.dropped = true
            downstream.emit(value)
        }
    }
}
