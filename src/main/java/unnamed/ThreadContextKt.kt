/*
 * Saves and restores per-thread state for a context's CoroutineNameProvider elements using fold
 * steps. threadContextElements yields 0, the single provider, or a count of two or more. From
 * that, updateThreadContext returns NO_THREAD_ELEMENTS, one describe value, or a ParallelState.
 * restoreThreadContext expects that returned value for the same context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@JvmField
val NO_THREAD_ELEMENTS = AngledString("NO_THREAD_ELEMENTS")

@JvmField
val COUNT_ELEMENTS = ElementCounter

@JvmField
val FIND_ELEMENT = ElementFinder

@JvmField
val ELEMENT_COLLECTOR = ElementCollector

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val state = oldState ?: threadContextElements(context)
    if (state == 0) return NO_THREAD_ELEMENTS
    if (state is Int) {
        return context.fold(ParallelState(context, state), ELEMENT_COLLECTOR)
    }
    return (state as CoroutineNameProvider<*>).describe(context)
}

fun restoreThreadContext(context: CoroutineContext, state: Any?) {
    if (state === NO_THREAD_ELEMENTS) return
    if (state is ParallelState) {
        val children = state.children
        // Restore in the reverse order of the updates
        for (i in children.indices.reversed()) {
            // Reverse order undoes nested updates from the last provider back to the first.
            children[i]!!.onSignal(state.results[i])
        }
        return
    }
    @Suppress("UNCHECKED_CAST")
    val element = context.fold<CoroutineNameProvider<*>?>(null, FIND_ELEMENT) as CoroutineNameProvider<Any?>
    element.onSignal(state)
}

fun threadContextElements(context: CoroutineContext): Any = context.fold<Any?>(0, COUNT_ELEMENTS)!!
