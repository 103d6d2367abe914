/*
 * Handles each hotel-list Resource for an HdActivity. On Success the hotel list and the activity's
 * shared view model go to processHotelResult, and then HdCurrencyLambda is passed to the
 * activity's doOnIO. On Error only HdCurrencyLambda is passed, and Loading does nothing.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.fragment.RecentPropertiesFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HotelSearchObserver(val activity: HdActivity): Function1<Resource<HotelListModel>, Unit> {
    override fun invoke(resource: Resource<HotelListModel>) {
        if (resource is Resource.Success) {
            resource.data.let { hotels ->
                val model = activity.hdSharedViewModel

                processHotelResult(hotels, model)
            }
            activity.doOnIO(HdCurrencyLambda(activity))
        } else if (resource is Resource.Error) {
            activity.doOnIO(HdCurrencyLambda(activity))
        } else if (resource == Resource.Loading) {
            // Nothing to do while loading.
        }
    }

    fun processHotelResult(
        hotels: HotelListModel,
        model: HdSharedViewModel
    ) {
        val list: List<HotelModel> = hotels.mHotels
        val recentProperties: RecentPropertiesFragment? = model.recentPropertiesListFragment

        // Without a recent-properties fragment in the view model, the hotel list is dropped and
        // nothing else happens.
        if (recentProperties != null) {
            val promoCode: String? = model.offerPromoCode
            val promoTitle: String? = model.offerPromoTitle

            // The offer promo code and title, either possibly null, are copied onto the fragment
            // before showRecentHotels receives the list.
            recentProperties.promoCode = promoCode
            recentProperties.promoCodeTitle = promoTitle
            recentProperties.showRecentHotels(list)
        }

    }
}
