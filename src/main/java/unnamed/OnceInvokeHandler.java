/*
 * Wraps a cancellation callback so that it runs at most once, even when handle is called
 * repeatedly or from several threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class OnceInvokeHandler extends CancelHandler {
    @NotNull
    private volatile int _invoked;
    @NotNull
    public final Function1<Throwable, Unit> handler;

    public OnceInvokeHandler(@NotNull Function1<? super Throwable, Unit> function1) {
        this.handler = (Function1<Throwable, Unit>) function1;
        this._invoked = 0;
    }

    // Runs the handler at most once.
    @Override
    public final void handle(Throwable th) {
        // Only the caller that moves _invoked from 0 to 1 runs the handler.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        handle((Throwable) obj);
        return Unit.INSTANCE;
    }

    /**
     * Bound by name, so the field must stay a volatile int named _invoked, or creating the updater
     * fails.
     */
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceInvokeHandler.class, "_invoked");
}
