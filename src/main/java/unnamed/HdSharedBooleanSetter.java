/*
 * No-argument Kotlin callback that, when invoked, sets the captured HdSharedViewModel's
 * isTimeVisible to the captured boolean and returns Unit.INSTANCE, so each instance writes the
 * same value every time.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HdSharedBooleanSetter extends BaseLambda implements Function0 {
    public final HdSharedViewModel model;
    public final boolean value;

    public HdSharedBooleanSetter(HdSharedViewModel model, boolean value) {
        super(0);
        this.model = model;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.model.isTimeVisible.setValue(this.value);
        return Unit.INSTANCE;
    }
}
