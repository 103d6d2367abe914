/*
 * Routes a hotel-list result on the hotel detail screen to one of two recent-properties fragments
 * kept on the activity's shared view model. On success, it copies the offer promo code and title
 * into both fragments. It gives the hotels to the list fragment when the room list adapter is
 * missing or empty, and to the deal fragment otherwise, passing an empty list to the other
 * fragment. Error and Loading results are ignored.
 */
package unnamed

import com.belmelio.app.model.HotelListModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HotelListResultHandler2(private val activity: HdActivity) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (result) {
            is Resource.Success<*> -> {
                // The cast expects success data to be a HotelListModel; any other type throws
                // ClassCastException.
                val list = result.data as HotelListModel
                val model = activity.hdSharedViewModel
                val hotels = list.mHotels

                // If either fragment is missing, the result is dropped, and nothing in this
                // handler keeps it for later.
                if (model.recentPropertiesDealFragment == null || model.recentPropertiesListFragment == null) {
                    // Fragments not ready yet
                } else {
                    val roomAdapter = model.roomListAdapter
                    // A room adapter with 0 items counts the same as no adapter, so the recent
                    // hotels go to the list fragment.
                    if (roomAdapter == null || roomAdapter.itemCount <= 0) {
                        model.recentPropertiesListFragment?.let { f ->
                            f.promoCode = model.offerPromoCode
                            f.promoCodeTitle = model.offerPromoTitle
                        }
                        model.recentPropertiesListFragment?.showRecentHotels(hotels)

                        model.recentPropertiesDealFragment?.let { f ->
                            f.promoCode = model.offerPromoCode
                            f.promoCodeTitle = model.offerPromoTitle
                        }
                        model.recentPropertiesDealFragment?.showRecentHotels(arrayListOf())
                    } else {
                        model.recentPropertiesListFragment?.let { f ->
                            f.promoCode = model.offerPromoCode
                            f.promoCodeTitle = model.offerPromoTitle
                        }
                        model.recentPropertiesListFragment?.showRecentHotels(arrayListOf())

                        model.recentPropertiesDealFragment?.let { f ->
                            f.promoCode = model.offerPromoCode
                            f.promoCodeTitle = model.offerPromoTitle
                        }
                        model.recentPropertiesDealFragment?.showRecentHotels(hotels)
                    }
                }
            }
            is Resource.Error -> {}
            Resource.Loading -> {}
        }
    }
}
