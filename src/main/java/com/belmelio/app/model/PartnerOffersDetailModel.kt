/*
 * Holds one partner offer's details and implements ResponseDataHolder by returning itself, so the
 * parsed object serves directly as the response data.
 */
package com.belmelio.app.model

import unnamed.ResponseDataHolder

data class PartnerOffersDetailModel (

    //Data Class
    val description: String,
    val max_discount: String,
    val picture: String,
    val promo_code: String,
    val promo_type: String,
    val promo_value: Double,
    val terms_and_conditions: String,
    val title: String
): ResponseDataHolder<PartnerOffersDetailModel> {
    override fun retrieveResponseData(): PartnerOffersDetailModel {
        return this
    }
}
