/*
 * Collecting runs the action on each upstream value before the collector receives it.
 */
package unnamed

class TransformingFlow(val upstream: Flow2<Any?>, val transform: suspend (Any?) -> Unit) : Flow2<Any?> {
    override suspend fun collect(collector: SuspendConsumer<Any?>) {
        upstream.collect(TransformingCollector(collector, transform))
    }
}
