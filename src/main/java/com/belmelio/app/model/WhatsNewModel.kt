/*
 * Wraps the list of BrandTypes that Gson reads from the brand_types key.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WhatsNewModel(

	@field:SerializedName("brand_types")
	var brandTypes: ArrayList<BrandTypes> = arrayListOf()
)
