/*
 * Kotlin no-argument function that pushes the captured text into the model through
 * getGetCheckOutDate().setValue and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetStringValueAction extends Lambda implements Function0 {
    public final PnSharedViewModel model;
    public final String text;

    public SetStringValueAction(PnSharedViewModel model, String text) {
        super(0);
        this.model = model;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        String text = this.text;
        // A null text becomes an empty string, so the receiver never gets null from this action.
        String value = text != null?text:"";

        this.model.getGetCheckOutDate().setValue(value);
        return Unit.INSTANCE;
    }
}
