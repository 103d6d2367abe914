/*
 * Holds a site address and coordinates as strings, each empty unless set, mapped from snake_case
 * JSON keys.
 */
package com.belmelio.app.model.help

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName(
        "site_address"
    )
    val siteAddress: String = "",
    @SerializedName(
        "latitude"
    )
    val latitude: String = "",
    @SerializedName(
        "longitude"
    )
    val longitude: String = ""
)
