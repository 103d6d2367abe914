package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action that writes the captured double into the view model's valueState when invoked.
 */
public final class SetValueAction extends Lambda implements Function0 {
    public final PnSharedViewModel model;
    public final double value;

    @Override
    public final Object invoke() {
        this.model.valueState.setValue(this.value);
        return Unit.INSTANCE;
    }

    public SetValueAction(PnSharedViewModel pnSharedViewModel, double d) {
        super(0);
        this.model = pnSharedViewModel;
        this.value = d;
    }
}
