/*
 * Wraps the JSON "filters" array as a list of PropertyCategoryFilter.
 */
package com.belmelio.app.model.filter

import com.google.gson.annotations.SerializedName

data class PropertyCategoryFilterModel(
    @SerializedName("filters")
    val filters: List<PropertyCategoryFilter>? = ArrayList()
)
