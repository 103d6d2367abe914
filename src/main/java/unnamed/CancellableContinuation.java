/*
 * Declares a continuation that can be cancelled with a cause, queried for cancellation, resumed
 * with an `onCancellation` callback or undispatched on a given dispatcher, and given cancellation
 * handlers.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface CancellableContinuation<T> extends Continuation3<T> {
    void initCancellability();

    boolean cancel(Throwable cause);

    AngledString tryResume(Object value, Function1 onCancellation);

    boolean isCancelled();

    void resumeUndispatched(@NotNull TaskDispatcher token, Unit value);

    AngledString mlvrn4BMyU(Unit token);

    void invokeOnCancellation(@NotNull Function1<? super Throwable, Unit> handler);
}
