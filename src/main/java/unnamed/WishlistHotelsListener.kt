package unnamed

import com.belmelio.app.model.HotelListModel

/**
 * What the wishlist's hotel requests report to HotelListViewModel5 (through SoldOutHotelCallback),
 * which forwards it to the screen's HotelListViewModel5.HotelListCallback.
 */
interface WishlistHotelsListener {
    fun onHotelsLoaded(model: HotelListModel?)
    fun onError(code: Int?, message: String?)
    fun onComplete()
}
