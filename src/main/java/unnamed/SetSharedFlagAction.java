/*
 * Kotlin zero-argument lambda that sets the shared view model's isLongStay value to true, the only
 * value its constructor stores, and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PpSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetSharedFlagAction extends Lambda implements Function0 {
    public final PpSharedVm sharedVm;
    public final boolean value;

    @Override
    public final Object invoke() {
        this.sharedVm.isLongStay().setValue(this.value);
        return Unit.INSTANCE;
    }

    public SetSharedFlagAction(final PpSharedVm sharedVm) {
        super(0);
        this.sharedVm = sharedVm;
        this.value = true;
    }
}
