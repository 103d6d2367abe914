/*
 * Describes one filter as Gson maps it from JSON: its backend key, a header title key, a numeric
 * type, placement flags and a list of sub-filters.
 */
package com.belmelio.app.model.filter

import com.google.gson.annotations.SerializedName

/**
 * Only backendKey has no default value and cannot be null.
 */
data class FilterItemModel(
    @SerializedName("backend_key")
    val backendKey: String,
    @SerializedName("header_title_key")
    val headerTitleKey: String? = "",
    @SerializedName("filter_type")
    val filterType: Int? = -1,
    @SerializedName("is_new")
    val isNew: Boolean? = false,
    @SerializedName("is_header_filter")
    val isHeaderFilter: Boolean? = false,
    @SerializedName("is_home_page")
    val isHomePage: Boolean? = false,
    @SerializedName("filters")
    val filtersList: List<SubFilterItemModel>? = emptyList()
)
