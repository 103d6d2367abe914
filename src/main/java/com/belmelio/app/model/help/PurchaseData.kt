/*
 * Keeps two purchase flags from a response and hands itself back as the response data.
 */
package com.belmelio.app.model.help

import unnamed.ResponseDataHolder

data class PurchaseData(val ec_purchased: Boolean, val lc_purchased: Boolean): ResponseDataHolder<PurchaseData> {
    override fun retrieveResponseData(): PurchaseData = this
}
