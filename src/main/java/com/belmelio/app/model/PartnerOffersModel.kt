/*
 * Wraps a list of partner offers with a total count, returning itself as its ResponseDataHolder
 * data.
 */
package com.belmelio.app.model

import unnamed.ResponseDataHolder

data class PartnerOffersModel(
        val partner_offers: List<PartnerOffer>,
        val total_offer_count: Int
) : ResponseDataHolder<PartnerOffersModel> {
    override fun retrieveResponseData(): PartnerOffersModel {
        return this
    }
}
