package com.belmelio.app.model

//Data class
data class PartnerOffer(
        val description: String,
        val offer_picture: String,
        val promo_type: String,
        val promo_value: Double,
        val slug: String,
        val title: String,
        val coupon_link : String
)
