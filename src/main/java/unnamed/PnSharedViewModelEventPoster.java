/*
 * No-argument Kotlin callback that, when invoked, sets the captured PnSharedViewModel's
 * breakfastEvent to the captured string and returns Unit.INSTANCE, so each instance posts the same
 * value every time.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PnSharedViewModelEventPoster extends BaseLambda implements Function0 {
    public final PnSharedViewModel model;
    public final String value;

    public PnSharedViewModelEventPoster(PnSharedViewModel model, String value) {
        super(0);
        this.model = model;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.model.breakfastEvent.setValue(this.value);
        return Unit.INSTANCE;
    }
}
