/*
 * Adapts a Kotlin one-argument callback. Each time it is invoked with a Boolean, it ignores the
 * value and passes a new HdBottomCallback for the stored fragment to that fragment's doOnUI.
 */
package unnamed;

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HdBottomFragmentHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final HdBottomFragment fragment;

    public HdBottomFragmentHandler(HdBottomFragment fragment) {
        // Arity 1 matches the single parameter of Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Boolean added) {
        HdBottomFragment fragment = this.fragment;
        fragment.doOnUI(new HdBottomCallback(fragment));
        return Unit.INSTANCE;
    }
}
