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
        ItemCardBinding itemCardBinding = (ItemCardBinding) this.fragment.binding;
        ViewAnimationHelper.fadeInTextSlow(itemCardBinding != null ? itemCardBinding.totalText : null);
        return Unit.INSTANCE;
    }
}
