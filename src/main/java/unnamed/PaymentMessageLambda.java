/*
 * Kotlin lambda with no arguments that, when invoked, sets the captured message on the view
 * model's messageView and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentMessageLambda extends Lambda implements Function0 {
    public final PnSharedViewModel viewModel;
    public final String message;

    public PaymentMessageLambda(PnSharedViewModel pnSharedViewModel, String str) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.viewModel = pnSharedViewModel;
        this.message = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.messageView.setValue(this.message);
        return Unit.INSTANCE;
    }
}
