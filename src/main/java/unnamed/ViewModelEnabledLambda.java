/*
 * Zero-argument Kotlin function that sets the view model's isRefundable to the captured boolean on
 * each call and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelEnabledLambda extends Lambda implements Function0 {
    public final boolean $enabled;
    public final HdSharedViewModel $viewModel;

    public ViewModelEnabledLambda(HdSharedViewModel viewModel, boolean z) {
        // Declares an arity of zero for Function0.
        super(0);
        this.$viewModel = viewModel;
        this.$enabled = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$viewModel.isRefundable.setValue(this.$enabled);
        return Unit.INSTANCE;
    }
}
