package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that copies the flag captured at construction into showBankOfferLiveData and
 * returns Unit.
 */
public final class PnSetFlagAction extends Lambda<Unit> implements Function0<Unit> {

    public final PnSharedViewModel viewModel;
    public final boolean flag;

    public PnSetFlagAction(PnSharedViewModel viewModel, boolean flag) {
        super(0);
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override
    public final Unit invoke() {
        viewModel.getShowBankOfferLiveData().setValue(flag);
        return Unit.INSTANCE;
    }
}
