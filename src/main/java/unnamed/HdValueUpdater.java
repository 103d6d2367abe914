/*
 * Sets the view model's bookingDateText to the string captured at construction each time it is
 * invoked. It returns Unit, so it can be passed where a no-argument Kotlin function is expected.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HdValueUpdater extends Lambda implements Function0 {
    public final HdSharedViewModel viewModel;
    public final String value;

    @Override
    public final Object invoke() {
        viewModel.bookingDateText.setValue(value);
        return Unit.INSTANCE;
    }

    public HdValueUpdater(HdSharedViewModel viewModel, String value) {
        super(0);
        this.viewModel = viewModel;
        this.value = value;
    }
}
