/*
 * Zero-argument Kotlin lambda, with super(0) as its arity, that calls CartItemSheet.updateState on
 * its stored sheet with 1 and true, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeUpdateAction extends Lambda implements Function0 {
    public final CartItemSheet sheet;

    public InvokeUpdateAction(CartItemSheet sheet) {
        super(0);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        CartItemSheet.updateState(sheet, 1, true);
        return Unit.INSTANCE;
    }
}
