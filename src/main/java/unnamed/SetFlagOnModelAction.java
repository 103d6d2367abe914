/*
 * Kotlin no-argument function (Function0 through Lambda with arity 0) that captures a
 * PnSharedViewModel and a boolean. Each invoke passes that boolean to the model's
 * enabledLiveData.setValue and returns Unit.INSTANCE, as Function0 requires.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetFlagOnModelAction extends Lambda implements Function0 {
    public final PnSharedViewModel model;
    public final boolean enabled;

    public SetFlagOnModelAction(PnSharedViewModel model, boolean enabled) {
        super(0);
        this.model = model;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        this.model.enabledLiveData.setValue(this.enabled);
        return Unit.INSTANCE;
    }
}
