package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that copies the flag captured at construction into bankOfferVisible and
 * returns Unit.
 */
public final class PnSetFlagAction extends Lambda implements Function0<Unit> {

    public final PnSharedViewModel viewModel;
    public final boolean flag;

    public PnSetFlagAction(PnSharedViewModel viewModel, boolean flag) {
        super(0);
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override
    public final Unit invoke() {
        viewModel.bankOfferVisible.setValue(flag);
        return Unit.INSTANCE;
    }
}
