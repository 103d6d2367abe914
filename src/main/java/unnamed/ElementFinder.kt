/*
 * Fold step that keeps the first CoroutineNameProvider found; once one is found, later elements
 * leave it unchanged.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object ElementFinder : Function2<CoroutineNameProvider<*>?, CoroutineContext.Element, CoroutineNameProvider<*>?> {
    override fun invoke(acc: CoroutineNameProvider<*>?, element: CoroutineContext.Element): CoroutineNameProvider<*>? =
        acc ?: element as? CoroutineNameProvider<*>
}
