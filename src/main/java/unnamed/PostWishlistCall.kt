/*
 * Wraps a wishlist post as a function that sends the request when invoked with a network call
 * scope.
 */
package unnamed

import com.belmelio.app.model.WishlistPostData

class PostWishlistCall(val wishlistPostData: WishlistPostData) :
    (NetworkCallScope) -> Unit {
    override fun invoke(networkCallScope: NetworkCallScope) {
        networkCallScope.request(
            ApiClient2.apiBookingCo.postWishListPropertyData(
                wishlistPostData
            )
        )
    }
}
