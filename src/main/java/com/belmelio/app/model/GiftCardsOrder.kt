/*
 * Gson maps JSON keys such as sub_title onto read-only fields, each nullable and defaulting to
 * empty or zero.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class GiftCardsOrder(

	@SerializedName("title")
	val title: String? = "",

	@SerializedName("sub_title")
	val subTitle: String? = "",

	@SerializedName("total_cards")
	val totalCards: Int? = 0,

	@SerializedName("image")
	val image: String? = ""
)
