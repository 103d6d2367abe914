/*
 * A no-argument lambda for the hotel detail activity. When invoked, it looks up the
 * "deal_page_promo_banner_icon" facility through the activity's database helper and hands a
 * FacilityIconBinder for it to doOnUI.
 */
package unnamed;

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PromoBannerAction extends Lambda implements Function0 {
    public final HdActivity activity;

    public PromoBannerAction(HdActivity hdActivity) {
        super(0);
        this.activity = hdActivity;
    }

    @Override
    public final Object invoke() {
        HdActivity hdActivity = this.activity;
        // The facility lookup runs on whichever thread invokes this lambda, before doOnUI receives
        // the binder.
        hdActivity.doOnUI(new FacilityIconBinder(hdActivity.getDbHelper().getFacility("deal_page_promo_banner_icon"), hdActivity));
        return Unit.INSTANCE;
    }
}
