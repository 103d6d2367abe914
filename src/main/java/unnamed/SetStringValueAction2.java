/*
 * Zero-argument Kotlin lambda that, when invoked, sets the view model's stringValueLiveData to the
 * stored string, which may be null, and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetStringValueAction2 extends Lambda implements Function0 {
    public final HdSharedViewModel model;
    public final String value;

    @Override
    public final Object invoke() {
        this.model.stringValueLiveData.setValue(this.value);
        return Unit.INSTANCE;
    }

    public SetStringValueAction2(HdSharedViewModel model, String string) {
        // Arity 0 matches Function0.
        super(0);
        this.model = model;
        this.value = string;
    }
}
