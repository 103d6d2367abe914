/*
 * Caches the interceptor-wrapped form of a coroutine continuation and releases it once. The
 * context is either passed in or read from the completion continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext

internal abstract class InterceptedContinuation(
    result: kotlin.coroutines.Continuation<Any?>?,
    private val _context: CoroutineContext?
) : kotlin.coroutines.jvm.internal.BaseContinuationImpl(result) {
    constructor(result: kotlin.coroutines.Continuation<Any?>?) : this(result, result?.context)

    @Transient
    private var intercepted: kotlin.coroutines.Continuation<Any?>? = null

    /**
     * Looks up the context's interceptor on the first call only; with no interceptor, the
     * continuation itself is cached, so later calls return the same object.
     */
    fun intercepted(): kotlin.coroutines.Continuation<Any?> {
        var intercepted = this.intercepted
        if (intercepted == null) {
            val context = context
            intercepted = context[kotlin.coroutines.ContinuationInterceptor]?.interceptContinuation(this)
                ?.also { this.intercepted = it }
                ?: this
            this.intercepted = intercepted
        }
        return intercepted
    }

    override fun releaseIntercepted() {
        val c = intercepted
        // Only a wrapper made by an interceptor is handed back; a continuation that was never
        // intercepted, or that cached itself, needs no release.
        if (c != null && c !== this) {
            val context = context
            context[kotlin.coroutines.ContinuationInterceptor]!!.releaseInterceptedContinuation(c)
        }
        // marks the continuation as already released
        intercepted = kotlin.coroutines.jvm.internal.CompletedContinuation
    }

    override val context: CoroutineContext
        get() = _context!!
}
