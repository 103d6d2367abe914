package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/**
 * A [FlowCollector] that emits into the downstream collector undispatched in the given [context].
 */
internal class UndispatchedFlowCollector<T>(
    downstream: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    // Thread context state of the context, computed once
    private val threadContextState = threadContextElements(context)
    /**
     * Built once, so each emit reuses this lambda instead of allocating a new one.
     */
    private val emitRef: suspend (T) -> Unit = { downstream.emit(it) }

    override suspend fun emit(value: T) {
        // Runs the downstream emit in context without dispatching.
        withContextUndispatched(context, value, threadContextState, emitRef)
    }
}
