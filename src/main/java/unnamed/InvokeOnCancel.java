/*
 * Cancellation handler that wraps a Kotlin callback taking a Throwable. Both invoke and onCancel
 * end by passing the cause to that callback, and invoke returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class InvokeOnCancel extends CancelHandler {
    @NotNull
    public final Function1<Throwable, Unit> callback;
    
    public InvokeOnCancel(@NotNull Function1<? super Throwable, Unit> callback) {
        this.callback = (Function1<Throwable, Unit>) callback;
    }
    
    @NotNull
    @Override
    public String toString() {
        return "InvokeOnCancel[" + this.callback.getClass().getSimpleName() + '@' + BoxingUtils.identityHash(this) + ']';
    }
    
    @Override
    public Object invoke(Object cause) {
        // The cause is cast to Throwable, so a non-Throwable argument throws ClassCastException.
        this.onCancel((Throwable)cause);
        return Unit.INSTANCE;
    }
    
    @Override
    public void onCancel(Throwable cause) {
        this.callback.invoke(cause);
    }
}
