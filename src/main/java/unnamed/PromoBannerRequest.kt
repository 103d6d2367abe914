package unnamed

import com.belmelio.app.model.PromotionBannerModel

/**
 * SaleBannerFragment's banner check: which of the active sale banners the current search can
 * still use (check_promotion_availability).
 */
class PromoBannerRequest(@JvmField val model: PromotionBannerModel) : Function1<NetworkCallScope, Unit> {
    override fun invoke(scope: NetworkCallScope) {
        scope.request(ApiClient2.apiInstanceSearchCo.postPromotionAvailability(model))
    }
}
