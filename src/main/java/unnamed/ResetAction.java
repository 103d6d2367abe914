/*
 * A Kotlin lambda with no arguments that holds a view model and a string, and invoking it applies
 * the string to the view model and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PpSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAction extends Lambda implements Function0 {

    public final PpSharedVm viewModel;

    public final String key;

    @Override
    public final Object invoke() {
        PpSharedVm ppSharedVm = this.viewModel;
        String str = this.key;
        // Sets the check-out date the steps screen shows to the captured value.
        ppSharedVm.getCheckOutDate().setValue(str);
        return Unit.INSTANCE;
    }

    public ResetAction(PpSharedVm ppSharedVm, String str) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.viewModel = ppSharedVm;
        this.key = str;
    }
}
