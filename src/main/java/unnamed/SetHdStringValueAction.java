/*
 * Kotlin no-argument function that captures an HdSharedViewModel and a string, and on each invoke
 * passes the string to the model's guestText.setValue and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetHdStringValueAction extends Lambda implements Function0 {
    public final HdSharedViewModel model;
    public final String value;

    public SetHdStringValueAction(HdSharedViewModel model, String value) {
        super(0);
        this.model = model;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The captured value is passed unchanged, so a null string is forwarded as null.
        this.model.guestText.setValue(this.value);
        return Unit.INSTANCE;
    }
}
