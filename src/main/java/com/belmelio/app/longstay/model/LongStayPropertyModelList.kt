/*
 * Holds one page of property results plus the shared currency and price range data (minimum,
 * maximum and interval). load_more is a var so it can be changed after parsing. The class
 * implements ResponseDataHolder for itself.
 */
package com.belmelio.app.longstay.model

import unnamed.ResponseDataHolder

data class LongStayPropertyModelList(
    val hotels: List<LongStayPropertyModel>,
    var load_more: Boolean,
    val currency: String?,
    val currency_symbol: String?,
    val min_price:Float,
    val max_price:Float,
    val interval:Float
): ResponseDataHolder<LongStayPropertyModelList> {
    /**
     * Returns the same instance, so the holder and its data are one object and no copy is made.
     */
    override fun retrieveResponseData(): LongStayPropertyModelList = this
}
