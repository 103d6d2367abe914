package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * The detail page's wishlist tap added the property (HotelDetailClickHandler, run on IO): the view
 * model's wishlist state follows the icon (as WishlistStatusUpdate sets it for a stored entry), so
 * the screen's wishlist views show it added.
 */
class ClearWishlistTask(private val viewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isWishlisted = true
        viewModel.wishlistState.postValue(true)
    }
}
