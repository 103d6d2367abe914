/*
 * Maps the carlo_arr JSON key to a single CarloArray object of flags.
 */
package com.belmelio.app.carlo.model

import com.google.gson.annotations.SerializedName

data class CarloKeysModel(
    @SerializedName("carlo_arr")
    val carloAarr: CarloArray
)
