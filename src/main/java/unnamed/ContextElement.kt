/*
 * A coroutine context element whose companion object is its key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ContextElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<ContextElement>
        get() = ContextElementKey

    companion object ContextElementKey : CoroutineContext.Key<ContextElement> {}
}
