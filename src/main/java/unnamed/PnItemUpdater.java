package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Sets pnListAdapter to the captured item. Every call passes the same item object given at
 * construction.
 */
public final class PnItemUpdater extends Lambda implements Function0 {
    public final PnSharedViewModel viewModel;
    public final PnListAdapter item;

    @Override
    public final Object invoke() {
        viewModel.pnListAdapter.update(item);
        return Unit.INSTANCE;
    }

    public PnItemUpdater(PnSharedViewModel viewModel, PnListAdapter item) {
        super(0);
        this.viewModel = viewModel;
        this.item = item;
    }
}
