package com.belmelio.app.model.apartment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The decrypted answer to an arrival or check-out time submit (AddArrivalPlanBottomSheet): whether
 * the server took the time, and its message.
 */
data class ArrivalCheckOutResponse(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message")
    val message: String? = null
) : Serializable
