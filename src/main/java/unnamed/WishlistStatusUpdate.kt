package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/** Shows the stored wishlist state of the property (WishlistStateUpdater), on the main thread. */
class WishlistStatusUpdate(private val viewModel: HdSharedViewModel, private val status: Boolean) : () -> Unit {
    override fun invoke() {
        viewModel.isWishlisted = status
        viewModel.wishlistState.value = status
    }
}
