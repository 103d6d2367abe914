/*
 * Declares the operations of a cancellable job stored in a coroutine context: completion
 * callbacks, cancellation, child attachment, start and join. Key.KEY is the context key under
 * which a job is found. DefaultImpls fills in default arguments for invokeOnCompletion from a bit
 * mask.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public interface CoroutineJob extends CoroutineContext.Element {
    final class DefaultImpls {
        public static CompletionHandle invokeOnCompletionDefaults(CoroutineJob coroutinejob, boolean flag, CompletionHandler handler, int i) {
            // Bit 0 of i replaces the given flag with false. Bit 1 makes invokeImmediately true,
            // otherwise it is false. For example, i = 3 calls invokeOnCompletion(handler, false,
            // true).
            return coroutinejob.invokeOnCompletion(handler, (i & 1) != 0? false : flag, (i & 2) != 0);
        }
    }

    final class Key implements CoroutineContext.Key<CoroutineJob> {

        public static final CoroutineJob.Key KEY = new CoroutineJob.Key();
    }

    /**
     * Interface fields are static constants, so this is computed once, when the interface
     * initializes, and is 0.
     */
    int defaultMode = getDefaultMode();

    static int getDefaultMode() {
        return 0;
    }

    @NotNull
    CompletionHandle addCompletionHandler(@NotNull Function1<? super Throwable, Unit> handler);

    void cancel(CancellationException cause);

    @NotNull
    CompletionHandle invokeOnCompletion(@NotNull Function1 handler, boolean onCancelling,
                                              boolean invokeImmediately);
    @NotNull
    CancellationException getCancellationException();

    @NotNull
    Sequence<CoroutineJob> getChildren();

    @NotNull
    ChildHandle attachChild(@NotNull ChildJob child);

    boolean isCancelled();

        boolean start();

    Object join(@NotNull JobContinuation continuation);

    boolean isActive();
    }
