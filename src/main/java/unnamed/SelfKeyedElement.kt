package unnamed

import kotlin.coroutines.CoroutineContext

// Context element that serves as its own key.
object SelfKeyedElement : CoroutineContext.Element, CoroutineContext.Key<SelfKeyedElement> {
    /**
     * Because the element returns itself as its key, context[SelfKeyedElement] finds it, and
     * adding it twice keeps one copy.
     */
    override val key: CoroutineContext.Key<*>
        get() = this
}
