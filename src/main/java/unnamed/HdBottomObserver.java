/*
 * Forwards each Boolean it receives to the fragment's doOnIO, wrapped in a new
 * HdBottomSubmitAction, and returns Unit.
 */
package unnamed;

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Kotlin lambda: passes the received Boolean to an HdBottomSubmitAction run through the fragment.
public final class HdBottomObserver extends Lambda implements Function1 {
    public final HdBottomFragment fragment;

    public HdBottomObserver(HdBottomFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        HdBottomFragment fragment = this.fragment;
        // A non-null argument that is not a Boolean fails the cast with ClassCastException; a null
        // argument passes through.
        fragment.doOnIO(new HdBottomSubmitAction(fragment, (Boolean) obj));
        return Unit.INSTANCE;
    }
}
