/*
 * Holds the COROUTINE_SUSPENDED marker in a static field that is set once, at class
 * initialisation.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CoroutineSuspendHolder {
    @NotNull
    public static final CoroutineSingletons coroutineSuspended;

    static {
        Result.Companion companion = Result.Companion;
        coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
