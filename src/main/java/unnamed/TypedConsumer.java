package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;

/**
 * Consumer whose action on accept is selected by {@link #kind}.
 */
public final class TypedConsumer implements Consumer3 {
    /**
     * Dispatch target — interpreted per {@link #kind}.
     */
    public final Object target;
    /**
     * Selects which action accept performs.
     */
    public final int kind;

    public TypedConsumer(Object target, int kind) {
        this.target = target;  this.kind = kind;
    }

    @Override
    public void accept(Object payload) {
        // Kind 0 means the target is a back dispatcher; every other kind casts the target to
        // FragmentManager, so a mismatched target throws ClassCastException.
        switch (kind) {
            case 0: // target is an OnBackPressedDispatcher
                OnBackPressedDispatcher cb = (OnBackPressedDispatcher) target;

                // This throws NullPointerException when the target is null.
                cb.getClass();
                if (BackPressedHelper.isBackPressedEnabled ()) {
                    cb.F8qdfC7KDZ();
                }
                break;

            default: // target is a FragmentManager
                FragmentManager innerM = (FragmentManager) target;
                // The payload must be a BooleanFlag; a null payload fails on the field read below.
                BooleanFlag bf  = (BooleanFlag) payload;
                innerM.getClass();
                innerM.xGfMAYD3kk(bf.enabled);
                break;
        }
    }
}
