package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

// Falls back to the continuation itself when it cannot be intercepted.
fun <T> Continuation<T>.intercept(): Continuation<T> =
    intercepted()

// Creates a not yet started coroutine for this suspend function with the given receiver.
@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend  R.() -> T).createCoroutine(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> =
    // The standard library builds the coroutine: plain suspend functions are wrapped by hand
    // (RestrictedCoroutine for EmptyCoroutineContext, ContextCoroutine otherwise) and suspend
    // lambdas build their own continuation through create.
    createCoroutineUnintercepted(receiver, completion)
