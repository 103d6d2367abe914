/*
 * Gift card amount option in which isSelected defaults to false and every other field must be
 * supplied.
 */
package com.belmelio.app.model.gc.purchase

data class GiftCardAmountModel(
    var amount: Long?,
    var isSelected: Boolean? = false,
    var currency: String?,
    var currencySymbol: String?
)
