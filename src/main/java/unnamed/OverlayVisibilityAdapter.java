/*
 * Adapts a ChartViewModel to a one-argument Kotlin function. invoke unboxes the Boolean argument,
 * passes it to the overlay visibility dispatcher for the bound view model, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OverlayVisibilityAdapter extends FunctionReference implements Function1 {
    public OverlayVisibilityAdapter(ChartViewModel viewModel) {
        super(1, viewModel, ChartViewModel.class, "onOverlayVisibilityChange", "onOverlayVisibilityChange(Z)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        boolean visible = (Boolean) value;
        ChartViewModel.dispatchOverlayVisibilityChange((ChartViewModel) receiver, visible);
        return Unit.INSTANCE;
    }
}
