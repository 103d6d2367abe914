/*
 * Zero-argument Kotlin lambda that, when invoked, sets the view model's guestCountValue to the
 * stored index and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearPagesAction extends Lambda implements Function0 {
    public final HdSharedViewModel model;
    public final int index;

    @Override
    public final Object invoke() {
        this.model.guestCountValue.setValue(this.index);
        return Unit.INSTANCE;
    }

    public ClearPagesAction(HdSharedViewModel model, int index) {
        // Arity 0 matches Function0.
        super(0);
        this.model = model;
        this.index = index;
    }
}
