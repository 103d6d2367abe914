/*
 * Bundles currency, a price range and band, an optional promotion and a day count.
 */
package com.belmelio.app.model.data

data class PersonalizedPropExtra(
    val currency: String,
    val currencySymbol: String,
    val priceBandValue: Double,
    val promotionTitle: String?,
    val maxPrice: Double,
    val minPrice: Double,
    val promotionId: String?,
    val totalDays: Int
)
