/*
 * No-argument Kotlin callback that, when invoked, sets the captured HdSharedViewModel's
 * roomDescriptionText to the captured string as given and returns Unit.INSTANCE, so repeated calls
 * write the same value.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HdSharedViewModelStringSetter extends BaseLambda implements Function0 {
    public final HdSharedViewModel model;
    public final String value;

    public HdSharedViewModelStringSetter(HdSharedViewModel model, String value) {
        super(0);
        this.model = model;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.model.roomDescriptionText.setValue(this.value);
        return Unit.INSTANCE;
    }
}
