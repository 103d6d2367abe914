/*
 * Kotlin zero-argument lambda that, when invoked, writes the string captured at construction into
 * the shared view model's redCashUsed value and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PpSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetSharedStringAction extends Lambda implements Function0 {
    public final PpSharedVm sharedVm;
    public final String value;

    @Override
    public final Object invoke() {
        this.sharedVm.redCashUsed.setValue(this.value);
        return Unit.INSTANCE;
    }

    public SetSharedStringAction(final PpSharedVm sharedVm, final String value) {
        super(0);
        this.sharedVm = sharedVm;
        this.value = value;
    }
}
