package unnamed

import com.belmelio.app.promocode.view.PromosListActivity

/**
 * The promo list's load-more call (PromosListActivity's setOnScrolledToEndListener): while the last
 * page said there is a next one (viewModel.firstLoad), fetches the page after pageNumber.
 */
class PromoScrollListener(private val activity: PromosListActivity) : () -> Unit {
    override fun invoke() {
        if (activity.viewModel.firstLoad) {
            activity.viewModel.fetchHotels(
                ++activity.pageNumber,
                activity,
                activity,
                activity.promoRequest?.mSalt ?: "",
                activity.dealPromoCode
            )
        }
    }
}
