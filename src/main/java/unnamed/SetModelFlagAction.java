/*
 * Deferred action that stores the captured boolean, boxed, in the model's flag LiveData with
 * setValue. Because setValue is synchronous, it must run on the main thread. It returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetModelFlagAction extends Lambda implements Function0 {

    public final PnSharedViewModel model;
    public final boolean enabled;
    public SetModelFlagAction(PnSharedViewModel pnSharedViewModel, boolean z) {
        super(0);
        this.model = pnSharedViewModel;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        this.model.flagLiveData.setValue(Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
