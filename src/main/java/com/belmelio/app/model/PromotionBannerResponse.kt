/*
 * Holds a Serializable list of promo banners as response data.
 */
package com.belmelio.app.model

import java.io.Serializable

import unnamed.ResponseDataHolder

data class PromotionBannerResponse(

    val banners: List<PromoBannerResponse>

) : Serializable, ResponseDataHolder<PromotionBannerResponse> {

    override fun retrieveResponseData(): PromotionBannerResponse {
        // The response is its own data, so no copy is made.
        return this
    }
}
