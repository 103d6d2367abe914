package unnamed;

import com.belmelio.app.bl.framework.vm.PpSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedVmInvoker extends Lambda implements Function0 {
    public final PpSharedVm viewModel;
    public final String value;

    public SharedVmInvoker(PpSharedVm ppSharedVm, String str) {
        super(0);
        this.viewModel = ppSharedVm;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        // Sets totalPrice to the captured string. Unit is returned because Function0 must return a
        // value.
        this.viewModel.getTotalPrice().setValue(this.value);
        return Unit.INSTANCE;
    }
}
