/*
 * Kotlin no-argument callback that fades in the discounted price text on an HdBottomFragment's
 * bottom view, then returns Unit.
 */
package unnamed;

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HdBottomCallback extends BaseLambda implements Function0 {
    public final HdBottomFragment fragment;

    public HdBottomCallback(HdBottomFragment hdBottomFragment) {
        super(0);
        this.fragment = hdBottomFragment;
    }

    @Override
    public final Object invoke() {
        int defaultIndex = HdBottomFragment.DEFAULT_INDEX;
        com.belmelio.app.databinding.LayoutHotelDetailBottomViewBinding itemCardBinding = this.fragment.getBinding();
        // A missing binding passes null here instead of throwing.
        ViewAnimationHelper.fadeInTextSlow(itemCardBinding != null ? itemCardBinding.txtDiscountedPrice : null);
        return Unit.INSTANCE;
    }
}
