/*
 * A no-argument callback that refreshes the stored CartItemSheet through the static refresh call
 * with 1 and false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerReloadAction extends Lambda implements Function0 {
    public final CartItemSheet sheet;

    public OwnerReloadAction(CartItemSheet cartItemSheet) {
        super(0);
        this.sheet = cartItemSheet;
    }

    @Override
    public final Object invoke() {
        CartItemSheet.refresh(this.sheet, 1, false);
        return Unit.INSTANCE;
    }
}
