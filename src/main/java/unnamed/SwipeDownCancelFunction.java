/*
 * Zero-argument function bound to a ChartViewModel; calling it slides that view back to a
 * translationY of 0 and runs an ExitResetTask when the animation ends, then returns Unit.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwipeDownCancelFunction extends FunctionReferenceBase implements Function0 {
    public SwipeDownCancelFunction(ChartViewModel target) {
        // Records the target as the receiver with arity 0, the name onSwipeDownCancel and the
        // signature "()V".
        super(0, target, ChartViewModel.class, "onSwipeDownCancel", "onSwipeDownCancel()V", 0);
    }

    @Override
    public final Object invoke() {
        // The receiver is used directly as a View, so ChartViewModel must be a View subtype.
        View view = (ChartViewModel) this.receiver;
        ValueHolder<Object>[] properties = ChartViewModel.delegatedProperties;
        view.animate().translationY(0.0F).withEndAction(new ExitResetTask(view, 7));
        return Unit.INSTANCE;
    }
}
