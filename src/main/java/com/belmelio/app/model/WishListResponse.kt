/*
 * Carries the success flag of a wishlist request.
 */
package com.belmelio.app.model

import java.io.Serializable

import unnamed.ResponseDataHolder

data class WishListResponse(val success: Boolean) : Serializable, ResponseDataHolder<WishListResponse> {
    /**
     * Returns itself as the held response data.
     */
    override fun retrieveResponseData(): WishListResponse {
        return this
    }

}
