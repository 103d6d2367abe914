package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HdStringSetAction extends Lambda implements Function0 {
    public final String value;
    public final HdSharedViewModel model;

    public HdStringSetAction(HdSharedViewModel model, String value) {
        super(0);
        this.model = model;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Writes the string captured at construction into ratingValue; every invocation sets that
        // same value.
        this.model.ratingValue.setValue(this.value);
        return Unit.INSTANCE;
    }
}
