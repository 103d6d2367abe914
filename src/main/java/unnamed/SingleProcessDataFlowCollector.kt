package unnamed

/**
 * Passes the values of a single process DataStore's state flow on to a consumer.
 */
class SingleProcessDataFlowCollector(private val store: ProtoSupport<Any>) {

    suspend fun collect(collector: SuspendConsumer) {
        val currentValue = store.stateFlow.value
        // Queue a read of the current value unless it is an UnsetValue
        if (currentValue !is UnsetValue) {
            // An UnsetValue has nothing to track, so only real values are recorded before
            // collecting.
            store.entryTracker.add(ProtoSupport.StoreEntryTracker.TrackedValueState(currentValue))
        }

        // Built from the value read before collecting, so it matches only that exact instance.
        val valueCheck = ActiveValueCheck(currentValue)
        if (collector is FailedConsumer) {
            throw NullPointerException()
        }
        // Collect the state flow into the consumer, filtered by the value check
        store.stateFlow.collect(StoreReader(CollectionGuard(), ValueForwarder(collector), valueCheck))
    }
}
