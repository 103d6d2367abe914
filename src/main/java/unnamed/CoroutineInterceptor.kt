/*
 * Declares a coroutine context element that wraps continuations and later releases them, found in
 * a context under its companion Key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface CoroutineInterceptor : CoroutineContext.Element {

  fun interceptContinuation(continuation: ContinuationRef<*>): InterceptedContinuation
  fun releaseInterceptedContinuation(continuation: ContinuationRef<*>)

  companion object Key : CoroutineContext.Key<CoroutineInterceptor>
}
