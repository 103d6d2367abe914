package com.belmelio.app.model.apartment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Online check-in of an apartment booking: whether the property offers it.
 */
data class OnlineCheckInData(
    @SerializedName("apartment_online_check_in")
    val apartmentOnlineCheckIn: Boolean? = null
) : Serializable
