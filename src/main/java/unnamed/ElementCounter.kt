package unnamed

import kotlin.coroutines.CoroutineContext

/** Folds to 0 without providers, to the provider itself when there is one, otherwise to their count. */
object ElementCounter : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? = if (element is CoroutineNameProvider<*>) {
        // A non-Int acc is the earlier lone provider, so this second provider makes 2.
        val count = acc as? Int ?: 1
        if (count == 0) element else count + 1
    } else acc
}
