/*
 * Zero-argument Kotlin lambda that makes a BottomSheetContent's target view visible and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowViewAction2 extends Lambda implements Function0 {
    public final BottomSheetContent INSTANCE;

    public ShowViewAction2(BottomSheetContent bottomSheetContent) {
        super(0);
        this.INSTANCE = bottomSheetContent;
    }

    @Override
    public final Object invoke() {
        // 0 is View.VISIBLE; the view is fetched through the static getTargetView accessor.
        BottomSheetContent.getTargetView(this.INSTANCE).setVisibility(0);
        return Unit.INSTANCE;
    }
}
