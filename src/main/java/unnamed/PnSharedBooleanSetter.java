/*
 * No-argument Kotlin callback that, when invoked, sets the captured PnSharedViewModel's flagSetter
 * to the captured boolean and returns Unit.INSTANCE, so each instance writes the same value every
 * time.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PnSharedBooleanSetter extends BaseLambda implements Function0 {
    public final PnSharedViewModel model;
    public final boolean value;

    public PnSharedBooleanSetter(PnSharedViewModel model, boolean value) {
        super(0);
        this.model = model;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.model.flagSetter.setValue(this.value);
        return Unit.INSTANCE;
    }
}
