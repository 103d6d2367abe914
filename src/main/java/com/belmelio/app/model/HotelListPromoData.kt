/*
 * Serializable promo data; Java serialization succeeds only if promoDetail is null or its class is
 * Serializable too.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HotelListPromoData (

  var promoDetail: PromoDetail? = null,

  @SerializedName("deal_promo_code")
  var dealPromoCode: String? = null,

  @SerializedName("deal_promo_code_title")
  var dealPromoCodeTitle: String? = null,

  @SerializedName("promotion_title")
  var promotionTitle: String? = null

) : Serializable
