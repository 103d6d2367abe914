/*
 * Wraps OptionsSheetHost's swipe-down handling as a one-argument function object bound to a host.
 * invoke unboxes the argument to a float, starts the swipe move, passes the value to the host's
 * onSwipeDown callback and then moves the host to that Y.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to {@code OptionsSheetHost.onSwipeDownMove(Float)}.
 */
public final class SwipeDownMoveReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object o) {
        float floatValue = ((Number) o).floatValue();
        OptionsSheetHost host = (OptionsSheetHost) this.receiver;
        host.beginSwipeDownMove();
        host.getOnSwipeDown$storyly_release().invoke(floatValue);
        host.setY(floatValue);
        return Unit.INSTANCE;
    }

    public SwipeDownMoveReference(OptionsSheetHost host) {
        super(1, host, OptionsSheetHost.class, "onSwipeDownMove", "onSwipeDownMove(F)V", 0);
    }
}
