/*
 * Gson-mapped, serializable model of one filter response: a numeric filter type, its list of
 * FilterType entries and a backend key.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DynamicFilterResponse(
    @SerializedName("filter_type")
    var filterType: Int? = 0,
    @SerializedName("filters")
    var filterTypes: ArrayList<FilterType>? = java.util.ArrayList(),
    @SerializedName("backend_key")
    var backendKey: String? = ""
) : Serializable {
}
