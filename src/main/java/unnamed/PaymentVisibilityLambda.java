/*
 * Kotlin lambda with no arguments that, when invoked, writes the captured boolean into the view
 * model's wishlistIcon and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentVisibilityLambda extends Lambda implements Function0 {
    public final PnSharedViewModel viewModel;
    public final boolean enabled;

    public PaymentVisibilityLambda(PnSharedViewModel pnSharedViewModel, boolean z) {
        super(0);
        this.viewModel = pnSharedViewModel;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The flag is fixed at construction, so every invocation writes the same value.
        this.viewModel.wishlistIcon.setValue(this.enabled);
        return Unit.INSTANCE;
    }
}
