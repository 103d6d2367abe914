package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class AbstractFlowBase<T> : Flow<T> {

    /**
     * Final, so every collection goes through a SafeFlowCollector bound to the collecting
     * coroutine's context.
     */
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeFlowCollector(collector, coroutineContext)
        try {
            // Runs the flow's block; the collector's intercepted continuation is released afterwards
            (this as BlockFlow<T>).block(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
