/*
 * Passes each value to the delegate; anything it throws is stored in catchAction, then rethrown.
 */
package unnamed

class CatchFlowCollector<T>(val delegate: SuspendConsumer<T>, val catchAction: v46<Throwable>) : SuspendConsumer<T> {
    override suspend fun emit(value: T) {
        try {
            delegate.emit(value)
        } catch (e: Throwable) {
            catchAction.eeCMkibgkg = e
            throw e
        }
    }
}
