/*
 * Two Gson-mapped filter lists under separate JSON keys; either may be null.
 */
package com.belmelio.app.model.filter

import com.google.gson.annotations.SerializedName

data class FilterModel(
    @SerializedName("rd_filters")
    val rdFilters: List<FilterItemModel>?,
    @SerializedName("kool_kost_filter")
    val kkFilters: List<FilterItemModel>?
)
