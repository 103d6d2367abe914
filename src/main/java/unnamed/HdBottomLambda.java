/*
 * Kotlin one-argument function that casts its argument to String and hands an
 * HdBottomSelectionTask for the fragment to doOnUI, returning Unit; a non-String argument fails
 * the cast.
 */
package unnamed;

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HdBottomLambda extends Lambda implements Function1 {
    public final HdBottomFragment fragment;

    public HdBottomLambda(HdBottomFragment hdBottomFragment) {
        super(1);
        this.fragment = hdBottomFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.fragment.doOnUI(new HdBottomSelectionTask(this.fragment, (String) obj));
        return Unit.INSTANCE;
    }
}
