/*
 * On invoke, copies the wishlist status stored in the app config for this hotel onto the hotel
 * model. It then posts a WishlistStatusUpdate with that status through doOnUI. Nothing happens
 * when the config, the hotel or a matching entry is missing.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.model.HotelDetailModel

class WishlistStateUpdater(private val viewModel: HdSharedViewModel, private val hotelDetail: HotelDetailModel?) : Function0<Unit> {
   override fun invoke() {
      val appConfig = this.viewModel.appConfig
      if (appConfig != null) {
         val hotel = this.hotelDetail
         if (hotel != null) {
            val wishlistedData = appConfig.getWishlistedProperties() ?: HashMap()
            // Entries are keyed by the string template of repeatedIds, not by the value itself.
            if (!wishlistedData.isEmpty() && wishlistedData.containsKey("${hotel.repeatedIds}")) {
               val data = wishlistedData["${hotel.repeatedIds}"]
               if (data != null) {
                  hotel.isWishlisted = data.status
                  val status = data.status
                  viewModel.doOnUI(WishlistStatusUpdate(viewModel, status))
               }
            }
         }
      }

   }
}
