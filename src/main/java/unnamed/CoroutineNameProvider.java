/*
 * Coroutine context element that can render a context as a string and accept an arbitrary signal
 * object.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface CoroutineNameProvider<S> extends
        CoroutineContext.Element {
    String describe(@NotNull CoroutineContext context);

    void onSignal(Object signal);
}
