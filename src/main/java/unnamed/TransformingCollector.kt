package unnamed

// Runs the action on each value before passing it on to the downstream collector.
class TransformingCollector<T>(val collector: SuspendConsumer<T>, val transform: suspend (T) -> Unit) :
    SuspendConsumer<T> {
    override suspend fun emit(value: T) {
        // Transform runs first; if it throws, the value is never emitted.
        transform(value)
        collector.emit(value)
    }
}
