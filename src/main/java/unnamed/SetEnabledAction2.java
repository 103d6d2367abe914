/*
 * Zero-argument Kotlin function that sets the shared view model's isRedClubMember value to the
 * captured flag and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PpSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetEnabledAction2 extends Lambda implements Function0 {
    public final PpSharedVm sharedVm;
    public final boolean enabled;

    public SetEnabledAction2(PpSharedVm ppSharedVm, boolean enabled) {
        // The argument 0 declares the function's arity of zero.
        super(0);
        this.sharedVm = ppSharedVm;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.sharedVm.isRedClubMember().setValue(this.enabled);
        return Unit.INSTANCE;
    }
}
