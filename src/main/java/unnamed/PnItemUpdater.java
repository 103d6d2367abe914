package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Sets pnListData (the "Most used" list's adapter) to the captured item. Every call passes the same item object given at
 * construction.
 */
public final class PnItemUpdater extends Lambda implements Function0 {
    public final PnSharedViewModel viewModel;
    public final PaymentMethodAdapter item;

    @Override
    public final Object invoke() {
        viewModel.getPnListData().postValue(item);
        return Unit.INSTANCE;
    }

    public PnItemUpdater(PnSharedViewModel viewModel, PaymentMethodAdapter item) {
        super(0);
        this.viewModel = viewModel;
        this.item = item;
    }
}
