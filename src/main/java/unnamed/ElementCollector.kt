/*
 * Fold step updateThreadContext uses to record every CoroutineNameProvider in a context. For each
 * one it stores describe's value and the provider in the same slot and then advances the index.
 * This pairing lets restoreThreadContext match each value to its provider.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/** Stores the state of every provider in the context, in fold order. */
object ElementCollector : Function2<ParallelState, CoroutineContext.Element, ParallelState> {
    override fun invoke(state: ParallelState, element: CoroutineContext.Element): ParallelState {
        if (element is CoroutineNameProvider<*>) {
            @Suppress("UNCHECKED_CAST")
            val provider = element as CoroutineNameProvider<Any?>
            val s = provider.describe(state.context)
            val i = state.index
            state.results[i] = s
            state.index = i + 1
            state.children[i] = provider
        }
        return state
    }
}
