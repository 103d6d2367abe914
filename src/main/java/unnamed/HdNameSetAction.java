/*
 * Zero-argument Kotlin function that writes the string captured at construction into the view
 * model's refundText on every call and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HdNameSetAction extends Lambda implements Function0 {
    public final String value;
    public final HdSharedViewModel model;

    public HdNameSetAction(HdSharedViewModel model, String value) {
        // Arity 0 matches Function0; the stored value never changes, so repeated calls set the
        // same string.
        super(0);
        this.model = model;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.model.refundText.setValue(this.value);
        return Unit.INSTANCE;
    }
}
