/*
 * Zero-argument Kotlin lambda that, when invoked, sets the view model's isCheckOutVisible to the
 * stored flag and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetSharedFlagAction2 extends Lambda implements Function0 {
    public final HdSharedViewModel model;
    public final boolean enabled;

    @Override
    public final Object invoke() {
        this.model.isCheckOutVisible.setValue(this.enabled);
        return Unit.INSTANCE;
    }

    public SetSharedFlagAction2(HdSharedViewModel model) {
        super(0);
        this.model = model;
        // The constructor takes no flag, so the stored value is always true.
        this.enabled = true;
    }
}
