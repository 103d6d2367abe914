/*
 * Serializable wrapper for a list of promotions that returns itself as response data.
 */
package com.belmelio.app.model

import java.io.Serializable
import unnamed.ResponseDataHolder

data class PromoResponse(var promos: ArrayList<PromoModel>) : Serializable,
    ResponseDataHolder<PromoResponse> {
    override fun retrieveResponseData(): PromoResponse = this

}
