/*
 * Coroutine context with no elements: lookups find nothing, folding returns the initial value, and
 * adding another context yields that context unchanged.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

object EmptyCoroutineContext : CoroutineContext, Serializable {
    private const val serialVersionUID: Long = 0
    /**
     * Deserialized copies resolve back to this single instance.
     */
    private fun readResolve(): Any = EmptyCoroutineContext

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun hashCode(): Int = 0
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial
    override fun toString(): String = "EmptyCoroutineContext"
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this
}
