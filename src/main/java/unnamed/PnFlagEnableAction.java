/*
 * Zero-argument Kotlin function that sets the view model's flagState to true on each call and
 * returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PnFlagEnableAction extends Lambda implements Function0 {
    public final boolean flag;
    public final PnSharedViewModel model;

    public PnFlagEnableAction(PnSharedViewModel model) {
        super(0);
        this.model = model;
        // The flag is fixed to true here rather than passed in, so this action can only enable.
        this.flag = true;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.model.flagState.setValue(this.flag);
        return Unit.INSTANCE;
    }
}
