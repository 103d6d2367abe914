package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

// Falls back to the continuation itself when it cannot be intercepted.
fun <T> Continuation<T>.intercept(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this

// Creates a not yet started coroutine for this suspend function with the given receiver.
@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend  R.() -> T).createCoroutine(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> =
    if (this !is SuspendLambda) {
        // Plain suspend functions are wrapped by hand. SuspendLambda instances build their own
        // continuation through create.
        val context = completion.context
        // Only the EmptyCoroutineContext singleton picks RestrictedCoroutine. Every other
        // completion context is carried by ContextCoroutine.
        if (context === EmptyCoroutineContext)
            RestrictedCoroutine(receiver, completion, this as Function2<R, Continuation<T>, Any?>)
        else
            ContextCoroutine(
                completion,
                context,
                this as Function2<R, Continuation<T>, Any?>,
                receiver
            )
    } else create(receiver, completion)
