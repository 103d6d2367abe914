/*
 * Wraps ChartViewModel.onSeek as a one-argument Kotlin function that converts its argument to a
 * long and calls onSeek with the bound view model.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function reference to {@code onSeek}.
 */
public final class SeekCallback
        extends FunctionReferenceBase
        implements Function1 {

    @Override
    public final Object invoke(Object p1) {
        // An argument that is not a Number fails with a ClassCastException.
        ChartViewModel.onSeek(
                (ChartViewModel) this.receiver,
                ((Number) p1).longValue());
        return Unit.INSTANCE;

    }

    public SeekCallback(ChartViewModel viewModel) {
        super(1,
                viewModel,
                ChartViewModel.class,
                "onSeek",
                "onSeek(J)V",
                0);
    }
}
