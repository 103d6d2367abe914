package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class ResumeContinuationRunnable implements Runnable {

    @NotNull
    public final CoroutineContext coroutine;

    @NotNull
    public final CancellableContinuation<Unit> continuation;

    public ResumeContinuationRunnable(@NotNull CoroutineContext coroutine, @NotNull CancellableContinuationImpl continuation) {
        this.coroutine = coroutine;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        Unit unit = Unit.INSTANCE;
        // Resumes with Unit directly inside this run call, without dispatching to another thread
        // first.
        continuation.resumeUndispatched(coroutine, unit);
    }
}
