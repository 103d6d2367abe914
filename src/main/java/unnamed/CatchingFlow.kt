package unnamed

class CatchingFlow<out T>(private val upstream : FlowCollectable, private val action : TriFunction) : FlowCollectable {

    override suspend fun collect(collector: SuspendConsumer) {
        // collectSafely yields the upstream's failure, or null when it completed normally
        val exception = upstream.collectSafely(collector)
        // Normal completion skips the action; only an upstream failure reaches it, along with the
        // collector.
        if (exception != null) {
            action.invoke(collector, exception)
        }
    }
}
