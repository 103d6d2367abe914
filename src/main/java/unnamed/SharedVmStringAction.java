/*
 * Zero-argument function that sets the shared view model's paymentChannel to the string captured
 * at construction, then returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PpSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedVmStringAction extends Lambda implements Function0 {
    public final PpSharedVm viewModel;
    public final String value;

    public SharedVmStringAction(final PpSharedVm viewModel, final String value) {
        // Arity 0 matches Function0 for the Kotlin Lambda base.
        super( 0);
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The value is fixed at construction, so every call writes the same string.
        viewModel.paymentChannel.setValue(value);
        return Unit.INSTANCE;
    }
}
