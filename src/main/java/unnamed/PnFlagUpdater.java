/*
 * Sets the view model's pnFlag to the captured boolean when invoked. The only constructor fixes
 * that boolean to false, so every instance writes false.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PnFlagUpdater extends Lambda implements Function0 {
    public final PnSharedViewModel viewModel;
    public final boolean value;

    @Override
    public final Object invoke() {
        viewModel.pnFlag.setValue(value);
        return Unit.INSTANCE;
    }

    public PnFlagUpdater(PnSharedViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
        value = false;
    }
}
