/*
 * Zero-argument Kotlin lambda that, when invoked, sets the stored boolean on the LiveData returned
 * by the view model's getMemberLoggedInLiveData and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetMutedAction extends Lambda implements Function0 {
    public final PnSharedViewModel model;
    public final boolean enabled;

    @Override
    public final Object invoke() {
        this.model.getMemberLoggedInLiveData().setValue(this.enabled);
        return Unit.INSTANCE;
    }

    public SetMutedAction(PnSharedViewModel model, boolean flag) {
        // Arity 0 matches Function0.
        super(0);
        this.model = model;
        this.enabled = flag;
    }
}
