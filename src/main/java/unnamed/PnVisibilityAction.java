/*
 * Deferred call that writes the captured visibility flag into the view model's showEducationView
 * and returns Unit, so it can be passed wherever a no-argument Kotlin function is expected.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PnVisibilityAction extends Lambda implements Function0 {
    public final PnSharedViewModel this$0;
    public final boolean $visibility;

    public PnVisibilityAction(PnSharedViewModel pnSharedViewModel, boolean visibility) {
        super(0);
        this.this$0 = pnSharedViewModel;
        this.$visibility = visibility;
    }

    @Override
    public final Object invoke() {
        this.this$0.showEducationView.setValue(this.$visibility);
        return Unit.INSTANCE;
    }
}
